/*
 * Shows the splash layout for one second, then opens the walkthrough on first run or the main
 * screen otherwise, and finishes itself so Back does not return to the splash.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Posting to the main looper runs the navigation on the UI thread. The first-run flag is
        // read when the delay ends, not at onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            boolean firstTime = new PrefManager(this).getIsFirstTime();
            startActivity(new Intent(this, firstTime ? WalkThroughActivity.class : MainActivity.class));
            finish();
        }, 1000);
    }
}
