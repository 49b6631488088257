/*
 * Shows an app-open ad when the app returns to the foreground (the started-activity count goes
 * from 0 to 1 after a stop), for non-premium users, and passes the show/dismiss events on to the
 * callback MainActivity sets.
 */
package com.mitadex.chatbot.aiassisant.models;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private final Application application;
    /**
     * Holds one loaded ad; it stays null until a load succeeds and is cleared again as soon as it
     * is shown.
     */
    private AppOpenAd appOpenAd;
    private FullScreenContentCallback fullScreenContentCallback;
    /**
     * Number of started activities not yet stopped. Switching from one activity to another starts
     * the new one before the old one stops, so the count goes 1, 2, 1 and never reaches 0.
     */
    private int startedActivities;
    /**
     * Starts false, so the first start after process launch shows no ad; only a real trip to the
     * background sets it.
     */
    private boolean wasInBackground;

    /**
     * Registers before loading so every activity start that follows is counted. The load is
     * asynchronous, so an ad may not be ready for the first return to the foreground.
     */
    public AppOpenAdManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * Only success is handled. A failed load leaves appOpenAd as it was, so showAd does nothing
     * until a later load succeeds.
     */
    private void loadAd() {
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    private void showAd(Activity activity) {
        // The premium flag is read from preferences on every call, so a purchase takes effect at
        // the next foreground return without restarting.
        if (appOpenAd == null || new PrefManager(activity).getIsPremium()) {
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Starts loading the next ad as soon as this one closes, before forwarding the
                // event, so one is likely ready for the next return.
                loadAd();
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
        appOpenAd.show(activity);
        // Dropping the reference right after show means the same ad object is never shown twice;
        // the replacement comes from the reload on dismiss.
        appOpenAd = null;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Post-increment compares the old count. From 0, a start makes the count 1 and the test
        // sees 0, so only the first visible activity can trigger the ad.
        if (startedActivities++ == 0 && wasInBackground) {
            wasInBackground = false;
            showAd(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Pre-decrement tests the new count. A rotation stops and restarts the activity and takes
        // the count 1 → 0 → 1, but isChangingConfigurations keeps that from counting as going to
        // the background.
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
