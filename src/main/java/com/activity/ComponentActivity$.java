/*
 * Shows a custom, non-cancelable alert dialog whose texts, colors, sizes and link all come from
 * ComponentActivity's static getters. showDialog2 reads a counter from the default
 * SharedPreferences and builds the dialog only while that count is below getShowTime() or
 * isAlwaysShow() is true, then stores the count plus one. The positive button opens the configured
 * link with an ACTION_VIEW intent, and the neutral button only dismisses. Button styling is left
 * to an OnShowListener, because the buttons exist only once the dialog is shown. The activity
 * itself just calls showDialog2 when it is created.
 */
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
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neural.ai.app.R;

public class ComponentActivity$ extends Activity {
  public static void showDialog2(Context context) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    // Counter key "dialog_count" defaults to 0 on first use. With getShowTime() returning 1 and
    // isAlwaysShow() false, the first call sees 0 < 1 and shows the dialog, then writes 1, so
    // later calls see 1 < 1 and do nothing.
    int shownCount = sharedPreferences.getInt("dialog_count", 0);
    boolean alwaysShow = ComponentActivity.isAlwaysShow();
    int showTime = ComponentActivity.getShowTime();
    if (alwaysShow || shownCount < showTime) {
      // All three fonts are loaded from assets on every call that shows the dialog, and
      // createFromAsset throws if an asset is absent.
      Typeface titleTypeface = Typeface.createFromAsset(context.getAssets(), "qq.ttf");
      Typeface messageTypeface = Typeface.createFromAsset(context.getAssets(), "dd.ttf");
      Typeface buttonTypeface = Typeface.createFromAsset(context.getAssets(), "oo.ttf");
      LinearLayout linearLayout = new LinearLayout(context);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      linearLayout.setLayoutParams(layoutParams);
      linearLayout.setOrientation(LinearLayout.VERTICAL);
      linearLayout.setGravity(Gravity.CENTER);
      linearLayout.setPadding(20, 20, 20, 20);
      linearLayout.setElevation(10.0f);
      TextView titleView = new TextView(context);
      titleView.setText(ComponentActivity.getTitle());
      titleView.setTextColor(ComponentActivity.getTitleColor());
      titleView.setTextSize(ComponentActivity.getTitleTextSize());
      titleView.setTypeface(titleTypeface);
      titleView.setGravity(Gravity.CENTER);
      LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      titleParams.setMargins(0, 40, 0, 0);
      titleView.setLayoutParams(titleParams);
      TextView messageView = new TextView(context);
      messageView.setText(ComponentActivity.getMesg());
      messageView.setTextColor(ComponentActivity.getMesgColor());
      messageView.setTypeface(messageTypeface);
      messageView.setTextSize(ComponentActivity.getMesgTextSize());
      messageView.setGravity(Gravity.CENTER);
      LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      messageParams.setMargins(10, 30, 10, 0);
      messageView.setLayoutParams(messageParams);
      linearLayout.addView(titleView);
      linearLayout.addView(messageView);
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setShape(GradientDrawable.RECTANGLE);
      gradientDrawable.setColor(ComponentActivity.getDialogBackgroundColor());
      // Corner radius and fill live on this drawable, which replaces the window background below
      // so the rounded corners are visible.
      gradientDrawable.setCornerRadius(ComponentActivity.getDialogRadius());
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setView(linearLayout).setPositiveButton(ComponentActivity.getPositiveBtnTitle(), new PositiveClickListener(context)).setNeutralButton(ComponentActivity.getNegativeTitle(), new NeutralClickListener());
      AlertDialog dialog = builder.create();
      // getWindow() is used only after create(), since the builder has no window before then.
      dialog.getWindow().setBackgroundDrawable(gradientDrawable);
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The buttons cannot be styled here because AlertDialog creates them during show(), so
      // styling is handed to the show listener.
      dialog.setOnShowListener(new ButtonStyleListener(buttonTypeface));
      // Back presses and outside touches are ignored, so only the two buttons close the dialog.
      dialog.setCancelable(false);
      dialog.show();
      // The count is written only after show(), and apply() stores it asynchronously.
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("dialog_count", shownCount + 1);
      editor.apply();
      // Applied after show() to override the WRAP_CONTENT width set earlier with 80 percent of the
      // screen width, e.g. a 1080 px wide display gives (int) 864.0 = 864 px.
      WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
      windowParams.copyFrom(dialog.getWindow().getAttributes());
      windowParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8d);
      windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setAttributes(windowParams);
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    ADRTLogCatReader.onContext(this, "com.aide.pro");
    super.onCreate(bundle);
    setContentView(R.attr.SharedValue);
    showDialog2(this);
  }

  /**
   * Holds the asset typeface from showDialog2 and applies it to both buttons, with colors and
   * sizes read from ComponentActivity at show time.
   */
  static class ButtonStyleListener implements DialogInterface.OnShowListener {
    private final Typeface buttonTypeface;

    ButtonStyleListener(Typeface typeface) {
      this.buttonTypeface = typeface;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
      Button positiveButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
      Button neutralButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL);
      positiveButton.setTextColor(ComponentActivity.getPositiveBtnTextColor());
      positiveButton.setTextSize(ComponentActivity.getPositiveBtnTextSize());
      positiveButton.setAllCaps(false);
      positiveButton.setElevation(10.0f);
      neutralButton.setElevation(10.0f);
      positiveButton.setTypeface(this.buttonTypeface);
      neutralButton.setTypeface(this.buttonTypeface);
      neutralButton.setTextColor(ComponentActivity.getNegativeBtnTextColor());
      neutralButton.setTextSize(ComponentActivity.getNegativeBtnTextSize());
      neutralButton.setAllCaps(false);
    }
  }

  /**
   * Closes the dialog and does nothing else.
   */
  static class NeutralClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
      dialogInterface.dismiss();
    }
  }

  /**
   * Keeps the Context given to showDialog2 so the click can start the viewer from it.
   */
  static class PositiveClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    PositiveClickListener(Context context) {
      this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
      // The link is decoded on each click; if no installed app handles the ACTION_VIEW intent,
      // startActivity throws ActivityNotFoundException.
      String link = ComponentActivity.getLink();
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(link));
      this.context.startActivity(intent);
    }
  }
}
