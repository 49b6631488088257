/*
 * ViewPager that swaps its private scroller through reflection for one that stretches or shortens
 * page-change animations by scrollDurationFactor. The factor is read on every scroll, so
 * setScrollDurationFactor takes effect on the next page change.
 */
package com.mitadex.chatbot.aiassisant.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

    /**
     * 1 keeps the default timing; 2 turns a 200 ms scroll into 400 ms.
     */
    private double scrollDurationFactor = 1;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // The private field is looked up by name; if it cannot be found or set, construction
            // fails with IllegalStateException instead of continuing with the default scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The product is truncated to int: 250 ms × 0.5 gives 125, and 3 ms × 0.5
                    // gives 1.
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setScrollDurationFactor(double scrollDurationFactor) {
        this.scrollDurationFactor = scrollDurationFactor;
    }
}
