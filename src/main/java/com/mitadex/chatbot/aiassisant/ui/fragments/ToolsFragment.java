/*
 * Shows the AI tool catalogue. A horizontal strip of category names, with an added All entry, sits
 * above a main list. That list shows either every category with its tools or a two-column grid for
 * a single category. Tapping a tool opens ToolActivity. For non-premium users with tool
 * interstitials enabled, PrefManager's app-open counter decides when an interstitial is loaded
 * first, with a loading dialog covering the wait. A banner is loaded in onViewCreated and shown or
 * hidden as the fragment is hidden or shown and around the interstitial. init, run from
 * onCreateView, sets up prefManager and the lists that the later steps read.
 */
package com.mitadex.chatbot.aiassisant.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.adapters.CategoryAdapter;
import com.mitadex.chatbot.aiassisant.adapters.CategoryTextAdapter;
import com.mitadex.chatbot.aiassisant.adapters.ToolAdapter;
import com.mitadex.chatbot.aiassisant.databinding.FragmentAiToolsBinding;
import com.mitadex.chatbot.aiassisant.models.Category;
import com.mitadex.chatbot.aiassisant.models.Tool;
import com.mitadex.chatbot.aiassisant.ui.activities.InAppActivity;
import com.mitadex.chatbot.aiassisant.ui.activities.SeeAllCategoriesActivity;
import com.mitadex.chatbot.aiassisant.ui.activities.ToolActivity;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends Fragment {
    /**
     * Host activity captured in onAttach. It is the context for adapters, intents, ads and
     * dialogs, and it runs the transition animations.
     */
    Activity activity;


    private static final String TAG = "ToolsFragment";
    PrefManager prefManager;
    FragmentAiToolsBinding binding;
    CategoryAdapter adapter;
    /**
     * Copy of Constants.categories, shown by the all-categories list.
     */
    List<Category> categories;
    /**
     * The same categories with an All entry at index 0, feeding the horizontal strip. Keeping it
     * as a separate list means the insertion changes neither Constants.categories nor the main
     * list.
     */
    List<Category> categories_txt;
    /**
     * Main-thread handler used to delay the first fill of the main list.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    AdView adView;
    /**
     * Holds an interstitial only between a successful load and its dismissal or show failure,
     * where it is set back to null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * A new dialog is created by each showLoadingDialogue call; hideDialogue dismisses whichever
     * one is current.
     */
    AlertDialog loadingDialogue;
    FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ai_tools, container, false);


        // Runs before the view is returned, so prefManager, analytics and the category strip exist
        // by the time onViewCreated loads the banner.
        init();

        binding.closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the close-banner tap as a SELECT_CONTENT event, then opens InAppActivity
                // rather than just hiding the banner.
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Close banner ad tools");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                startActivity(new Intent(activity, InAppActivity.class));
            }
        });

        return binding.getRoot();
    }


    private void init() {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        prefManager = new PrefManager(activity);


        categories = new ArrayList<>();
        categories_txt = new ArrayList<>();
        categories.addAll(Constants.categories);

        categories_txt.addAll(Constants.categories);
        // The All entry carries no tool list. setAdapter recognises it by name and shows the full
        // list instead, so its null tools never reach ToolAdapter.
        Category category = new Category(getResources().getString(R.string.all), null);
        categories_txt.add(0, category);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);

        binding.category.setLayoutManager(layoutManager);

        CategoryTextAdapter adapter = new CategoryTextAdapter(activity, categories_txt);
        binding.category.setAdapter(adapter);
        adapter.setOnItemClickListener(new CategoryTextAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, Category category, int position) {
                // Scroll so the tapped category ends up centered on screen
                int displayWidth = getResources().getDisplayMetrics().widthPixels;
                int itemWidth = view.getWidth();
                // Offset from the left edge that centres the item. Example: a 1080 px display and
                // a 200 px item give 540 - 100 = 440 px.
                int offset = displayWidth / 2 - itemWidth / 2;

                layoutManager.smoothScrollToPosition(binding.recycler, new RecyclerView.State(), position);
                // Runs straight after the smooth scroll request and places the tapped item at the
                // computed offset.
                layoutManager.scrollToPositionWithOffset(position, offset);

                setAdapter(category);
            }
        });

    }


    /**
     * Called when a show or hide transaction changes this fragment's visibility. Showing again
     * re-checks premium status and the banner flag instead of always revealing the ad.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // The fragment is now hidden
            hideBannerAd();
        } else {
            // The fragment is now visible
            showBannerAd();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBannerAd();

        // The main list is filled one second after the view is created. If a category is tapped
        // within that second, its grid is replaced by the all-categories list when the delayed
        // call runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setAllRecycler();
            }
        }, 1000);

    }

    public void setAdapter(Category category) {


        String all = getResources().getString(R.string.all);

        // Compares by display name, ignoring case. A real category whose name equals the localised
        // All string would also get the full list.
        if (category.getName().equalsIgnoreCase(all)) {
            setAllRecycler();
        } else {
            // The single-category view is a two-column grid. Tool taps here open ToolActivity
            // directly, with no interstitial and no counter update.
            binding.recycler.setLayoutManager(new GridLayoutManager(activity, 2));
            ToolAdapter adapter = new ToolAdapter(activity, category.getTools(), 1);
            binding.recycler.setAdapter(adapter);

            adapter.setOnItemClickListener(new ToolAdapter.OnItemClickListener() {
                @Override
                public void onClick(Tool tool) {

                    startActivity(new Intent(activity, ToolActivity.class).putExtra("tool", tool));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }
            });
            // The fall-down layout animation is applied only to the single-category grid.
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);
            binding.recycler.setLayoutAnimation(animation);
        }

    }

    public void setAllRecycler() {

        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        // A new CategoryAdapter and LinearLayoutManager replace whatever grid setAdapter
        // installed.
        adapter = new CategoryAdapter(activity, categories);
        binding.recycler.setAdapter(adapter);


        adapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onSeeAllClick(Category category) {
                startActivity(new Intent(activity, SeeAllCategoriesActivity.class).putExtra("category", category));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onToolClick(Tool tool) {

                // The interstitial path applies only when tool interstitials are on and the user
                // is not premium. Example with an interval of 3 and a counter of 0: three taps
                // raise the counter to 1, 2 and 3 and open tools directly. The fourth tap sees 3
                // >= 3 and loads an ad, and a successful load resets the counter to 0.
                if (prefManager.getToolsInter() && !prefManager.getIsPremium()) {
                    if (prefManager.getAppOpenCounter() >= prefManager.getOpenAdInterval()) {

                        loadInterstitialAd(tool);

                    } else {
                        int count = prefManager.getAppOpenCounter() + 1;
                        prefManager.setAppOpenCounter(count);
                        startActivity(new Intent(activity, ToolActivity.class).putExtra("tool", tool));
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                } else {
                    // The counter also rises when interstitials are off or the user is premium, so
                    // taps are counted on every path through this listener.
                    int count = prefManager.getAppOpenCounter() + 1;
                    prefManager.setAppOpenCounter(count);
                    startActivity(new Intent(activity, ToolActivity.class).putExtra("tool", tool));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            }
        });
    }

    public void loadBannerAd() {
        // The banner is loaded only for non-premium users with the tools banner flag set;
        // otherwise adLayout is left as it is here.
        if (!prefManager.getIsPremium() && prefManager.getBannerTools()) {
            binding.adLayout.setVisibility(View.VISIBLE);
            adView = binding.adView;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    try {
                        // Sizes the container to the loaded ad's pixel height plus one. Example: a
                        // 150 px ad gives a 151 px container. Any exception here is only logged.
                        AdSize adSize = adView.getAdSize();
                        int adHeight = adSize.getHeightInPixels(activity);
                        ViewGroup.LayoutParams layoutParams = binding.adContainer.getLayoutParams();
                        layoutParams.height = adHeight + 1;
                        binding.adContainer.requestLayout();
                    } catch (Exception e) {
                        Log.d(TAG, "onAdLoaded: " + e.getMessage());
                    }
                }
            });
        }

    }
    public void showBannerAd() {
        if (!prefManager.getIsPremium() && prefManager.getBannerTools()) {
            binding.adLayout.setVisibility(View.VISIBLE);
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }

    }
    /**
     * Hides the banner with no checks; used while the fragment is hidden and while an interstitial
     * is on screen.
     */
    public void hideBannerAd() {
        binding.adLayout.setVisibility(View.GONE);
        }
    public void loadInterstitialAd(Tool tool) {

        // The dialog cannot be cancelled by the user, so it stays up until hideDialogue runs in a
        // load callback.
        showLoadingDialogue();


        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the interstitial string resource. The tool is captured so that
        // each outcome can still open ToolActivity.
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.i(TAG, "onAdLoaded");
                        // The result can arrive after the fragment has left its activity.
                        // Returning here skips the counter, the dialog and the activity.
                        if (!isAdded()) return;
                        // The counter restarts only on a successful load. After a load failure it
                        // stays at or above the interval, so the next tool tap tries to load
                        // again.
                        prefManager.setAppOpenCounter(0);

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
                                // Dismissal and show failure both restore the banner (if still
                                // allowed) and then open the tool, so the user reaches it either
                                // way.
                                showBannerAd();
                                startActivity(new Intent(activity, ToolActivity.class).putExtra("tool", tool));
                                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                                showBannerAd();
                                startActivity(new Intent(activity, ToolActivity.class).putExtra("tool", tool));
                                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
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
                        // The callback is attached before show. The loading dialog and banner are
                        // removed so only the full-screen ad is visible.
                        hideDialogue();
                        hideBannerAd();
                        mInterstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On a load failure the dialog closes and the tool opens at once, without
                        // an ad.
                        mInterstitialAd = null;
                        Log.d(TAG, "Error: " + loadAdError.toString());
                        if (!isAdded()) return;
                        hideDialogue();
                        startActivity(new Intent(activity, ToolActivity.class).putExtra("tool", tool));
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    }
                });
    }

    public void showLoadingDialogue() {

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // Activity is not valid, so do not show the dialog.
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        View customLayout = inflater.inflate(R.layout.custom_loading, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(customLayout);
        builder.setCancelable(false);
        loadingDialogue = builder.create();
        // A transparent window background leaves only the custom loading layout visible.
        loadingDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogue.show();

    }

    public void hideDialogue() {
        // Does nothing when showLoadingDialogue returned early without creating a dialog, or when
        // the dialog is already dismissed.
        if (loadingDialogue != null && loadingDialogue.isShowing()) {
            loadingDialogue.dismiss();
        }
    }

}
