/*
 * Robolectric tests for the subscription screen, InAppActivity, driven through its view binding:
 * plan highlighting, price labels, purchase and restore when no purchase completes, the two policy
 * links, and how closing the screen updates the premium counter kept in PrefManager. Each test
 * starts from TestSupport.reset() and checks results through the shared PrefManager, looper idling
 * and Robolectric's toast and started-intent shadows.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.TestSupport;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Built on the Robolectric application, so it reads the same preferences the activity writes
     * during each test.
     */
    private final PrefManager pm = new PrefManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void premiumScreen() {
        InAppActivity a = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // At launch the yearly plan is the highlighted one.
        assertActive(a, false);
        assertEquals(pm.getWeeklyPrice() + " / week", a.binding.weeklyPrice.getText().toString());
        assertEquals(pm.getYearlyPrice() + " / year", a.binding.yearlyPrice.getText().toString());
        assertEquals("Save 88%", a.binding.saveYear.getText().toString());
        a.binding.weeklyPlan.performClick();
        assertActive(a, true);

        // With no purchase completing, start changes nothing: premium stays false, no toast
        // appears and the screen stays open. idle() first runs any posted callbacks so a late
        // result would still be caught.
        a.binding.start.performClick();
        idle();
        assertFalse(pm.getIsPremium());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.binding.restore.performClick();
        idle();
        assertEquals(a.getString(R.string.no_subscription_found), ShadowToast.getTextOfLatestToast());
        assertFalse(pm.getIsPremium());

        a.binding.privacy.performClick();
        // getNextStartedActivity pops started intents in order, so each link click is checked
        // against its own intent.
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policies.example/privacy-policy", privacy.getDataString());
        a.binding.term.performClick();
        Intent term = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, term.getAction());
        assertFalse(term.getDataString().isEmpty());

        a.binding.close.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void closeShowsInterstitialFromThirdVisit() {
        // Starting at 2, the first close raises the counter to 3 and finishes at once. The second
        // screen's close resets it to 1, and finishing waits until queued main-looper work runs.
        pm.setPremiumCounter(2);
        InAppActivity a = Robolectric.buildActivity(InAppActivity.class).setup().get();
        idle();
        a.binding.close.performClick();
        assertTrue(a.isFinishing());
        assertEquals(3, pm.getPremiumCounter());

        InAppActivity b = Robolectric.buildActivity(InAppActivity.class).setup().get();
        idle();
        b.binding.close.performClick();
        assertEquals(1, pm.getPremiumCounter());
        assertFalse(b.isFinishing());
        idle();
        assertTrue(b.isFinishing());
    }

    /**
     * Passing true expects the weekly badge and active background and the yearly ones inactive;
     * false expects the reverse. Backgrounds are compared by the resource id the drawable was
     * created from.
     */
    private static void assertActive(InAppActivity a, boolean weekly) {
        assertEquals(weekly ? View.VISIBLE : View.GONE, a.binding.isActive.getVisibility());
        assertEquals(weekly ? View.GONE : View.VISIBLE, a.binding.isActiveYearly.getVisibility());
        assertEquals(weekly ? R.drawable.inapp_active_bg : R.drawable.inapp_bg, shadowOf(a.binding.weeklyPlan.getBackground()).getCreatedFromResId());
        assertEquals(weekly ? R.drawable.inapp_bg : R.drawable.inapp_active_bg, shadowOf(a.binding.yearlyPlan.getBackground()).getCreatedFromResId());
    }

    /**
     * Runs tasks already due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
