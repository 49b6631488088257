/*
 * Runs a walkthrough in a ViewPager, one page per entry in layouts. The page listener and the next
 * button both update currentPage, and both set the label to Continue on the last page and Next
 * otherwise. Skip stores the first-time flag as false and opens MainActivity. Next past the final
 * page stores the same flag and opens InAppActivity. Both exits pass from=walk, fade, and finish
 * this activity.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.adapters.MyViewPagerAdapter;
import com.mitadex.chatbot.aiassisant.databinding.ActivityWalkThroughBinding;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;

public class WalkThroughActivity extends AppCompatActivity {
    ActivityWalkThroughBinding binding;
    PrefManager prefManager;
    /**
     * Layout resource ids, one per page, shared by the adapter and both index checks.
     */
    private int[] layouts;

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps currentPage matched to swipes, so the next button advances from the page
            // actually shown.
            currentPage = position;

            if (currentPage == layouts.length - 1) {
                binding.generateTv.setText("Continue");
            } else {
                binding.generateTv.setText("Next");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };


    MyViewPagerAdapter myViewPagerAdapter;
    int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_walk_through);

        // Lets the window draw beyond screen decorations such as the status bar.
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        prefManager = new PrefManager(this);

        // Slows the pager's scroll animation by this factor.
        binding.viewpager.setScrollDurationFactor(8.0);

        // With zero layouts, the first Next tap sets currentPage to 1, which is not below 0, so it
        // goes straight to InAppActivity.
        layouts = new int[0];

        myViewPagerAdapter = new MyViewPagerAdapter(WalkThroughActivity.this, layouts);
        binding.viewpager.setAdapter(myViewPagerAdapter);
        binding.viewpager.addOnPageChangeListener(viewPagerPageChangeListener);

        binding.viewpager.setCurrentItem(0);
        // Set after setCurrentItem so the field matches the pager before any listener runs.
        currentPage = 0;

        setListeners();
    }

    public void setListeners() {
        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the flag before leaving so the walkthrough is marked as seen.
                prefManager.setIsFirstTime(false);
                startActivity(new Intent(WalkThroughActivity.this, MainActivity.class)
                        .putExtra("from", "walk"));
                WalkThroughActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                WalkThroughActivity.this.finish();
            }
        });

        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments first, then checks the bound. With three layouts, a tap on page 2
                // makes currentPage 3 and leaves the walkthrough.
                currentPage += 1;

                // Inside the range it scrolls with animation and updates the label. For three
                // layouts, index 2 shows Continue.
                if (currentPage < layouts.length) {
                    binding.viewpager.setCurrentItem(currentPage, true);

                    if (currentPage == layouts.length - 1) {
                        binding.generateTv.setText("Continue");
                    } else {
                        binding.generateTv.setText("Next");
                    }
                } else {
                    prefManager.setIsFirstTime(false);
                    startActivity(new Intent(WalkThroughActivity.this, InAppActivity.class)
                            .putExtra("from", "walk"));
                    WalkThroughActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    WalkThroughActivity.this.finish();
                }

            }
        });
    }

}
