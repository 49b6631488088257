/*
 * Application subclass that owns the single AppOpenAdManager for the process and gives access to
 * it from any Context.
 */
package com.mitadex.chatbot.aiassisant.models;

import android.app.Application;
import android.content.Context;

public class MyApp extends Application {

    private AppOpenAdManager appOpenAdManager;

    public static MyApp get(Context context) {
        // The cast works only when the manifest declares this class as the application; otherwise
        // it throws ClassCastException.
        return (MyApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, before any activity starts, so the manager's lifecycle callbacks
        // see every activity start and stop.
        appOpenAdManager = new AppOpenAdManager(this);
    }

    public AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }
}
