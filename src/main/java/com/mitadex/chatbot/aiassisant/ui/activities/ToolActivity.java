/*
 * Lets the user type a request or attach a PDF whose text is extracted, sends the tool's system
 * instructions plus that input to a chat completion endpoint through Retrofit, types the reply out
 * with an animation and then opens OutputActivity with it. Generation is gated by a per-day query
 * count kept in PrefManager. When that count runs out for a non-premium user, an offer dialog lets
 * them watch one or two ads. Ads are tried in the order rewarded ad 1, rewarded ad 2, then
 * interstitial, and each earned ad adds queries. Non-premium users also see an interstitial before
 * their reply appears. onCreate has to run updateLocale, then the binding, then init, then
 * setListeners, because the listeners use fields that init creates.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.ActivityToolBinding;
import com.mitadex.chatbot.aiassisant.models.ChatBotCompletion;
import com.mitadex.chatbot.aiassisant.models.ChatBotResponse;
import com.mitadex.chatbot.aiassisant.models.Message;
import com.mitadex.chatbot.aiassisant.models.Tool;
import com.mitadex.chatbot.aiassisant.ui.fragments.ModelBottomSheet;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.mitadex.chatbot.aiassisant.utils.Utils;
import com.mitadex.chatbot.aiassisant.utils.retrofit.RetrofitClint;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ToolActivity extends AppCompatActivity {
    private static final String TAG = "ToolActivity";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 32141;
    ActivityToolBinding binding;
    Tool tool;
    int current_height = 0;
    /**
     * True from assistantChat until stopGeneration. It blocks the model sheet, the attach button
     * and new generations, and tells onDestroy whether a request is still in flight.
     */
    boolean isGenerating = false;
    /**
     * The in-flight request. It is cancelled from the generate layout click when no output has
     * arrived yet, and in onDestroy.
     */
    Call<ChatBotResponse> call;
    /**
     * The reply is kept here so the interstitial callbacks can pass it to setGeneratedText after
     * the ad closes.
     */
    Message generatedMessage;
    DecimalFormat formatter;
    /**
     * Rebuilt on every generate tap with exactly two entries: index 0 is the system message and
     * index 1 is the user message. Index 1 is what OutputActivity receives.
     */
    List<Message> messages;
    PrefManager prefManager;
    AlertDialog loadingDialogue;
    AdView adView;
    AlertDialog dialog;
    private RewardedAd rewardedAd;
    private RewardedAd rewardedAd2;
    private InterstitialAd mInterstitialAd;
    /**
     * Null from the start of a request until the reply begins animating. The generate layout click
     * uses this to choose between "stop" and "open output now".
     */
    ValueAnimator animator;
    /**
     * Set when OutputActivity is launched, so that onResume returns this screen to its input
     * state.
     */
    boolean moveNext = false;
    /**
     * Number of ads still owed in the current offer: 1 or 2 when the offer starts, decremented by
     * each releaseReward.
     */
    int adCounter = 0;
    /**
     * Snapshot of adCounter taken in showAd. A dismiss callback compares it with adCounter to tell
     * whether a reward was granted during that showing.
     */
    int adCounterAtShow = 0;
    /**
     * True for the two-ad option, which grants one extra query when its last ad completes.
     */
    boolean doubleAd = false;
    boolean retry = false;
    /**
     * Text extracted from the attached PDF. An empty string means no PDF is attached, and
     * changeViews and the generate handler both branch on that.
     */
    private String text;
    private ModelBottomSheet modelBottomSheet;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. It opens the system content picker; the MIME type is supplied by
     * each launch call.
     */
    private final ActivityResultLauncher<String> pickPdfLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri result) {
                    // The result is null when the user backs out of the picker; in that case
                    // nothing changes.
                    if (result != null) {
                        try {
                            InputStream inputStream = getContentResolver().openInputStream(result);

                            // Process the input stream
                            extractText(inputStream);

                            inputStream.close();

                            // Extraction changes text, so the button, border and attach icon
                            // states are recomputed.
                            changeViews(isGenerating);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Shown after a storage permission is denied. "Yes" runs the permission check again, which
     * asks once more for whatever is still missing; "No" leaves things as they are.
     */
    private void explain(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkAndRequestPermissions();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });
        builder.show();
    }

    /**
     * iText page numbers start at 1, hence i + 1. Each page's text is trimmed and followed by a
     * newline; for example, three pages produce three trimmed blocks with one newline after each.
     * Any exception is only logged, and fields set before the failure keep their values.
     */
    private void extractText(InputStream inputStream) {
        try {

            StringBuilder parsedText = new StringBuilder();

            PdfReader reader = new PdfReader(inputStream);
            int n = reader.getNumberOfPages();
            for (int i = 0; i < n; i++) {
                parsedText.append(PdfTextExtractor.getTextFromPage(reader, i + 1).trim()).append("\n"); //Extracting the content from the different pages
            }
            text = parsedText.toString();
            // Setting the prompt fires its TextWatcher, which also rewrites the counter and calls
            // changeViews.
            binding.prompt.setText(text);
            binding.pdfFile.setVisibility(View.VISIBLE);
            // The counter shows a character count with grouping separators; for example, 1234
            // characters gives "1,234 / 1,000".
            binding.wordCounter.setText(formatter.format(text.length()) + " / 1,000");
            // Red once the extracted text passes 1000 characters, gray otherwise.
            binding.wordCounter.setTextColor(getApplicationContext().getResources().getColor(text.length() > 1000 ? R.color.red : R.color.gray));
            reader.close();
        } catch (Exception e) {
            Log.d(TAG, "Error found is : \n" + e);
        }

    }

    /**
     * Maps the stored language key through Constants.languageCodes. It builds its own PrefManager
     * because updateLocale calls it before init has created the field.
     */
    private String getSavedLanguageCode() {
        PrefManager prefManager = new PrefManager(this);
        return Constants.languageCodes.get(prefManager.getLanguage());
    }

    /**
     * Needs binding and tool to be set already. The generate button starts disabled until input
     * exists.
     */
    private void init() {
        text = "";
        prefManager = new PrefManager(this);
        formatter = new DecimalFormat("#,###,###");
        binding.generate.setEnabled(false);
        messages = new ArrayList<>();
        binding.title.setText(tool.getTitle());
        binding.uploadTv.setText(tool.getQuestion());
        // The Done action combined with a raw text input type lets the multi-line field show a
        // Done key on the keyboard.
        binding.prompt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.prompt.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Looks the icon up by name among the drawables. A result of 0 means there is no such
        // drawable, and the layout's default image stays.
        int drawableResourceId = getResources().getIdentifier(tool.getIcon().toLowerCase(), "drawable", getPackageName());
        if (drawableResourceId != 0) {
            // Use the ID of the drawable resource (e.g., R.drawable.image_name)
            binding.icon.setImageResource(drawableResourceId);
        }

        // Waits until promptOuterLayout has been measured, then caps the prompt at the parent
        // height minus 250 px (for example, 1200 px gives 950). The listener removes itself so
        // this runs once.
        binding.promptOuterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int parentHeight = binding.promptOuterLayout.getHeight() - 250;
                binding.prompt.setMaxHeight(parentHeight);

                binding.promptOuterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }


        });
    }

    /**
     * The sheet is created lazily on the first model tap.
     */
    private void initModelBottomSheet() {
        modelBottomSheet = ModelBottomSheet.newInstance();
        modelBottomSheet.setOnItemClickListener(new ModelBottomSheet.onItemClick() {

            @Override
            public void onCancel() {
                // On close, the label and icon follow whatever Constants.Selected_Model holds. The
                // compared constant gets the first label and icon, and any other value gets the
                // second.
                modelBottomSheet.dismiss();

                if (Constants.Selected_Model.equalsIgnoreCase(Constants.GPT3_5Model)) {
                    binding.modelTxt.setText("GPT-3.5");
                    binding.modelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gpt_3_5, null));
                } else {
                    binding.modelTxt.setText("GPT-4");
                    binding.modelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gpt_4, null));
                }
            }

            @Override
            public void onUpgrade() {
                startActivity(new Intent(ToolActivity.this, InAppActivity.class));
            }
        });
    }

    private void offerDialogue() {
        View layout = LayoutInflater.from(ToolActivity.this).inflate(R.layout.custom_offer_dialogue, null);

        TextView yearlyPlan = layout.findViewById(R.id.yearlyPlan);
        // Inserts the stored yearly price into the description string resource.
        yearlyPlan.setText(getResources().getString(R.string.price_des, prefManager.getYearlyPrice()));

        layout.findViewById(R.id.watchAd1).setOnClickListener(v -> {
            dialog.cancel();
            adCounter = 1;
            doubleAd = false;
            // Clearing retry means that if no ad is loaded, showAd starts a load chain instead of
            // showing the "no ad" toast.
            retry = false;
            if (prefManager.getRewardAd())
                showAd();
            else {
                startActivity(new Intent(ToolActivity.this, InAppActivity.class));
            }
        });

        layout.findViewById(R.id.watchAd2).setOnClickListener(v -> {
            dialog.cancel();
            adCounter = 2;
            doubleAd = true;
            retry = false;
            if (prefManager.getRewardAd())
                showAd();
            else {
                startActivity(new Intent(ToolActivity.this, InAppActivity.class));
            }
        });

        layout.findViewById(R.id.subscribe).setOnClickListener(view -> {
            dialog.cancel();
            // The "plan" extra asks the purchase screen for the yearly option.
            startActivity(new Intent(ToolActivity.this, InAppActivity.class).putExtra("plan", "yearly"));
        });

        layout.findViewById(R.id.close).setOnClickListener(v -> dialog.cancel());

        AlertDialog.Builder builder = new AlertDialog.Builder(ToolActivity.this);
        builder.setView(layout);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    private void setListeners() {
        // Logs the tap as a select_content analytics event, then opens the purchase screen.
        binding.closeAd.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Close banner ad");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            startActivity(new Intent(ToolActivity.this, InAppActivity.class));
        });
        binding.model.setOnClickListener(view -> {
            // The model cannot be changed while a request is running.
            if (!isGenerating) {
                if (modelBottomSheet == null)
                    initModelBottomSheet();

                // The isAdded check keeps rapid taps from showing the same fragment twice, which a
                // FragmentManager rejects.
                if (!modelBottomSheet.isAdded()) {
                    modelBottomSheet.show(getSupportFragmentManager(), "modelBottomSheet");
                }
            }
        });

        binding.back.setOnClickListener(view -> onBackPressed());

        // There are three cases when not generating. With no PDF and an empty prompt, it starts
        // the permission check and then the PDF picker. With no PDF but typed text, it clears the
        // prompt. With a PDF attached, it drops the PDF text and resets the counter.
        binding.attach.setOnClickListener(view -> {

            if (!isGenerating) {
                if (text.isEmpty()) {
                    if (binding.prompt.getText().toString().isEmpty()) {
                        checkAndRequestPermissions();
                    } else {
                        binding.prompt.setText("");
                        changeViews(isGenerating);
                    }
                } else {
                    binding.wordCounter.setText("0 / 1,000");
                    binding.pdfFile.setVisibility(View.GONE);
                    binding.prompt.setVisibility(View.VISIBLE);

                    text = "";
                    // text was just emptied, so this always resolves to gray.
                    binding.wordCounter.setTextColor(getApplicationContext().getResources().getColor(text.length() > 1000 ? R.color.red : R.color.gray));
                    changeViews(isGenerating);
                }
            }
        });

        binding.prompt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Counts characters in the prompt; for example, 42 characters shows "42 / 1,000".
                binding.wordCounter.setText(formatter.format(binding.prompt.length()) + " / 1,000");
                changeViews(isGenerating);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.generate.setOnClickListener(view -> {

            // The quota check runs first, so an exhausted non-premium user gets the offer dialog
            // even when there is input.
            if (isCompleted()) {

                if (binding.prompt.getText().toString().length() > 0 || !text.isEmpty()) {
                    if (!isGenerating) {
                        messages.clear();
                        messages.add(new Message("system", tool.getInstructions()));
                        // Typed prompt text wins over PDF text. The user message is the tool's
                        // prompt, a space, then the input; for example, a tool prompt "Summarize:"
                        // with input "abc" gives "Summarize: abc".
                        messages.add(new Message("user", tool.getPrompt() + " " + (binding.prompt.getText().toString().length() > 0 ? binding.prompt.getText().toString() : text)));
                        assistantChat();
                    }
                }

            } else {
                offerDialogue();
            }
        });

        // This layout is visible only while generating. If nothing is shown yet, the request is
        // cancelled.
        binding.generateLayout.setOnClickListener(view -> {


            if (binding.outputTv.getText().length() == 0) {
                call.cancel();
            }

            // A non-null animator means the reply is being typed out. Cancelling it and jumping to
            // OutputActivity with the text so far is the only way out of that state short of the
            // animation finishing, because cancel does not run the final update that would
            // otherwise launch it.
            if (animator != null) {
                animator.cancel();

                Intent intent = new Intent(this, OutputActivity.class)
                        .putExtra("message", messages.get(1))
                        .putExtra("output", new Message("assistant", binding.outputTv.getText().toString().trim()))
                        .putExtra("tool", tool)
                        .putExtra("selected_model", Constants.Selected_Model);

                // Shared-element transition that pairs outputTv with the view named "text" in
                // OutputActivity.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.outputTv, "text");

                startActivity(intent, options.toBundle());
                moveNext = true;
            } else {
                // No reply has arrived yet, so the screen goes back to input.
                stopGeneration();
            }

        });

    }

    /**
     * Restores the input views and hides the output. The generate button is enabled here, but
     * changeViews then recomputes it from the current input.
     */
    private void stopGeneration() {
        isGenerating = false;

        binding.scroll.setVisibility(View.GONE);

        binding.uploadTv.setVisibility(View.VISIBLE);
        binding.promptLayout.setVisibility(View.VISIBLE);
        binding.wordCounter.setVisibility(View.VISIBLE);

        binding.generateLayout.setVisibility(View.GONE);
        binding.generateTv.setVisibility(View.VISIBLE);
        binding.animationView.setVisibility(View.GONE);
        binding.generate.setEnabled(true);

        changeViews(isGenerating);
    }

    /**
     * Sets the generating state before the request starts, so the model sheet, attach button and
     * repeated generate taps are ignored until stopGeneration. animator is reset to null so that a
     * tap on the generate layout means "stop" until the reply starts animating.
     */
    public void assistantChat() {
        ChatBotCompletion assistantCompletion = new ChatBotCompletion();
        assistantCompletion.setMessages(messages);

        isGenerating = true;
        animator = null;
        binding.generateLayout.setVisibility(View.VISIBLE);
        binding.generateTv.setVisibility(View.GONE);
        binding.animationView.setVisibility(View.VISIBLE);
        binding.generate.setEnabled(false);
        binding.outputTv.setText("");

        changeViews(isGenerating);

        // A usage record is pushed under log/<date> in the realtime database for any model other
        // than the one in the compared constant. It holds the model, the message count, the length
        // of the last message and which endpoint is used.
        if (!Constants.GPT3_5Model.equals(Constants.Selected_Model)) {
            int position = 0;
            // With the two messages built by the generate handler, position is 1, the user
            // message.
            if (messages.size() >= 1) {
                position = messages.size() - 1;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("model", Constants.Selected_Model);
            params.put("list", messages.size());
            params.put("content_length", messages.get(position).getContent().length());
            params.put("isFirebase", Constants.isFirebase);
            FirebaseDatabase.getInstance().getReference().child("log").child(Utils.getDate()).push().setValue(params);
        }

        // Constants.isFirebase selects the endpoint: chat() on the client's configured base, or
        // chatAWS with an explicit address.
        if (Constants.isFirebase) {
            call = RetrofitClint.getInstance().getApi().chat(assistantCompletion);
        } else {
            call = RetrofitClint.getInstance().getApi().chatAWS("https://chat-api.example/process", assistantCompletion);
        }

        call.enqueue(new retrofit2.Callback<ChatBotResponse>() {
            @Override
            public void onResponse(@NonNull Call<ChatBotResponse> call, @NonNull Response<ChatBotResponse> response) {

                if (response.body() != null) {
                    // Uses up one of today's queries for every reply with a body. A negative
                    // result is not stored, so a count of 0 stays at 0.
                    int count = prefManager.getDayQueries(Utils.getDate()) - 1;
                    if (count >= 0)
                        prefManager.setDayQueries(Utils.getDate(), count);

                    binding.scroll.setVisibility(View.VISIBLE);
                    binding.uploadTv.setVisibility(View.GONE);
                    binding.promptLayout.setVisibility(View.GONE);
                    binding.wordCounter.setVisibility(View.GONE);

                    // Only the first choice is used.
                    generatedMessage = response.body().getChoices().get(0).getMessage();

                    // Premium users see the reply at once. Others go through an interstitial, and
                    // every outcome of that path ends in setGeneratedText.
                    if (prefManager.getIsPremium()) {
                        setGeneratedText(generatedMessage);
                    } else {
                        loadGenerationInterstitialAd();
                    }

                } else {
                    stopGeneration();
                    Toast.makeText(ToolActivity.this, "Something went wrong! Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChatBotResponse> call, Throwable t) {

                Log.d(TAG, "onFailure: " + t.getMessage());


                // No toast when the message is null or is "Canceled", which is the message of a
                // call cancelled by the generate layout or onDestroy. The screen resets in every
                // failure case.
                if (!(t.getMessage() == null || t.getMessage().equalsIgnoreCase("Canceled"))) {
                    Toast.makeText(ToolActivity.this, "Network Error! Please try again", Toast.LENGTH_SHORT).show();
                }

                stopGeneration();
            }
        });


    }

    /**
     * The parameter shadows the field; callers pass the field. Generate is enabled when the PDF
     * text has 1 to 1000 characters or the prompt holds any text. For example, a 1500-character
     * PDF with an empty prompt leaves it disabled and gives the error border.
     */
    public void changeViews(boolean isGenerating) {
        // The prompt cannot be edited while generating.
        binding.prompt.setEnabled(!isGenerating);

        binding.generate.setEnabled(((text.length() > 0 && text.length() <= 1000) || binding.prompt.getText().toString().length() > 0));
        binding.generate.setBackground(getApplicationContext().getResources().getDrawable((text.length() > 0 && text.length() <= 1000) || binding.prompt.getText().toString().length() > 0 ? R.drawable.btn_enable_bg : R.drawable.btn_disable_bg));
        binding.generateTv.setTextColor(getApplicationContext().getResources().getColor((text.length() > 0 && text.length() <= 1000) || binding.prompt.getText().toString().length() > 0 ? R.color.bg : R.color.gray));

        binding.promptLayout.setBackground(getApplicationContext().getResources().getDrawable(binding.prompt.getText().toString().length() > 0 ? R.drawable.tool_stroke_active_bg : ((text.length() > 0) ? (text.length() > 1000 ? R.drawable.tool_stroke_error_bg : R.drawable.tool_stroke_active_bg) : R.drawable.tool_stroke_bg)));

        // The close icon appears whenever the prompt has text, matching the attach handler's clear
        // branch.
        binding.attach.setImageDrawable(getApplicationContext().getResources().getDrawable(binding.prompt.getText().toString().length() > 0 ? R.drawable.close : R.drawable.attachment));


    }

    /**
     * From Android 13 (TIRAMISU) the list stays empty and the picker opens directly. Below that,
     * any missing storage permission is requested, and the picker is then launched from
     * onRequestPermissionsResult.
     */
    public void checkAndRequestPermissions() {

        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> permissionsNeeded = new ArrayList<>();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        if (!permissionsNeeded.isEmpty()) {

            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), PERMISSION_CODE);


        } else {
            pickPdfLauncher.launch("application/pdf");
        }
    }

    /**
     * Guarded because ad callbacks call this on paths where no loading dialog was created.
     */
    public void hideDialogue() {
        if (loadingDialogue != null && loadingDialogue.isShowing()) {
            loadingDialogue.dismiss();
        }
    }

    /**
     * Passes when today's stored query count is above 0 or the user is premium; for example, a
     * count of 0 for a non-premium user fails and opens the offer dialog.
     */
    public boolean isCompleted() {
        boolean isPass = false;

        if (prefManager.getDayQueries(Utils.getDate()) > 0) {
            isPass = true;
        }

        if (prefManager.getIsPremium()) {
            isPass = true;
        }

        return isPass;
    }

    /**
     * Runs only for non-premium replies. A loading dialog covers the ad load. Dismissal, failure
     * to show and failure to load each call setGeneratedText with the saved reply.
     */
    public void loadGenerationInterstitialAd() {
        showLoadingDialogue();

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                Log.i(TAG, "onAdLoaded");

                hideDialogue();

                mInterstitialAd = interstitialAd;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                        setGeneratedText(generatedMessage);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        mInterstitialAd = null;
                        setGeneratedText(generatedMessage);
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d(TAG, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });

                mInterstitialAd.show(ToolActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "Error: " + loadAdError.toString());
                mInterstitialAd = null;
                hideDialogue();
                setGeneratedText(generatedMessage);

            }
        });
    }

    /**
     * The last fallback in the reward chain. An interstitial has no reward callback, so its
     * dismissal grants the reward through releaseReward. If ads are still owed afterwards, a new
     * chain starts at rewarded ad 1. For example, with adCounter 2 the first dismissal leaves 1
     * and loads again.
     */
    public void loadInterstitialAd(boolean isAutoShow) {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                Log.i(TAG, "onAdLoaded");

                mInterstitialAd = interstitialAd;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                        mInterstitialAd = null;
                        releaseReward();
                        if (adCounter > 0) {
                            loadRewardAd1(true);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        Log.d(TAG, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                    }
                });
                // Auto-show hands off to showAd, which finds this interstitial because both
                // rewarded slots failed to load.
                if (isAutoShow) {
                    hideDialogue();
                    showAd();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "Error: " + loadAdError.toString());
                mInterstitialAd = null;
                // Only auto-show loads end the chain with a toast.
                if (isAutoShow) {
                    hideDialogue();
                    Toast.makeText(ToolActivity.this, "No Ad Available. Please try again later", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Head of the fallback chain: a failure here tries rewarded ad 2 with the same flag, and a
     * failure there tries the interstitial. The loading dialog appears only when the ad is to be
     * shown as soon as it loads.
     */
    public void loadRewardAd1(boolean isAutoShow) {
        if (isAutoShow)
            showLoadingDialogue();

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(ToolActivity.this, getResources().getString(R.string.reward),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "onAdFailedToLoad " + loadAdError.toString());
                        rewardedAd = null;
                        loadRewardAd2(isAutoShow);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                rewardedAd = null;
                                // Continue only if a reward was granted during this showing (the
                                // counter dropped below its snapshot) and ads are still owed. With
                                // two owed, the first reward takes 2 to 1 and the next ad loads.
                                // The second reward takes 1 to 0 and the chain stops. Closing
                                // without a reward leaves the counter equal to the snapshot, so
                                // nothing more loads.
                                if (adCounter > 0 && adCounter < adCounterAtShow) {
                                    loadRewardAd1(true);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });

                        if (isAutoShow) {
                            hideDialogue();
                            showAd();
                        }

                    }
                });

    }

    /**
     * Second step of the chain. It shows no loading dialog of its own because rewarded ad 1
     * already opened one when auto-showing.
     */
    public void loadRewardAd2(boolean isAutoShow) {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(ToolActivity.this, getResources().getString(R.string.reward2),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "onAdFailedToLoad " + loadAdError.toString());
                        rewardedAd2 = null;
                        loadInterstitialAd(isAutoShow);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd2 = ad;
                        rewardedAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                rewardedAd2 = null;
                                // Same continuation rule as rewarded ad 1, and it restarts from
                                // rewarded ad 1.
                                if (adCounter > 0 && adCounter < adCounterAtShow) {
                                    loadRewardAd1(true);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedAd2 = null;
                            }

                            @Override
                            public void onAdImpression() {
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                            }
                        });

                        if (isAutoShow) {
                            hideDialogue();
                            showAd();
                        }


                    }
                });

    }

    /**
     * Finishes with a fade instead of the default transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The locale is applied before the layout is inflated so the views use the chosen language's
     * resources. The screen relies on a Tool parcelable under the "tool" extra, which init and the
     * analytics event read directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateLocale();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tool);


        tool = getIntent().getParcelableExtra("tool");

        Window window = this.getWindow();
        // Clears translucency and lets the window draw its own status bar background so the color
        // below applies.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bg));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tool.getTitle());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Tools");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Bundle screenBundle = new Bundle();
        screenBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "ToolActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);

        init();

        setListeners();

        // The banner shows only for non-premium users and only when the banner preference is on.
        if (!prefManager.getIsPremium() && prefManager.getBannerToolChat()) {
            binding.adLayout.setVisibility(View.VISIBLE);

            adView = binding.adView;

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        // After the ad loads, the container is resized to the ad's pixel height
                        // plus 1.
                        binding.adContainer.getLayoutParams().height = adView.getAdSize().getHeightInPixels(ToolActivity.this) + 1;
                        binding.adContainer.requestLayout();
                    } catch (Exception e) {
                        Log.d(TAG, "onAdLoaded: " + e.getMessage());
                    }
                }
            });

        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending request so its callbacks do not run for a destroyed screen.
        if (isGenerating) {
            call.cancel();
        }
        // Cancelling the animator keeps its final update from launching OutputActivity after
        // destroy.
        if (animator != null) animator.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {

            // Both entries start as granted so that a permission left out of the request, because
            // it was already held, still counts as granted. The results then overwrite the entries
            // that were asked for. For example, if only READ was requested and denied, the
            // explanation dialog appears.
            Map<String, Integer> perms = new HashMap<>();

            // Initialize the map with required permissions
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);


            // An empty result array leaves the screen unchanged.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {

                    pickPdfLauncher.launch("application/pdf");


                } else {
                    explain(getResources().getString(R.string.you_need_some_mandatory));
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from OutputActivity, the screen returns to its input state once.
        if (moveNext) {
            moveNext = false;
            stopGeneration();
        }
    }

    /**
     * Each call marks one owed ad as done and adds 2 to today's count. The final ad of the two-ad
     * option adds 1 more. For example, starting at 0 with two ads gives 2 after the first and 5
     * after the second; a single ad gives 2.
     */
    public void releaseReward() {
        adCounter = adCounter - 1;
        int original = prefManager.getDayQueries(Utils.getDate());
        int count = original + 2;
        if (adCounter == 0 && doubleAd)
            count++;

        prefManager.setDayQueries(Utils.getDate(), count);
    }

    /**
     * The parameter shadows the field. The animation lasts 15 ms per character; for example, 400
     * characters take 6000 ms. Each frame shows the prefix up to the animated index and scrolls to
     * the bottom.
     */
    public void setGeneratedText(Message generatedMessage) {
        int duration = generatedMessage.getContent().length() * 15;
        animator = ValueAnimator.ofInt(0, generatedMessage.getContent().length());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                int val = (int) valueAnimator.getAnimatedValue();
                binding.outputTv.setText(generatedMessage.getContent().substring(0, val));
                binding.scroll.fullScroll(View.FOCUS_DOWN);

                // At the final index the full text is shown, so OutputActivity opens with the user
                // message and the trimmed reply, and moveNext is set for onResume.
                if (val == generatedMessage.getContent().length()) {

                    Intent intent = new Intent(ToolActivity.this, OutputActivity.class)
                            .putExtra("message", messages.get(1))
                            .putExtra("output", new Message("assistant", binding.outputTv.getText().toString().trim()))
                            .putExtra("tool", tool)
                            .putExtra("selected_model", Constants.Selected_Model);

                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ToolActivity.this, binding.outputTv, "text");

                    startActivity(intent, options.toBundle());
                    moveNext = true;
                }
            }
        });

        animator.start();
    }

    /**
     * The snapshot is taken before anything shows so that dismiss callbacks can detect a reward.
     * The order is rewarded ad 1, rewarded ad 2, then interstitial. When none is loaded, a chain
     * starts with auto-show, which calls back here once something loads, unless retry is set.
     */
    public void showAd() {
        adCounterAtShow = adCounter;
        if (rewardedAd != null) {
            Log.d(TAG, "showAd: rewardedAd");
            rewardedAd.show(ToolActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    releaseReward();
                }
            });
        } else if (rewardedAd2 != null) {
            Log.d(TAG, "showAd: rewardedAd2");
            rewardedAd2.show(ToolActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    releaseReward();
                }
            });
        } else if (mInterstitialAd != null) {
            Log.d(TAG, "showAd: mInterstitialAd");
            // An interstitial gets no reward listener; its dismiss callback in loadInterstitialAd
            // grants the reward instead.
            mInterstitialAd.show(ToolActivity.this);
        } else {
            if (retry) {
                Toast.makeText(ToolActivity.this, "No Ad Available. Please try again later", Toast.LENGTH_SHORT).show();
            } else {
                loadRewardAd1(true);
            }
        }
    }

    /**
     * Not cancelable, so only hideDialogue closes it. Each call creates a new dialog and replaces
     * the field reference.
     */
    public void showLoadingDialogue() {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_loading, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(view);
        alert.setCancelable(false);
        loadingDialogue = alert.create();
        loadingDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogue.show();
    }

    /**
     * "zh-TW" maps to the predefined Traditional Chinese locale because the single-argument Locale
     * constructor treats its argument as a language only. Any other code becomes a language
     * locale; for example, "fr" gives new Locale("fr"). Both the default locale and this
     * activity's resources are updated.
     */
    public void updateLocale() {
        Locale locale;
        if (getSavedLanguageCode().equals("zh-TW"))
            locale = Locale.TRADITIONAL_CHINESE;
        else
            locale = new Locale(getSavedLanguageCode());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
