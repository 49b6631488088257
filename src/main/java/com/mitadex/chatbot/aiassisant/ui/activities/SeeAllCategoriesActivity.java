/*
 * Shows a two-column grid of tools for the Category passed as the "category" extra, or of every
 * tool in Constants.categories when that category is named "all". Tapping a tool opens
 * ToolActivity with the tool as an extra. For non-premium users with the banner flag on, a banner
 * ad is loaded and its container resized to the ad's height; the close-ad button opens
 * InAppActivity. The saved locale is applied before the layout is inflated.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.adapters.ToolAdapter;
import com.mitadex.chatbot.aiassisant.databinding.ActivitySeeAllCategoriesBinding;
import com.mitadex.chatbot.aiassisant.models.Category;
import com.mitadex.chatbot.aiassisant.models.Tool;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SeeAllCategoriesActivity extends AppCompatActivity {
    private static final String TAG = "SeeAllCategoriesActivit";
    ActivitySeeAllCategoriesBinding binding;

    ToolAdapter adapter;

    PrefManager prefManager;
    FirebaseAnalytics mFirebaseAnalytics;
    Category category;
    private String getSavedLanguageCode() {
        PrefManager pref = new PrefManager(this);

        return Constants.languageCodes.get(pref.getLanguage());
    }
    /**
     * Needs category already read from the intent and creates prefManager, which onCreate reads
     * afterwards, so init must run before the premium check.
     */
    private void init() {

        prefManager = new PrefManager(this);

        binding.title.setText(category.getName());
        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new GridLayoutManager(this, 2));

        // The name match ignores case. Tools are concatenated category by category, so a tool
        // listed in several categories appears more than once.
        if (category.getName().equalsIgnoreCase("all")) {
            List<Tool> temp = new ArrayList<>();

            for (Category item : Constants.categories) {
                temp.addAll(item.getTools());
            }

            adapter = new ToolAdapter(this, temp, 1);
        } else {
            adapter = new ToolAdapter(this, category.getTools(), 1);
        }
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new ToolAdapter.OnItemClickListener() {
            @Override
            public void onClick(Tool tool) {

                // The tool goes to ToolActivity as an intent extra under "tool".
                startActivity(new Intent(SeeAllCategoriesActivity.this, ToolActivity.class).putExtra("tool", tool));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });
    }

    private void setListeners() {
        binding.closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Close banner ad");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
                mFirebaseAnalytics.logEvent("select_content", params);
                // Tapping close on the banner opens the subscription screen rather than hiding the
                // ad.
                startActivity(new Intent(SeeAllCategoriesActivity.this, InAppActivity.class));
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {

        finish();
        // Applies a fade in place of the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocale();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_see_all_categories);
        // Read before init, which uses the category's name and tools.
        category = getIntent().getParcelableExtra("category");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "SeeAllCategoriesScreen");
        mFirebaseAnalytics.logEvent("screen_view", params);

        init();
        setListeners();

        // Banner shown only to non-premium users with the banner flag on; otherwise the ad area is
        // hidden.
        if (!prefManager.getIsPremium()) {
            if (prefManager.getBannerAll()) {
                binding.adLayout.setVisibility(View.VISIBLE);

                adView = binding.adView;
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        try {
                            // Sizes the container to the ad's pixel height plus 1. Any exception
                            // here is only logged, and the container keeps its previous height.
                            binding.adContainer.getLayoutParams().height = adView.getAdSize().getHeightInPixels(SeeAllCategoriesActivity.this) + 1;
                            binding.adContainer.requestLayout();
                        } catch (Exception e) {
                            Log.d(TAG, "onAdLoaded: " + e.getMessage());
                        }

                    }
                });


            } else {
                binding.adLayout.setVisibility(View.GONE);
            }
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }

    }
    AdView adView;
    /**
     * Same locale switch as in InAppActivity: "zh-TW" maps to Locale.TRADITIONAL_CHINESE, other
     * codes become the language, and the default locale and resources are both updated.
     */
    public void updateLocale() {
        Locale locale;
        if (getSavedLanguageCode().equals("zh-TW"))
            locale = Locale.TRADITIONAL_CHINESE;
        else
            locale = new Locale(getSavedLanguageCode());

        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(
                configuration,
                resources.getDisplayMetrics());
    }

}
