/*
 * Subscription screen that shows the weekly and yearly prices stored in PrefManager, lets the user
 * pick a plan, and then runs a billing flow that subscribes, switches plans or restores owned
 * subscriptions. Each billing action starts in initBillingProcess, which builds a
 * BillingProcessor. Its onBillingInitialized callback reads the shared plan_id and restore fields
 * to choose what to do, so both must be set before the processor is created. Purchase and restore
 * results are written back to PrefManager as the plan and the premium flag. For non-premium users
 * an interstitial may be preloaded on entry, shown on leaving, and the screen finishes when it
 * closes.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.ActivityInAppBinding;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

public class InAppActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    private static final String TAG = "InAppActivity";

    ActivityInAppBinding binding;
    /**
     * Product id of the selected tile. An empty value (monthly tile) makes onBillingInitialized
     * skip purchasing.
     */
    String plan_id = "";
    /**
     * Set to true only by the Restore button. It picks the restore branch in onBillingInitialized
     * instead of subscribing.
     */
    boolean restore = false;
    private BillingProcessor bp;
    ProgressDialog progressDialog;
    PrefManager prefManager;
    ArrayList<String> identifiers;
    FirebaseAnalytics mFirebaseAnalytics;

    private String getSavedLanguageCode() {
        PrefManager pref = new PrefManager(this);

        // Maps the stored language preference to a code through Constants.languageCodes;
        // updateLocale calls this twice.
        return Constants.languageCodes.get(pref.getLanguage());
    }
    private void initBillingProcess() {
        // When the billing service is unavailable, bp stays unset and only a toast appears, so no
        // billing callback follows.
        if (BillingProcessor.isIabServiceAvailable(this)) {
            // initialize connects asynchronously; the result arrives later through
            // onBillingInitialized or onBillingError on this activity.
            bp = new BillingProcessor(this, getResources().getString(R.string.LICENSE_KEY), this);
            bp.initialize();
        } else {
            Toast.makeText(this, getResources().getString(R.string.not_available), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Collects the characters of the stored yearly price up to the first digit. For example,
     * "$49.99" gives "$", "US$ 5" gives "US$ " and an empty price gives "".
     */
    public String getCurrency() {
        String currency = "";
        for (int j = 0; j < prefManager.getYearlyPrice().length(); j++) {
            if (Character.isDigit(prefManager.getYearlyPrice().charAt(j))) {
                break;
            } else {
                currency += prefManager.getYearlyPrice().charAt(j);
            }
        }

        return currency;
    }

    public void init() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Restoring...");
        progressDialog.setCanceledOnTouchOutside(false);
        prefManager = new PrefManager(this);

        // The order matters: index 0 is weekly and index 1 is yearly. The restore branch matches
        // against index 0 and otherwise records index 1.
        identifiers = new ArrayList<>();
        identifiers.add("chatbot_premium_weekly");
        identifiers.add("chatbot_premium_yearly");

        binding.discountWeekly.setPaintFlags(binding.discountWeekly.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // Yearly is preselected so that plan_id agrees with the highlighted tile before any tap.
        plan_id = "chatbot_premium_yearly";
        setActive(R.id.yearly_plan);

        // An empty weekly price shows only "---", while an empty yearly price still gets the " /
        // year" suffix.
        binding.weeklyPrice.setText((prefManager.getWeeklyPrice().isEmpty() ? "---" : prefManager.getWeeklyPrice() + " / " + getResources().getString(R.string.week)));
        if (prefManager.getYearlyPrice().isEmpty()) {
            binding.yearlyPrice.setText("--- / " + getResources().getString(R.string.year));

        } else {
            binding.yearlyPrice.setText(prefManager.getYearlyPrice() + " / " + getResources().getString(R.string.year));
            //discount calculation
            double daily = Double.parseDouble(prefManager.getWeeklyPrice2()) * 52;
            double discount = Double.parseDouble(prefManager.getYearlyPrice2());

            double percentage = ((daily - discount) / daily) * 100;
            binding.saveYear.setText(getResources().getString(R.string.save) + " " + Math.round(percentage) + "%");
        }

        // sub_txt3 receives the weekly price, then the yearly price, as its format arguments.
        binding.inAppDescription.setText(getResources().getString(R.string.sub_txt3, prefManager.getWeeklyPrice(), prefManager.getYearlyPrice()));

    }

    /**
     * Stores a loaded ad in mInterstitialAd, which onBackPressed checks. Nothing is shown here.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        Log.i(TAG, "onAdLoaded");
                        // Resetting here makes the counter count exits since the last loaded ad.
                        // onCreate compares it against getPremiumInterval.
                        prefManager.setPremiumCounter(0);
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
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                mInterstitialAd = null;
                                // The ad was shown instead of closing the screen in onBackPressed,
                                // so the screen closes once the ad is gone.
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;

                                // Finishing here too keeps a failed ad from leaving the user stuck
                                // on the screen after pressing back.
                                finish();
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
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, "Error: " + loadAdError.toString());

                        // With no ad kept, onBackPressed simply finishes.
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Counts every exit, premium or not. For example, with an interval of 3, once three exits
        // have been counted since the last reset, the next onCreate loads an ad, and that load
        // sets the counter back to 0.
        int count = prefManager.getPremiumCounter() + 1;
        prefManager.setPremiumCounter(count);

        if (prefManager.getIsPremium()) {
            finish();
        } else {

            if (mInterstitialAd != null) {
                // finish is not called here because the ad's dismiss and fail callbacks call it.
                mInterstitialAd.show(this);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // A null Throwable is ignored: nothing is logged, tracked or shown.
        if (error != null) {
            Log.d(TAG, "onBillingError: " + error.getMessage());

            // This connection-in-progress message is neither reported to analytics nor toasted.
            if (!error.getMessage().equalsIgnoreCase("Client is already in the process of connecting to billing service.")) {

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Billing Error");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, plan_id);
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Error");
                mFirebaseAnalytics.logEvent("select_content", params);

                if (!error.getMessage().isEmpty()) {
                    Toast.makeText(this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }


    }

    @Override
    public void onBillingInitialized() {
        Log.d(TAG, "onBillingInitialized:plan_id " + plan_id);
        Log.d(TAG, "onBillingInitialized:restore " + restore);
        // Recorded on each successful initialization, whether restoring or purchasing.
        prefManager.setRestore(true);


        if (restore) {


            // Both listener callbacks below dismiss this dialog.
            progressDialog.show();

            bp.loadOwnedPurchasesFromGoogleAsync(new BillingProcessor.IPurchasesResponseListener() {
                @Override
                public void onPurchasesSuccess() {
                    progressDialog.dismiss();


                    // Finding no owned subscription clears the plan and the premium flag, so a
                    // restore can also downgrade a user who was marked premium.
                    if (bp.listOwnedSubscriptions().size() == 0) {

                        Toast.makeText(InAppActivity.this, getResources().getString(R.string.no_subscription_found), Toast.LENGTH_SHORT).show();
                        prefManager.setPlan("");
                        prefManager.setIsPremium(false);
                    } else {
                        Toast.makeText(InAppActivity.this, getResources().getString(R.string.restore_successfully), Toast.LENGTH_SHORT).show();

                        prefManager.setIsPremium(true);

                        // Only the first owned subscription is checked. Any id other than the
                        // weekly one is recorded as yearly.
                        if (bp.listOwnedSubscriptions().get(0).equalsIgnoreCase(identifiers.get(0))) {

                            prefManager.setPlan(identifiers.get(0));
                        } else {
                            prefManager.setPlan(identifiers.get(1));

                        }
                    }

                }

                @Override
                public void onPurchasesError() {
                    progressDialog.dismiss();
                    Toast.makeText(InAppActivity.this, getResources().getString(R.string.restoring_wrong), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // With the monthly tile selected (empty plan_id), initialization does nothing further.
            if (!plan_id.isEmpty()) {
                // With no stored plan a new subscription starts; otherwise the stored plan is
                // switched to the selected one.
                if (prefManager.getPlan().isEmpty()) {
                    Log.d(TAG, "onBillingInitialized: subscribe");

                    bp.subscribe(this, plan_id);
                } else {
                    Log.d(TAG, "onBillingInitialized: updateSubscription");

                    bp.updateSubscription(this, prefManager.getPlan(), plan_id);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates with strings in the saved language.
        updateLocale();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_app);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Premium Screen");
        mFirebaseAnalytics.logEvent("screen_view", params);

        init();

        setListeners();

        // Only the presence of the "plan" extra counts, not its value. It preselects yearly and
        // starts billing at once, without the user tapping start.
        if (getIntent().hasExtra("plan")) {
            plan_id = "chatbot_premium_yearly";
            binding.generateTv.setText(getResources().getString(R.string.continue_txt));
            setActive(R.id.yearly_plan);
            restore = false;
            initBillingProcess();
        }

        // An ad is preloaded only for non-premium users, when the premium-inter flag is on and the
        // exit counter has reached the interval.
        if (!prefManager.getIsPremium()) {
            if (prefManager.getPremiumInter()) {
                if (prefManager.getPremiumCounter() >= prefManager.getPremiumInterval()) {
                    loadInterstitialAd();
                }

            }
        }

    }

    @Override
    public void onDestroy() {
        // bp is unset when billing was never started or the service was unavailable.
        if (bp != null) {
            bp.release();
        }

        super.onDestroy();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable PurchaseInfo details) {
        Toast.makeText(this, getResources().getString(R.string.subscribed_successfully), Toast.LENGTH_SHORT).show();
        Log.d(TAG, "onProductPurchased: " + productId);
        // The stored plan becomes the old plan that updateSubscription later switches from.
        prefManager.setPlan(productId);
        prefManager.setIsPremium(true);
        finish();

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    public void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public void setActive(int id) {

        // Each tile is highlighted and its badge shown only when its id matches; any other id
        // clears all three.
        binding.weeklyPlan.setBackground(ResourcesCompat.getDrawable(getResources(), id == R.id.weekly_plan ? R.drawable.inapp_active_bg : R.drawable.inapp_bg, null));
        binding.isActive.setVisibility(id == R.id.weekly_plan ? View.VISIBLE : View.GONE);
        binding.monthlyPlan.setBackground(ResourcesCompat.getDrawable(getResources(), id == R.id.monthly_plan ? R.drawable.inapp_active_bg : R.drawable.inapp_bg, null));
        binding.isActiveMonthly.setVisibility(id == R.id.monthly_plan ? View.VISIBLE : View.GONE);
        binding.yearlyPlan.setBackground(ResourcesCompat.getDrawable(getResources(), id == R.id.yearly_plan ? R.drawable.inapp_active_bg : R.drawable.inapp_bg, null));
        binding.isActiveYearly.setVisibility(id == R.id.yearly_plan ? View.VISIBLE : View.GONE);
    }

    public void setListeners() {
        binding.weeklyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore = false;
                plan_id = "chatbot_premium_weekly";
                binding.generateTv.setText(getResources().getString(R.string.continue_txt));
                setActive(R.id.weekly_plan);

            }
        });
        binding.monthlyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The monthly tile leaves restore and the button text unchanged and empties
                // plan_id, so a later purchase attempt does nothing.
                plan_id = "";
                setActive(R.id.monthly_plan);

            }
        });
        binding.yearlyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore = false;
                plan_id = "chatbot_premium_yearly";
                binding.generateTv.setText(getResources().getString(R.string.continue_txt));
                setActive(R.id.yearly_plan);
            }
        });

        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so onBillingInitialized purchases rather than restores. Each tap builds a
                // new processor.
                restore = false;


                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Click Buy");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, plan_id);
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
                mFirebaseAnalytics.logEvent("select_content", params);

                initBillingProcess();
            }
        });
        binding.restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore = true;
                initBillingProcess();
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routed through onBackPressed so that the exit counter and interstitial logic
                // also apply to the close button.
                onBackPressed();
            }
        });

        // The listener keeps this activity and calls its openLink.
        binding.term.setOnClickListener(new TermClickListener(this));

        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://policies.example/privacy-policy");


            }
        });

    }

    /**
     * Set only by loadInterstitialAd and cleared after the ad is dismissed, fails to show or fails
     * to load.
     */
    private InterstitialAd mInterstitialAd;

    public void updateLocale() {
        Locale locale;
        // "zh-TW" is special-cased because new Locale would take the whole string as a language
        // code; other codes are used as the language alone.
        if (getSavedLanguageCode().equals("zh-TW"))
            locale = Locale.TRADITIONAL_CHINESE;
        else
            locale = new Locale(getSavedLanguageCode());

        // This sets the process-wide default, not just this activity's resources.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(
                configuration,
                resources.getDisplayMetrics());
    }

}
