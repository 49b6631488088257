/*
 * Hosts the app's main screen, where three fragments (chat, tools and history) share one container
 * and tab buttons switch between them by showing one and hiding the other two. The screen also has
 * a navigation drawer, a model picker, a speaker toggle and a daily query counter. onCreate
 * applies the saved locale before inflating the layout and loads the tool categories from a raw
 * JSON resource. It then adds the fragments, requests notification permission and reads version
 * flags from Firebase Realtime Database to decide whether to show an update dialog. The field
 * currentVisible records the tab on screen, and the app-open ad callbacks and the exit dialog use
 * it to hide or restore that fragment's banner. Billing starts in onStart and is released in
 * onStop, and pressing back opens an exit dialog instead of finishing.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.ActivityMainBinding;
import com.mitadex.chatbot.aiassisant.databinding.CustomCloseDialogueBinding;
import com.mitadex.chatbot.aiassisant.databinding.CustomDrawerLayoutBinding;
import com.mitadex.chatbot.aiassisant.models.Category;
import com.mitadex.chatbot.aiassisant.models.MyApp;
import com.mitadex.chatbot.aiassisant.ui.fragments.ChatBotFragment;
import com.mitadex.chatbot.aiassisant.ui.fragments.HistoryFragment;
import com.mitadex.chatbot.aiassisant.ui.fragments.LanguageBottomSheet;
import com.mitadex.chatbot.aiassisant.ui.fragments.ModelBottomSheet;
import com.mitadex.chatbot.aiassisant.ui.fragments.ToolsFragment;
import com.mitadex.chatbot.aiassisant.ui.fragments.UpgradeBottomSheet;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.mitadex.chatbot.aiassisant.utils.RefreshAlarmManager;
import com.mitadex.chatbot.aiassisant.utils.SpeakListener;
import com.mitadex.chatbot.aiassisant.utils.Utils;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the billing handler so the BillingProcessor created in initBillingProcess can report
 * back to this activity; the purchase callbacks here are empty and errors are only logged.
 */
public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    ActivityMainBinding binding;

    FragmentManager fragmentManager;
    /**
     * Shared by loadFragments and the three tab listeners; each one assigns a fresh transaction
     * and commits it right away, so the field only ever holds the most recent one.
     */
    FragmentTransaction transaction;
    CustomDrawerLayoutBinding stubBinding;
    ViewStub stubView;
    View drawer_view;
    /**
     * Toggled by the speak button; stopSpeaking resets it to false so the next press calls onSpeak
     * again instead of onStopSpeaking.
     */
    boolean isSpeaking = false;
    PrefManager prefManager;
    ChatBotFragment chatBotFragment;
    ToolsFragment toolsFragment;
    HistoryFragment historyFragment;
    /**
     * Holds "chat", "tools" or "history"; the banner switches have no default branch, so any other
     * value leaves every banner untouched.
     */
    String currentVisible = "chat";
    /**
     * The update dialog built in showAppUpdatePopup; showDialogue and the "not now" button both
     * read this field, so it must be assigned before showDialogue runs.
     */
    AlertDialog dialog;
    /**
     * Supplied from outside through setSpeakListener; the speak button and the credit layout
     * forward their taps to it.
     */
    SpeakListener speakListener;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the notification
     * permission request.
     */
    private final static int PERMISSION_CODE = 101;

    FirebaseAnalytics mFirebaseAnalytics;

    private static final String TAG = "MainActivity";

    private ModelBottomSheet modelBottomSheet;
    private UpgradeBottomSheet upgradeBottomSheet;
    private BillingProcessor bp;

    /**
     * Kept so the exit dialog's buttons can destroy the native ad when the dialog closes.
     */
    NativeAd loadedNativeAd;
    RefreshAlarmManager refreshAlarmManager;
    CustomCloseDialogueBinding customCloseDialogueBinding;
    AlertDialog closeDialogue;
    LanguageBottomSheet languageBottomSheet;

    private static final int PERMISSION_CODE_ALARM = 1023;

    // Initialize activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the inflated layout's strings resolve against the saved
        // language rather than the system one.
        updateLocale();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Window window = this.getWindow();
        // Clearing the translucent flag and asking the window to draw system bar backgrounds is
        // what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bg));

        // init creates prefManager and refreshAlarmManager, which the click handlers and onResume
        // depend on, so it has to run first.
        init();

        setListeners();

        binding.mainToolbarTitle.setText("");

        // Sets fragmentManager and the three fragment fields that the tab listeners and the ad
        // callbacks below dereference when they fire.
        loadFragments();

        checkAndRequestNotificationPermissions();

        // The database read is asynchronous, so any update dialog appears later, once the data
        // arrives.
        fetchAppInfo();

        // Set Callbacks

        MyApp.get(this).getAppOpenAdManager()
                .setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // While a full-screen app-open ad is up, only the banner of the
                                // fragment named by currentVisible is hidden, and it is shown
                                // again here when the ad is dismissed.
                                switch (currentVisible) {
                                    case "chat":
                                        chatBotFragment.showBannerAd();
                                        break;
                                    case "tools":
                                        toolsFragment.showBannerAd();
                                        break;
                                    case "history":
                                        historyFragment.showBannerAd();
                                        break;
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                switch (currentVisible) {
                                    case "chat":
                                        chatBotFragment.hideBannerAd();
                                        break;
                                    case "tools":
                                        toolsFragment.hideBannerAd();
                                        break;
                                    case "history":
                                        historyFragment.hideBannerAd();
                                        break;
                                }
                            }
                        });
    }


    // Request Permissions
    private void checkAndRequestNotificationPermissions() {
        // Only Android 13 and later has a runtime POST_NOTIFICATIONS permission; on older releases
        // the list stays empty and no request is made.
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // Skips the system prompt entirely when nothing is missing, so onRequestPermissionsResult
        // only fires when there was something to ask for.
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), PERMISSION_CODE);
        }
    }

    /**
     * Compares dot-separated numeric versions part by part and pads the shorter one with zeros,
     * returning -1, 0 or 1. For example, "1.2" against "1.2.0" gives 0, and "1.10" against "1.9"
     * gives 1 because 10 > 9 numerically. Every part must be a plain integer, because
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    private int compareVersionStrings(String version1, String version2) {
        // split takes a regular expression, so the dot is escaped to match it literally.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int maxLength = Math.max(parts1.length, parts2.length);

        for (int i = 0; i < maxLength; i++) {
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;

            // The first part that differs decides the result; equal parts move on to the next
            // index.
            if (part1 < part2) {
                return -1;
            } else if (part1 > part2) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Sends a SENDTO intent with a mailto URI and restricts it to one mail app package; if that
     * app is missing, ActivityNotFoundException is caught and a toast is shown instead.
     */
    final void contactUs() {

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("mailto:"));
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "App Support");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        sendIntent.setPackage("com.google.android.gm");
        try {
            startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Explains why notifications are needed. "Yes" runs the permission check again, which asks
     * only if the permission is still missing, and "No" closes the activity.
     */
    private void explain(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog
                .setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        checkAndRequestNotificationPermissions();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        finish();
                    }
                });
        dialog.show();
    }

    // Update locale

    private String getSavedLanguageCode() {
        // Uses its own PrefManager because updateLocale calls this from onCreate before init has
        // created the field, and it maps the stored language through Constants.languageCodes.
        PrefManager prefManager = new PrefManager(this);
        return Constants.languageCodes.get(prefManager.getLanguage());
    }

    //Initialize data

    private void init() {
        refreshAlarmManager = new RefreshAlarmManager(this);
        // Cancels any alarm with request code 102, the same code checkAndRequestAlarmPermissions
        // passes to setAlarm.
        refreshAlarmManager.cancelAlarm(102);
        prefManager = new PrefManager(this);
        stubView = findViewById(R.id.drawerStub);
        stubBinding = DataBindingUtil.bind(stubView.inflate());
        // Fills the shared Constants.categories list from the raw JSON resource.
        makeList();
        // onResume repeats this visibility check, so a purchase made in another screen takes
        // effect when the user returns.
        if (prefManager.getIsPremium()) {
            binding.creditLayout.setVisibility(View.GONE);
        } else {
            binding.creditLayout.setVisibility(View.VISIBLE);
        }
    }

    // Initialize billing process

    private void initBillingProcess() {

        // Creates the processor only when the billing service is available; otherwise bp stays
        // null, which onStop checks before releasing it.
        if (BillingProcessor.isIabServiceAvailable(this)) {
            bp = new BillingProcessor(this, getResources().getString(R.string.LICENSE_KEY), this);
            bp.initialize();
        }

    }

    // Initialize model bottom sheet

    private void initModelBottomSheet() {
        // Created lazily the first time the model button is tapped.
        modelBottomSheet = ModelBottomSheet.newInstance();
        modelBottomSheet.setOnItemClickListener(new ModelBottomSheet.onItemClick() {
            @Override
            public void onCancel() {
                modelBottomSheet.dismiss();
                // When the sheet closes, reads the shared Constants.Selected_Model, logs the
                // choice and updates the toolbar label and icon. Any value other than the 3.5 and
                // 4o constants falls through to the GPT-4 branch.
                if (Constants.Selected_Model.equalsIgnoreCase(Constants.GPT3_5Model)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "GPT-3.5");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPT Model");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    binding.modelTxt.setText("GPT-3.5");
                    binding.modelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gpt_3_5, null));
                } else if (Constants.Selected_Model.equalsIgnoreCase(Constants.GPT4oModel)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "GPT-4o");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPT Model");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    binding.modelTxt.setText("GPT-4o");
                    binding.modelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gpt_4o, null));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "GPT-4");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPT Model");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    binding.modelTxt.setText("GPT-4");
                    binding.modelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gpt_4, null));
                }
            }

            @Override
            public void onUpgrade() {
                // Logs the upgrade tap and opens the purchase screen without dismissing the sheet.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Upgrade");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPT Model");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                startActivity(new Intent(MainActivity.this, InAppActivity.class));
            }

        });
    }

    /**
     * Builds the language sheet. After a selection it applies the new locale and relaunches this
     * activity with its own intent; the paired overridePendingTransition(0, 0) calls suppress the
     * close and open animations, so the relaunch looks like an in-place refresh.
     */
    final void initPickerBottomSheet() {

        languageBottomSheet = LanguageBottomSheet.newInstance();
        languageBottomSheet.setOnItemClickListener(new LanguageBottomSheet.onItemClick() {
            @Override
            public void didLanguageSelected() {
                languageBottomSheet.dismiss();
                Log.d(TAG, "didLanguageSelected: refresh");
                updateLocale();
                Intent intent = getIntent();
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }

            @Override
            public void onCancel() {
                languageBottomSheet.dismiss();
            }
        });
    }

    // Initialize upgrade bottom sheet

    private void initUpgradeBottomSheet() {
        // "Cancel" dismisses the sheet, while "Upgrade" opens the purchase screen and leaves the
        // sheet open behind it.
        upgradeBottomSheet = UpgradeBottomSheet.newInstance();
        upgradeBottomSheet.setOnItemClickListener(new UpgradeBottomSheet.onItemClick() {
            @Override
            public void onCancel() {
                upgradeBottomSheet.dismiss();
            }

            @Override
            public void onUpgrade() {
                startActivity(new Intent(MainActivity.this, InAppActivity.class));
            }

        });
    }

    // Open Google play more apps

    final void moreApps() {
        // If no app can handle the store link, ActivityNotFoundException is swallowed and the tap
        // does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Example Publisher")));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Rate this application on Google play store
     */
    final void rateTheApp() {

        // Builds the store page address from this app's own package name; a missing handler is
        // ignored silently.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (ActivityNotFoundException ex) {
        }

    }

    private void setListeners() {

        binding.pro.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, InAppActivity.class));
        });

        // Hides the keyboard first so it does not stay over the drawer as it opens from the left
        // edge.
        binding.icHamber.setOnClickListener(v -> {
            hideKeyboard();
            binding.drawerLayout.openDrawer(Gravity.LEFT);
        });

        stubBinding.getPremium.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            initUpgradeBottomSheet();
            upgradeBottomSheet.show(getSupportFragmentManager(), "upgradeBottomSheet");
        });
        stubBinding.language.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            initPickerBottomSheet();
            languageBottomSheet.show(getSupportFragmentManager(), "languageBottomSheet");
        });
        stubBinding.share.setOnClickListener(v -> shareApp());
        stubBinding.rateUs.setOnClickListener(v -> rateTheApp());
        stubBinding.support.setOnClickListener(v -> contactUs());
        stubBinding.moreApps.setOnClickListener(v -> moreApps());
        stubBinding.privacyIcon.setOnClickListener(v -> openLink("https://policies.example/privacy-policy"));

        binding.newChat.setOnClickListener(view -> {
            // Posts null to the shared Constants.currentChat so that whatever reads it sees no
            // current chat.
            Constants.currentChat.postValue(null);
        });

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Also hides the keyboard when the drawer is opened by a swipe, not only through
                // the menu button.
                hideKeyboard();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }
        });


        // All three fragments stay added; a tab switch shows one and hides the other two so each
        // keeps its state. The tags "Fragment1" to "Fragment3" must match the ones loadFragments
        // uses.
        binding.chatbotTab.setOnClickListener(v -> {
            currentVisible = "chat";

            Bundle bundle = new Bundle();

            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Chat");

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            hideKeyboard();

            // The model picker and the new-chat button only belong on the chat tab; the other two
            // tabs hide them.
            binding.model.setVisibility(View.VISIBLE);
            binding.newChat.setVisibility(View.VISIBLE);

            binding.mainToolbarTitle.setText("");
            // Starts a new transaction with a fade in and out for every tap.
            transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);


            transaction.show(fragmentManager.findFragmentByTag("Fragment1"));
            transaction.hide(fragmentManager.findFragmentByTag("Fragment2"));
            transaction.hide(fragmentManager.findFragmentByTag("Fragment3"));

            transaction.commit();


            // Each tab listener sets all three icons and labels (green and active for its own tab,
            // gray for the rest), so the result never depends on which tab was showing before.
            binding.chatbotIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.chatbot_active));
            binding.chatbotTv.setTextColor(getApplicationContext().getResources().getColor(R.color.green));

            binding.toolsIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.tools));
            binding.toolsTv.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));

            binding.historyIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.history));
            binding.historyTv.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));


        });

        // Same pattern as the chat tab, but it titles the toolbar with the explore string and
        // hides the chat-only controls.
        binding.toolsTab.setOnClickListener(v -> {
            currentVisible = "tools";
            hideKeyboard();
            Bundle bundle = new Bundle();

            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Tools");

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            binding.mainToolbarTitle.setText(getResources().getString(R.string.explore));
            binding.model.setVisibility(View.GONE);
            binding.newChat.setVisibility(View.GONE);

            transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);


            transaction.hide(fragmentManager.findFragmentByTag("Fragment1"));
            transaction.show(fragmentManager.findFragmentByTag("Fragment2"));
            transaction.hide(fragmentManager.findFragmentByTag("Fragment3"));

            transaction.commit();


            binding.chatbotIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.chatbot));
            binding.chatbotTv.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));

            binding.toolsIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.tools_active));
            binding.toolsTv.setTextColor(getApplicationContext().getResources().getColor(R.color.green));

            binding.historyIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.history));
            binding.historyTv.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));

        });

        // Same pattern again for history, with the history string as the toolbar title.
        binding.historyTab.setOnClickListener(v -> {
            currentVisible = "history";
            hideKeyboard();
            Bundle bundle = new Bundle();

            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "History");

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            binding.mainToolbarTitle.setText(getResources().getString(R.string.history));
            binding.model.setVisibility(View.GONE);
            binding.newChat.setVisibility(View.GONE);

            transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);

            transaction.hide(fragmentManager.findFragmentByTag("Fragment1"));
            transaction.hide(fragmentManager.findFragmentByTag("Fragment2"));
            transaction.show(fragmentManager.findFragmentByTag("Fragment3"));

            transaction.commit();


            binding.chatbotIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.chatbot));
            binding.chatbotTv.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));

            binding.toolsIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.tools));
            binding.toolsTv.setTextColor(getApplicationContext().getResources().getColor(R.color.gray));

            binding.historyIcon.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.history_active));
            binding.historyTv.setTextColor(getApplicationContext().getResources().getColor(R.color.green));


        });

        // Does nothing until a listener has been registered. Each press flips isSpeaking: starting
        // speech shows the volume icon and stopping shows the volume_cancel icon.
        binding.speak.setOnClickListener(view -> {

            hideKeyboard();

            if (speakListener != null) {
                if (!isSpeaking) {
                    isSpeaking = true;
                    speakListener.onSpeak();
                    binding.speak.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.volume));
                } else {
                    isSpeaking = false;
                    speakListener.onStopSpeaking();
                    binding.speak.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.volume_cancel));
                }
            }

        });

        binding.creditLayout.setOnClickListener(view -> {
            // Today's count comes from getDayQueries for Utils.getDate(). When it is 0 and the
            // reward-ad preference is on, the tap goes to the listener as an offer. Any other
            // count, such as 3, or a 0 with the preference off, opens the purchase screen.
            if (prefManager.getDayQueries(Utils.getDate()) == 0) {
                if (prefManager.getRewardAd()) {
                    speakListener.onOfferClick();
                } else {
                    startActivity(new Intent(MainActivity.this, InAppActivity.class));
                }
            } else {
                startActivity(new Intent(MainActivity.this, InAppActivity.class));
            }
        });

        // Builds the model sheet on first use, and the isAdded check keeps a second tap from
        // showing it twice.
        binding.model.setOnClickListener(view -> {
            if (modelBottomSheet == null) {
                initModelBottomSheet();
            }
            if (!modelBottomSheet.isAdded()) {
                modelBottomSheet.show(getSupportFragmentManager(), "modelBottomSheet");
            }
        });


    }

    /**
     * Shares a plain-text recommendation through a chooser; any exception is printed and the tap
     * has no other effect.
     */
    final void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String app_url = "\nLet me recommend you this application\n\n"
                    + "https://play.google.com/store/apps/details?id=com.mitadex.chatbot.aiassisant\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, app_url);
            startActivity(Intent.createChooser(intent, "Choose One"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Show popup for app update

    private void showAppUpdatePopup(boolean shouldPresentUpdatePopUp, boolean shouldPresentForceUpdate) {
        // The force flag wins: it hides "not now", makes the dialog non-cancelable and returns.
        // Otherwise the dialog shows only if the regular flag is set, so with both flags false
        // nothing appears. The update button opens the store page and leaves the dialog open.
        View view = LayoutInflater.from(this).inflate(R.layout.custom_update_dialogue, null);
        View update = view.findViewById(R.id.update);

        update.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
            }
        });


        View notNow = view.findViewById(R.id.notNow);

        notNow.setOnClickListener(v -> {
            // Refers to the dialog field, which is assigned below before the view can be shown and
            // clicked.
            dialog.cancel();
        });

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this);

        alertDialogBuilderUserInput.setView(view);

        if (shouldPresentForceUpdate) {
            notNow.setVisibility(View.GONE);
            alertDialogBuilderUserInput.setCancelable(false);
            dialog = alertDialogBuilderUserInput.create();
            showDialogue();
            return;
        }

        if (shouldPresentUpdatePopUp) {
            dialog = alertDialogBuilderUserInput.create();
            showDialogue();
        }


    }

    // Check and request alarm permissions

    public void checkAndRequestAlarmPermissions() {
        // On Android 12 and later, without exact-alarm permission, asks the user first: "Yes"
        // opens the system settings screen for this package and "No" does nothing. In every other
        // case it schedules alarm 102 immediately.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog
                    .setMessage("You need to give alarm permission to continue. Do you want to give this permission?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                        }
                    });
            dialog.show();
        } else {
            // Permission granted; proceed with setting the alarm

            setAlarm(102);
        }
    }

    // Fetch app info like if needed to show update popup

    public void fetchAppInfo() {
        // Reads the whole database root once as a single-value event and uses only its
        // AppVersionAndroid child.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance()
                .getReference();

        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.exists()) {
                    boolean shouldPresentUpdatePopUp = Boolean.TRUE.equals(snapshot.child("AppVersionAndroid").child("shouldPresentUpdatePopUp").getValue(Boolean.class));
                    boolean shouldPresentForceUpdate = Boolean.TRUE.equals(snapshot.child("AppVersionAndroid").child("shouldPresentForceUpdate").getValue(Boolean.class));
                    String criticalVersionForForceUpdate = snapshot.child("AppVersionAndroid").child("criticalVersionForForceUpdate").getValue(String.class);
                    String currentVersionForRegularUpdate = snapshot.child("AppVersionAndroid").child("currentVersionForRegularUpdate").getValue(String.class);

                    PackageInfo pInfo = null;
                    String version = "";
                    try {
                        // Takes the installed versionName; if the lookup fails, version keeps its
                        // initial value.
                        pInfo = getPackageManager().getPackageInfo
                                (getPackageName(), 0);
                        version = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    if (criticalVersionForForceUpdate != null && currentVersionForRegularUpdate != null) {

                        // Considers the popup when the installed version is below either
                        // threshold. For example, installed 2.1 with critical 2.0 and regular 2.3
                        // passes because 2.1 < 2.3, and the two database flags then decide whether
                        // the dialog is forced, optional or not shown.
                        if (compareVersionStrings(version, criticalVersionForForceUpdate) < 0 || compareVersionStrings(version, currentVersionForRegularUpdate) < 0) {
                            showAppUpdatePopup(shouldPresentUpdatePopUp, shouldPresentForceUpdate);
                        }
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d(TAG, "onCancelled: " + error.getMessage());
            }
        });
    }

    // Hide keyboard

    public void hideKeyboard() {
        // Only when a view has focus
        View view = this.getCurrentFocus();
        // Does nothing when no view has focus, because there is no window token to close the
        // keyboard against.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Looks each fragment up by tag first, so that after the activity is recreated the instances
     * the FragmentManager restored are reused instead of being added again. Only missing ones are
     * added. Tools and history are always hidden and currentVisible is reset to "chat", leaving
     * the chat fragment on screen.
     */
    public void loadFragments() {

        fragmentManager = getSupportFragmentManager();
        chatBotFragment = (ChatBotFragment) fragmentManager.findFragmentByTag("Fragment1");
        toolsFragment = (ToolsFragment) fragmentManager.findFragmentByTag("Fragment2");
        historyFragment = (HistoryFragment) fragmentManager.findFragmentByTag("Fragment3");

        transaction = fragmentManager.beginTransaction();

        if (chatBotFragment == null) {
            chatBotFragment = new ChatBotFragment();
            transaction.add(R.id.frame_layout, chatBotFragment, "Fragment1");
        }

        if (toolsFragment == null) {
            toolsFragment = new ToolsFragment();
            transaction.add(R.id.frame_layout, toolsFragment, "Fragment2");
        }

        if (historyFragment == null) {
            historyFragment = new HistoryFragment();
            transaction.add(R.id.frame_layout, historyFragment, "Fragment3");
        }

        currentVisible = "chat";

        transaction.hide(historyFragment);
        transaction.hide(toolsFragment);
        transaction.commit();

    }

    public void makeList() {
        // Parse the JSON data using Gson
        Gson gson = new Gson();
        // Deserializes the JSON array into a List of Category, using an anonymous TypeToken
        // subclass so the generic element type survives erasure.
        Constants.categories = gson.fromJson(readTextFileFromRaw(), new TypeToken<List<Category>>() {
        }.getType());
    }

    /**
     * Does not call super, so back never closes the activity directly; only the exit dialog's
     * close button calls finish.
     */
    @Override
    public void onBackPressed() {
        showNativeAd();
    }

    // Billing callbacks

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Logs the error message only when a Throwable is supplied; the error code itself is not
     * logged.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d(TAG, "onBillingError: ");
        if (error != null) {
            Log.d(TAG, "onBillingError: " + error.getMessage());
        }
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onRequestPermissionsResult(int pRequestCode, String[] pPermissions, int[] pGrantResults) {
        // Starts from a map with POST_NOTIFICATIONS marked granted and overwrites it with the real
        // results. An empty result array, which the system returns for an interrupted request,
        // skips the check. A denial opens the explain dialog.
        if (PERMISSION_CODE == pRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Map<String, Integer> result = new HashMap<>();
                result.put(Manifest.permission.POST_NOTIFICATIONS, PackageManager.PERMISSION_GRANTED);
                if (pGrantResults.length > 0) {
                    for (int i = 0; i < pPermissions.length; i++) {
                        result.put(pPermissions[i], pGrantResults[i]);
                    }
                    if (result.get(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        explain(getResources().getString(R.string.you_need_some_mandatory));
                    }
                }
            }
        }

        // Passes the result on so fragments that made their own requests still receive it.
        super.onRequestPermissionsResult(pRequestCode, pPermissions, pGrantResults);
    }

    /**
     * Runs on every return to the screen: it refreshes the counter, and for premium users it hides
     * the chat and tools banners, cancels alarm 102 and hides the credit layout.
     */
    @Override
    protected void onResume() {
        super.onResume();


        updateText();

        if (prefManager.getIsPremium()) {
            chatBotFragment.hideBannerAd();
            toolsFragment.hideBannerAd();
        }

        if (prefManager.getIsPremium()) {
            refreshAlarmManager.cancelAlarm(102);
            binding.creditLayout.setVisibility(View.GONE);
        } else {
            binding.creditLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Builds a new processor on every start, paired with the release in onStop.
        initBillingProcess();
        Log.d(TAG, "onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        if (bp != null) {
            bp.release();
        }
    }

    /**
     * Opens the given address with ACTION_VIEW.
     */
    public void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    // Read the tools list from the raw resources

    public String readTextFileFromRaw() {
        // Lines are appended without separators, which suits JSON because newlines are only
        // whitespace there. On IOException, whatever was read so far is returned.
        StringBuilder content = new StringBuilder();
        try {
            Resources resources = getResources();
            InputStream inputStream = resources.openRawResource(R.raw.tools);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }

            reader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    // Set Alarm

    public void setAlarm(int requestCode) {
        // Get current date
        Calendar currentDate = Calendar.getInstance();

        // Set the time of the alarm to 00:00
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        // Moves the calendar to midnight at the start of today; milliseconds keep their current
        // value.
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);

        // Premium users get the alarm with this request code cancelled instead of scheduled.
        if (prefManager.getIsPremium()) {
            refreshAlarmManager.cancelAlarm(requestCode);
        } else {
            refreshAlarmManager.setAlarm(requestCode, currentDate);
        }

    }

    /**
     * A new registration replaces the previous listener, so only one receiver gets speak and offer
     * events.
     */
    public void setSpeakListener(SpeakListener speakListener) {
        this.speakListener = speakListener;
    }

    public void showDialogue() {
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The attributes are copied after show(), once the window exists, and only the width is
        // changed before writing them back.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        // Set the width to 90% of the screen width
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    // Show Native Ad

    public void showNativeAd() {
        // A new binding is inflated on every back press, so the listeners below are attached to
        // that dialog only.
        customCloseDialogueBinding = CustomCloseDialogueBinding.inflate(getLayoutInflater());
        if (!prefManager.getIsPremium() && prefManager.getCloseNaiveAd()) {
            customCloseDialogueBinding.adLayout.setVisibility(View.VISIBLE);
            customCloseDialogueBinding.myTemplate.setVisibility(View.GONE);

            //Load Native Ad
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad));

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // Hides the current fragment's banner while the dialog shows a native
                            // ad, so the two are not on screen together.
                            switch (currentVisible) {
                                case "chat":
                                    chatBotFragment.hideBannerAd();
                                    break;
                                case "tools":
                                    toolsFragment.hideBannerAd();
                                    break;
                                case "history":
                                    historyFragment.hideBannerAd();
                                    break;
                            }
                            customCloseDialogueBinding.myTemplate.setVisibility(View.VISIBLE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                                    .withMainBackgroundColor(new ColorDrawable(Color.parseColor("#FFFFFF")))
                                    .build();
                            TemplateView template = customCloseDialogueBinding.myTemplate;


                            template.setStyles(styles);
                            template.setNativeAd(nativeAd);

                            // Assign native ad object to our NativeAd instance.
                            loadedNativeAd = nativeAd;

                            // If the activity was destroyed while the ad loaded, the ad is
                            // destroyed and the field cleared instead of keeping the ad alive.
                            if (isDestroyed()) {
                                loadedNativeAd = null;
                                nativeAd.destroy();
                                return;
                            }
                        }
                    });

            AdLoader adLoader =
                    builder.withAdListener(
                                            new AdListener() {
                                                // A failed load is ignored: the template stays
                                                // hidden and the dialog still offers its two
                                                // buttons.
                                                @Override
                                                public void onAdFailedToLoad(LoadAdError adError) {
                                                }
                                            })
                                    .withNativeAdOptions(new NativeAdOptions.Builder()

                                            .build())
                                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            customCloseDialogueBinding.adLayout.setVisibility(View.GONE);
        }

        // Staying in the app destroys the ad, restores the banner of the fragment named by
        // currentVisible and dismisses the dialog.
        customCloseDialogueBinding.cancel.setOnClickListener(v -> {

            if (loadedNativeAd != null) {
                loadedNativeAd.destroy();
            }

            switch (currentVisible) {
                case "chat":
                    chatBotFragment.showBannerAd();
                    break;
                case "tools":
                    toolsFragment.showBannerAd();
                    break;
                case "history":
                    historyFragment.showBannerAd();
                    break;
            }

            closeDialogue.dismiss();
        });

        // Leaving destroys the ad, dismisses the dialog and finishes the activity.
        customCloseDialogueBinding.close.setOnClickListener(v -> {
            if (loadedNativeAd != null) {
                loadedNativeAd.destroy();
            }
            closeDialogue.dismiss();
            finish();
        });


        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this);

        alertDialogBuilderUserInput.setView(customCloseDialogueBinding.getRoot());

        // Non-cancelable, so an outside tap or another back press cannot close it; one of the two
        // buttons must be used.
        alertDialogBuilderUserInput.setCancelable(false);
        closeDialogue = alertDialogBuilderUserInput.create();
        closeDialogue.show();
    }

    public void showSpeaker(boolean show) {
        binding.speak.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets only the state and the icon without calling the listener, so the next tap on the
     * speaker starts speech again.
     */
    public void stopSpeaking() {
        isSpeaking = false;
        binding.speak.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.volume_cancel));
    }

    public void updateLocale() {

        Locale locale;
        // "zh-TW" maps to Locale.TRADITIONAL_CHINESE because passing that string to the Locale
        // constructor would treat the whole string as a language code.
        if (getSavedLanguageCode().equals("zh-TW")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = new Locale(getSavedLanguageCode());
        }

        // Sets both the JVM default locale and the resource configuration; views inflated before
        // this call keep their old strings.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void updateText() {
        // Shows today's query count from the preferences, keyed by Utils.getDate(), so the number
        // changes when the date changes.
        binding.count.setText(String.valueOf(prefManager.getDayQueries(Utils.getDate())));
    }
}
