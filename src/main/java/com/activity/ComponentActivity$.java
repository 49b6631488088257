package com.activity;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neural.ai.app.R;

public class ComponentActivity$ extends Activity {
  public static void showDialog2(Context context) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    int i = sharedPreferences.getInt("dialog_count", 0);
    boolean alwaysShow = ComponentActivity.isAlwaysShow();
    int showTime = ComponentActivity.getShowTime();
    if (alwaysShow || i < showTime) {
      Typeface titleTypeface = Typeface.createFromAsset(context.getAssets(), "qq.ttf");
      Typeface messageTypeface = Typeface.createFromAsset(context.getAssets(), "dd.ttf");
      Typeface buttonTypeface = Typeface.createFromAsset(context.getAssets(), "oo.ttf");
      LinearLayout linearLayout = new LinearLayout(context);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
      linearLayout.setLayoutParams(layoutParams);
      linearLayout.setOrientation(1);
      linearLayout.setGravity(17);
      linearLayout.setPadding(20, 20, 20, 20);
      linearLayout.setElevation(10.0f);
      TextView textView = new TextView(context);
      textView.setText(ComponentActivity.getTitle());
      textView.setTextColor(ComponentActivity.getTitleColor());
      textView.setTextSize(ComponentActivity.getTitleTextSize());
      textView.setTypeface(titleTypeface);
      textView.setGravity(17);
      LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
      layoutParams2.setMargins(0, 40, 0, 0);
      textView.setLayoutParams(layoutParams2);
      TextView textView2 = new TextView(context);
      textView2.setText(ComponentActivity.getMesg());
      textView2.setTextColor(ComponentActivity.getMesgColor());
      textView2.setTypeface(messageTypeface);
      textView2.setTextSize(ComponentActivity.getMesgTextSize());
      textView2.setGravity(17);
      LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
      layoutParams3.setMargins(10, 30, 10, 0);
      textView2.setLayoutParams(layoutParams3);
      linearLayout.addView(textView);
      linearLayout.addView(textView2);
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setShape(0);
      gradientDrawable.setColor(ComponentActivity.getDialogBackgroundColor());
      gradientDrawable.setCornerRadius(ComponentActivity.getDialogRadius());
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setView(linearLayout).setPositiveButton(ComponentActivity.getPositiveBtnTitle(), new PositiveClickListener(context)).setNeutralButton(ComponentActivity.getNegativeTitle(), new NeutralClickListener());
      AlertDialog dialog = builder.create();
      dialog.getWindow().setBackgroundDrawable(gradientDrawable);
      dialog.getWindow().setLayout(-2, -2);
      dialog.setOnShowListener(new ButtonStyleListener(buttonTypeface));
      dialog.setCancelable(false);
      dialog.show();
      int i2 = i + 1;
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("dialog_count", i2);
      editor.apply();
      WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams();
      layoutParams4.copyFrom(dialog.getWindow().getAttributes());
      layoutParams4.width = (int) (((double) context.getResources().getDisplayMetrics().widthPixels) * 0.8d);
      layoutParams4.height = -2;
      dialog.getWindow().setAttributes(layoutParams4);
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    ADRTLogCatReader.onContext(this, "com.aide.pro");
    super.onCreate(bundle);
    setContentView(R.attr.SharedValue);
    showDialog2(this);
  }

  static class ButtonStyleListener implements DialogInterface.OnShowListener {
    private final Typeface buttonTypeface;

    ButtonStyleListener(Typeface typeface) {
      this.buttonTypeface = typeface;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
      Button button = ((AlertDialog) dialogInterface).getButton(-1);
      Button button2 = ((AlertDialog) dialogInterface).getButton(-3);
      button.setTextColor(ComponentActivity.getPositiveBtnTextColor());
      button.setTextSize(ComponentActivity.getPositiveBtnTextSize());
      button.setAllCaps(false);
      button.setElevation(10.0f);
      button2.setElevation(10.0f);
      button.setTypeface(this.buttonTypeface);
      button2.setTypeface(this.buttonTypeface);
      button2.setTextColor(ComponentActivity.getNegativeBtnTextColor());
      button2.setTextSize(ComponentActivity.getNegativeBtnTextSize());
      button2.setAllCaps(false);
    }
  }

  static class NeutralClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      dialogInterface.dismiss();
    }
  }

  static class PositiveClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    PositiveClickListener(Context context) {
      this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      String link = ComponentActivity.getLink();
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(link));
      this.context.startActivity(intent);
    }
  }
}
