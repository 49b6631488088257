/*
 * Shows one tool result that was passed in through the launching intent and lets the user copy,
 * share, hear or regenerate it. Regenerating rebuilds a two-message chat from the tool's
 * instructions and the user's prompt, sends it through Retrofit, and types the reply out with a
 * ValueAnimator. Each reply uses up one of today's stored queries unless the user is premium. When
 * none are left, an offer dialog runs a chain of ad loaders (two rewarded units, then an
 * interstitial), and every finished ad adds queries back through releaseReward. A shared counter,
 * adCounter, drives that chain: showAd snapshots it and each dismissal compares against the
 * snapshot to decide whether to show another ad.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.ActivityOutputBinding;
import com.mitadex.chatbot.aiassisant.models.ChatBotCompletion;
import com.mitadex.chatbot.aiassisant.models.ChatBotResponse;
import com.mitadex.chatbot.aiassisant.models.Message;
import com.mitadex.chatbot.aiassisant.models.Tool;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity state lives in plain fields that the async callbacks read and write. All of those
 * callbacks come back on the main thread apart from the text-to-speech progress listener.
 */
public class OutputActivity extends AppCompatActivity {

    /**
     * Created in init, so it is still null while updateLocale runs, before init.
     */
    PrefManager prefManager;
    ActivityOutputBinding binding;
    /**
     * The latest chat request, kept so the stop control and onDestroy can cancel it.
     */
    Call<ChatBotResponse> call;
    ClipboardManager clipboard;
    TextToSpeech textToSpeech;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The typing animation for the current reply. onDestroy and the stop control cancel it so it
     * stops writing into the views.
     */
    ValueAnimator animator;
    String selected_model;
    /**
     * loadingDialogue is the blocking spinner shown while ads load. dialog holds whichever offer
     * or rating dialog was built last, so its button handlers cancel that one.
     */
    AlertDialog loadingDialogue, dialog;
    private RewardedAd rewardedAd, rewardedAd2;
    private InterstitialAd mInterstitialAd;
    /**
     * Rebuilt from scratch on every generate tap, so each request carries exactly the system and
     * user messages and no earlier replies.
     */
    List<Message> messages;
    /**
     * message is the user's prompt. output is the text on screen, and the typing animation
     * overwrites it with the prefix typed so far.
     */
    Message message, output;
    Tool tool;
    AdView adView;

    /**
     * True from the moment a request starts until the typing animation reaches the last character
     * or the request fails.
     */
    boolean isGenerating = false;
    /**
     * Rewards still owed in the current offer: 1 for one ad, 2 for two. releaseReward lowers it
     * after each earned reward.
     */
    int adCounter = 0;
    /**
     * Value of adCounter when the current ad was shown. A dismissal only chains another ad if a
     * reward came in, which makes adCounter smaller than this.
     */
    int adCounterAtShow = 0;
    /**
     * Marks the two-ad choice, whose final reward adds 3 queries instead of 2.
     */
    boolean doubleAd = false;
    boolean retry = false;
    private static final String TAG = "OutputActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs before setContentView so the layout inflates with strings from the saved language.
        updateLocale();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_output);

        tool = getIntent().getParcelableExtra("tool");
        message = getIntent().getParcelableExtra("message");
        output = getIntent().getParcelableExtra("output");
        selected_model = getIntent().getStringExtra("selected_model");

        // init must come before setListeners and the analytics call below, because it creates
        // prefManager and mFirebaseAnalytics, which both depend on.
        init();
        setListeners();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Tools Output");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // init has just incremented the counter, so a stored value of 2 becomes 3 here and shows
        // the dialog. The dialog then resets the counter to 0, so it comes back on the third later
        // opening unless the user has reviewed.
        if (prefManager.getCounter() > 2 && !prefManager.getIsReviewed()) {
            rateUsDialogue();
        }

        // The banner appears only for non-premium users with the banner flag on; otherwise the
        // whole ad area is removed from layout.
        if (!prefManager.getIsPremium() && prefManager.getBannerChat()) {
            binding.adLayout.setVisibility(View.VISIBLE);

            adView = binding.adView;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        // Sizes the container to the loaded ad's height plus one pixel. For
                        // example, a 50 px-tall ad gives a 51 px container. Any failure is only
                        // logged, so the screen keeps working without the banner.
                        int height = adView.getAdSize().getHeightInPixels(OutputActivity.this);
                        binding.adContainer.getLayoutParams().height = height + 1;
                        binding.adContainer.requestLayout();
                    } catch (Exception e) {
                        Log.d(TAG, "onAdLoaded: " + e.getMessage());
                    }
                }
            });

        } else binding.adLayout.setVisibility(View.GONE);


    }

    private void copyTextToClipboard() {
        // Copies what is displayed, so during typing it copies only the characters shown so far.
        ClipData clipData = ClipData.newPlainText("ChatBot", binding.text.getText().toString());
        clipboard.setPrimaryClip(clipData);

        binding.copyImage.setImageDrawable(getApplicationContext().
                getResources().getDrawable(R.drawable.clipboard_copied));

        // Swaps back to the plain clipboard icon after 2000 ms. assistantChat also resets it when
        // a new generation starts.
        new Handler().postDelayed(() -> binding.copyImage.setImageDrawable(getApplicationContext().
                getResources().getDrawable(R.drawable.clipboard)), 2000);

    }

    private String getSavedLanguageCode() {
        // Builds its own PrefManager because it is called from updateLocale before init has set
        // the prefManager field.
        PrefManager preferenceManager = new PrefManager(this);
        int savedLanguage = preferenceManager.getLanguage();
        // The saved language is an index into Constants.languageCodes.
        return Constants.languageCodes.get(savedLanguage);
    }

    private void init() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        prefManager = new PrefManager(OutputActivity.this);
        // Counts one more opening of this screen; onCreate reads this value to decide on the
        // rating dialog.
        prefManager.setCounter(prefManager.getCounter() + 1);

        messages = new ArrayList<>();

        // Starts by showing the output that was passed in; nothing is requested until the user
        // taps generate.
        binding.text.setText(output.getContent());

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Setup is asynchronous. Until onInit reports success, speak may not work, and on ERROR no
        // language, rate or listener is set.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {

                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(1.0f);
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String s) {

                        }

                        @Override
                        public void onDone(String s) {

                            // Utterance progress callbacks can arrive off the main thread, so the
                            // speaker icon goes back to its normal tint through runOnUiThread when
                            // speech finishes.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.speakerImage.setColorFilter(ContextCompat.getColor(OutputActivity.this, R.color.icon_tint), android.graphics.PorterDuff.Mode.SRC_IN);
                                }
                            });

                        }

                        @Override
                        public void onError(String s) {

                        }
                    });

                }
            }
        });
    }

    /**
     * Shown when isCompleted says no queries are left. Each ad button sets how many rewards this
     * offer owes, clears retry, and hands off to showAd.
     */
    private void offerDialogue() {
        View view = LayoutInflater.from(OutputActivity.this).inflate(R.layout.custom_offer_dialogue, null);

        TextView textView = view.findViewById(R.id.yearlyPlan);
        String priceText = getResources().getString(R.string.price_des, prefManager.getYearlyPrice());
        textView.setText(priceText);

        view.findViewById(R.id.watchAd1).setOnClickListener(v -> {
            dialog.cancel();

            adCounter = 1;
            // One ad owes one reward; releaseReward will add 2 queries.
            doubleAd = false;
            retry = false;
            showAd();
        });

        view.findViewById(R.id.watchAd2).setOnClickListener(v -> {
            dialog.cancel();

            adCounter = 2;
            // Two ads owe two rewards: the first adds 2 and the second, with doubleAd set, adds 3,
            // for 5 in total.
            doubleAd = true;
            retry = false;
            showAd();
        });

        view.findViewById(R.id.subscribe).setOnClickListener(v -> {
            dialog.cancel();
            // Opens the purchase screen with the yearly plan preselected.
            startActivity(new Intent(OutputActivity.this, InAppActivity.class).putExtra("plan", "yearly"));
        });

        view.findViewById(R.id.close).setOnClickListener(v -> dialog.cancel());

        AlertDialog.Builder builder = new AlertDialog.Builder(OutputActivity.this);
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public void hideDialogue() {
        // Safe to call when no loading dialog was created or it is already gone. Every end of the
        // ad-load chain calls it.
        if (loadingDialogue != null && loadingDialogue.isShowing()) loadingDialogue.dismiss();
    }

    private void rateTheApp() {
        try {
            // Opens the store page for this app's package. If no app can handle the link, the
            // exception is swallowed and nothing happens.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    private void rateUsDialogue() {
        // Resets the opening counter as soon as the dialog appears, whichever button is pressed
        // later.
        prefManager.setCounter(0);
        View view = LayoutInflater.from(OutputActivity.this).inflate(R.layout.custom_rate_dialogue, null);
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            dialog.cancel();
            prefManager.setIsReviewed(true);
            rateTheApp();
        });

        view.findViewById(R.id.notNow).setOnClickListener(v -> {
            dialog.cancel();
            // Not now leaves the review flag false, so the dialog can return once the counter
            // climbs past 2 again.
            prefManager.setIsReviewed(false);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(OutputActivity.this);
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Widens the dialog to 80% of the screen width. On a 1080 px wide display that is 864 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(layoutParams);

    }

    private void setListeners() {

        // Closing the banner logs a select-content event and opens the purchase screen rather than
        // just hiding the ad.
        binding.closeAd.setOnClickListener(v -> {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Close banner ad");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

            startActivity(new Intent(OutputActivity.this, InAppActivity.class));

        });

        binding.back.setOnClickListener(v -> onBackPressed());

        binding.generate.setOnClickListener(v -> {

            // Premium users and users with queries left today generate right away; everyone else
            // gets the ad or subscribe offer.
            if (isCompleted()) {

                // Switches to the generating state: action icons hidden, animation and stop
                // control shown.
                hideViews(false);
                binding.text.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                binding.text.setText("");

                messages.clear();
                // The tool's instructions go in as the system message and the passed-in prompt as
                // the user message.
                messages.add(new Message("system", tool.getInstructions()));
                messages.add(new Message("user", message.getContent()));

                assistantChat();

            } else offerDialogue();


        });

        // Stop control for the generation in progress. It cancels the request and the typing, then
        // shows output. Before a reply arrives, that is the previous text; during typing, it is
        // the prefix typed so far.
        binding.generateLayout.setOnClickListener(v -> {
            isGenerating = false;
            call.cancel();
            hideViews(true);
            if (animator != null) animator.cancel();
            binding.text.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
            binding.text.setText(output.getContent());

        });

        binding.copyImage.setOnClickListener(view -> copyTextToClipboard());

        binding.shareImage.setOnClickListener(view -> shareText());

        // Toggles speech. The icon is green while speaking and goes back to its normal tint when
        // stopped here or when speech finishes.
        binding.speakerImage.setOnClickListener(view -> {
            if (textToSpeech != null) {
                if (textToSpeech.isSpeaking()) {
                    binding.speakerImage.setColorFilter(ContextCompat.getColor(OutputActivity.this, R.color.icon_tint), android.graphics.PorterDuff.Mode.SRC_IN);
                    textToSpeech.stop();
                } else {
                    binding.speakerImage.setColorFilter(ContextCompat.getColor(OutputActivity.this, R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
                    // QUEUE_FLUSH drops anything already queued. The last argument is only the
                    // utterance id passed to the progress listener.
                    textToSpeech.speak(output.getContent(), TextToSpeech.QUEUE_FLUSH, null, "UN23");
                }
            }
        });

    }

    private void shareText() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String textToShare = binding.text.getText().toString();
        shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        shareIntent.putExtra(Intent.EXTRA_TITLE, "ChatBot Text");

        // Opens the chooser only if some app can handle plain-text sends.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(shareIntent, "Share text via..."));
        }
    }

    //#region  AI Region
    public void assistantChat() {

        // The request body is the current messages list, filled by the generate listener just
        // before this call.
        ChatBotCompletion completion = new ChatBotCompletion();
        completion.setMessages(messages);

        isGenerating = true;
        binding.copyImage.setImageDrawable(getApplicationContext().
                getResources().getDrawable(R.drawable.clipboard));

        // For any model other than the GPT3_5Model constant, this writes a usage record under
        // log/<date> in the realtime database. The record holds the model, the message count, the
        // length of the last message and the backend flag. The check and the model value come from
        // Constants.Selected_Model.
        if (!(Constants.GPT3_5Model.equals(Constants.Selected_Model))) {

            // Points at the last message. After a generate tap the list has 2 entries, so this is
            // index 1, the user prompt.
            int index = messages.size() >= 1 ? messages.size() - 1 : 0;

            HashMap<String, Object> params = new HashMap<>();
            params.put("model", Constants.Selected_Model);
            params.put("list", messages.size());
            params.put("content_length", messages.get(index).getContent().length());
            params.put("isFirebase", Constants.isFirebase);

            FirebaseDatabase.getInstance().getReference().child("log").child(Utils.getDate()).push().setValue(params);
        }

        // Constants.isFirebase chooses between the default chat endpoint and the explicit-URL
        // chatAWS endpoint; both return the same response type.
        if (Constants.isFirebase) {
            call = RetrofitClint.getInstance().getApi().chat(completion);
        } else {
            call = RetrofitClint.getInstance().getApi().chatAWS("https://chat-backend.example/process", completion);
        }

        call.enqueue(new Callback<ChatBotResponse>() {
            @Override
            public void onFailure(Call<ChatBotResponse> call, Throwable t) {
                // A cancelled call reports a failure with the message "Canceled". That case skips
                // the red error, so stopping or leaving the screen only restores the controls.
                if (t.getMessage() != null && !t.getMessage().equalsIgnoreCase("Canceled")) {
                    binding.text.setText("Network Error Occurred! please try again");
                    binding.text.setTextColor(getApplicationContext().getResources().getColor(R.color.red));

                }
                hideViews(true);
                isGenerating = false;
            }

            @Override
            public void onResponse(Call<ChatBotResponse> call, Response<ChatBotResponse> response) {
                // Retrofit leaves the body null for unsuccessful HTTP responses, so only a parsed
                // reply counts as success.
                if (response.body() != null) {

                    // Uses up one of today's queries, but never stores a value below zero. A
                    // premium user with 0 left gets -1 here, and nothing is written.
                    int counter = prefManager.getDayQueries(Utils.getDate());
                    counter--;
                    if (counter >= 0) prefManager.setDayQueries(Utils.getDate(), counter);

                    binding.animationView.setVisibility(View.GONE);

                    // output and the argument below are the same object; setGeneratedText copies
                    // it before the animation overwrites output's content.
                    output = response.body().getChoices().get(0).getMessage();

                    // isGenerating stays true here; the animation clears it when the last
                    // character is typed.
                    setGeneratedText(response.body().getChoices().get(0).getMessage());

                } else {

                    isGenerating = false;
                    hideViews(true);

                    binding.text.setText("Network Error Occurred! please try again");
                    binding.text.setTextColor(getApplicationContext().getResources().getColor(R.color.red));

                }
            }

        });

    }
    //#endregion

    public void hideViews(boolean isGenerated) {
        // true means a result is showing: actions and the generate button visible, animation and
        // stop control gone. false is the reverse, used while a request runs.
        binding.speakerImage.setVisibility(isGenerated ? View.VISIBLE : View.GONE);
        binding.copyImage.setVisibility(isGenerated ? View.VISIBLE : View.GONE);
        binding.generate.setVisibility(isGenerated ? View.VISIBLE : View.GONE);
        binding.shareImage.setVisibility(isGenerated ? View.VISIBLE : View.GONE);

        binding.animationView.setVisibility(!isGenerated ? View.VISIBLE : View.GONE);
        binding.generateLayout.setVisibility(isGenerated ? View.GONE : View.VISIBLE);

    }

    public boolean isCompleted() {

        // Today's quota is read through Utils.getDate, so each date has its own stored count.
        // Premium overrides whatever that count is.
        boolean q = prefManager.getDayQueries(Utils.getDate()) > 0;
        if (prefManager.getIsPremium()) return true;
        else return q;

    }

    /**
     * Last link of the ad-load chain. With isAutoShow it shows the ad once loaded; if loading
     * fails it closes the spinner and shows a toast.
     */
    public void loadInterstitialAd(boolean isAutoShow) {


        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(OutputActivity.this, getResources().getString(R.string.interstitial),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        Log.i(TAG, "onAdLoaded");

                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                // Cleared so showAd cannot reuse an ad that has already been
                                // shown.
                                mInterstitialAd = null;

                                // Interstitials have no earned-reward callback, so the reward is
                                // granted on dismissal. That makes adCounter smaller, so another
                                // ad follows only while rewards are still owed.
                                releaseReward();

                                // In the two-ad case this turns adCounter 2 into 1 and loads the
                                // next ad; in the one-ad case it reaches 0 and the chain ends.
                                if (adCounter > 0) loadRewardAd1(true);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                            }
                        });

                        // With isAutoShow the load was started by showAd through the chain, so the
                        // spinner is closed and showAd is called again to show this ad.
                        if (isAutoShow) {
                            hideDialogue();
                            showAd();
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.d(TAG, "Error: " + loadAdError.toString());

                        mInterstitialAd = null;

                        if (isAutoShow) {
                            hideDialogue();
                            Toast.makeText(OutputActivity.this, "No Ad Available. Please try again later", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * First link of the chain. It shows the spinner when auto-showing; on failure it falls through
     * to loadRewardAd2 and then to the interstitial.
     */
    public void loadRewardAd1(boolean isAutoShow) {

        if (isAutoShow) showLoadingDialogue();

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(OutputActivity.this, getResources().getString(R.string.reward), adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, "onAdFailedToLoad " + loadAdError.toString());
                        rewardedAd = null;

                        // Passes isAutoShow along so the final outcome still closes the spinner
                        // that was opened here.
                        loadRewardAd2(isAutoShow);

                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;

                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                rewardedAd = null;
                                // Chains another ad only if a reward was earned during this
                                // showing (adCounter below the snapshot) and rewards are still
                                // owed. Two-ad trace: shown at 2, reward gives 1, which is below 2
                                // and above 0, so the next ad loads; shown at 1, reward gives 0,
                                // chain stops. Closing early keeps 2 equal to 2, so nothing
                                // chains.
                                if (adCounter > 0 && adCounter < adCounterAtShow) loadRewardAd1(true);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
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
     * Second link of the chain, with the same logic as loadRewardAd1 but another ad unit. It does
     * not open its own spinner, because loadRewardAd1 already did.
     */
    public void loadRewardAd2(boolean isAutoShow) {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(OutputActivity.this, getResources().getString(R.string.reward2), adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, "onAdFailedToLoad " + loadAdError.toString());
                        rewardedAd2 = null;

                        // Both rewarded units failed, so the interstitial is tried next.
                        loadInterstitialAd(isAutoShow);

                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd2 = ad;

                        rewardedAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                rewardedAd2 = null;

                                // Like the first unit: chaining restarts from loadRewardAd1, not
                                // from this unit.
                                if (adCounter > 0 && adCounter < adCounterAtShow) loadRewardAd1(true);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedAd2 = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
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

    public void showLoadingDialogue() {
        View view = LayoutInflater.from(OutputActivity.this).inflate(R.layout.custom_loading, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(OutputActivity.this);
        builder.setView(view);
        // Not cancelable, so only hideDialogue can close it when the chain ends.
        builder.setCancelable(false);
        loadingDialogue = builder.create();
        loadingDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogue.show();
    }

    public void showAd() {
        // Snapshot that the dismissal callbacks compare against to see whether this showing earned
        // a reward.
        adCounterAtShow = adCounter;

        // Prefers whichever ad is already loaded: the first rewarded unit, then the second, then
        // the interstitial.
        if (rewardedAd != null) {
            Log.d(TAG, "showAd: rewardedAd");
            rewardedAd.show(OutputActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Rewarded ads grant queries here, when the reward is earned, not when they
                    // are dismissed.
                    releaseReward();
                }
            });

        } else if (rewardedAd2 != null) {
            Log.d(TAG, "showAd: rewardedAd2");

            rewardedAd2.show(OutputActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    releaseReward();
                }
            });

        } else if (mInterstitialAd != null) {
            Log.d(TAG, "showAd: mInterstitialAd");
            mInterstitialAd.show(this);

        } else {
            // With no ad loaded and retry false, starts the load chain; the chain's success
            // callback calls showAd again.
            if (retry) {
                Toast.makeText(OutputActivity.this, "No Ad Available. Please try again later", Toast.LENGTH_SHORT).show();
            } else {
                loadRewardAd1(true);
            }
        }

    }

    public void releaseReward() {
        // Lowers the owed count first, so the last reward of the two-ad offer sees 0.
        adCounter--;
        int counter = prefManager.getDayQueries(Utils.getDate());
        // Trace: one ad, adCounter 1 goes to 0 with doubleAd false, so +2. Two ads: 2 goes to 1,
        // +2; then 1 goes to 0 with doubleAd, +3.
        counter = adCounter == 0 && doubleAd ? counter + 3 : counter + 2;
        prefManager.setDayQueries(Utils.getDate(), counter);

    }

    @Override
    public void onBackPressed() {
        finish();
        // Uses a fade transition in place of the default.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Speech is stopped and the engine shut down, so it no longer holds the engine after the
        // activity goes away.
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }

        // The request is cancelled only while generating; its failure callback then sees
        // "Canceled" and only resets the views.
        if (isGenerating) call.cancel();
        if (animator != null) animator.cancel();

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // Speech stops when the screen leaves the foreground. The engine is kept so speech can be
        // started again on return.
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
        }

    }

    public void setGeneratedText(Message msg) {

        // Copies the reply because output points to the same object and is overwritten with
        // prefixes below. Substrings are taken from the copy so they always cut from the full
        // text.
        Message message = new Message(msg.getRole(), msg.getContent());

        int messageLength = message.getContent().length();
        // 30 ms per character: a 200-character reply types out over 6000 ms.
        int time = messageLength * 30;

        animator = ValueAnimator.ofInt(0, messageLength);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                // Each tick shows the first animatedValue characters and also stores that prefix
                // in output, so stop, speak and copy use the text typed so far.
                binding.text.setText(message.getContent().substring(0, animatedValue));

                output.setContent(message.getContent().substring(0, animatedValue));

                // The last tick brings back the action icons and ends the generating state.
                if (animatedValue == messageLength) {
                    hideViews(true);
                    isGenerating = false;
                }
            }
        });
        animator.start();


    }

    public void updateLocale() {

        Locale locale;
        // "zh-TW" is mapped explicitly, because the one-argument Locale constructor would treat
        // the whole string as a language code instead of a language plus region.
        if (getSavedLanguageCode().equals("zh-TW")) locale = Locale.TRADITIONAL_CHINESE;
        else locale = new Locale(getSavedLanguageCode());

        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Applies the locale to this activity's resources so later string and layout lookups use
        // it.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }


}
