/*
 * Robolectric tests of startup and MainActivity's surroundings: splash routing, the walkthrough
 * buttons, new chat, drawer intents, switching language, the back-key exit dialog, and an update
 * dialog driven by a Firebase database node. setUp resets static state and makes a preferences
 * handle for each test. tearDown restores the JVM default locale, because the language tests
 * change it. main() drains the intents started during launch, so started() and assertView see only
 * the intent fired by the action under test.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.database.FirebaseDatabase;
import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.TestSupport;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.mitadex.chatbot.aiassisant.utils.Utils;

import java.time.Duration;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    private Application app;
    private PrefManager prefs;
    /**
     * Captured when the test instance is created, before any test changes the default locale.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefManager(app);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main(Intent intent) {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // Intents started during setup are discarded here, so a later getNextStartedActivity
        // returns the action's own intent.
        shadowOf(m).clearNextStartedActivities();
        return m;
    }

    private static Intent started(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private Intent launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // 1.1 seconds of looper time is past the splash delay, after which the splash must be
        // finishing and have started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(s.isFinishing());
        return shadowOf(s).getNextStartedActivity();
    }

    /**
     * With fresh preferences the launcher routes to the walkthrough. After the first-time flag is
     * cleared and 3 queries are stored for today, it routes to MainActivity, which shows the chat
     * tab, hides the other two and displays the count 3.
     */
    @Test
    public void launcherOpensWalkthroughFirstThenMainWithChatTabAndCount() {
        assertEquals(WalkThroughActivity.class.getName(), launch().getComponent().getClassName());
        prefs.setIsFirstTime(false);
        prefs.setDayQueries(Utils.getDate(), 3);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity m = main(next);
        assertTrue(m.chatBotFragment.isVisible());
        assertTrue(m.toolsFragment.isHidden() && m.historyFragment.isHidden());
        assertEquals("3", m.binding.count.getText().toString());
    }

    /**
     * Skip opens MainActivity and clears the first-time flag. Next, with no pages to step through,
     * opens InAppActivity; both close the walkthrough.
     */
    @Test
    public void walkthroughSkipOpensMainAndNextWithoutPagesOpensPremium() {
        WalkThroughActivity w = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        w.binding.skip.performClick();
        started(w, MainActivity.class);
        assertTrue(w.isFinishing());
        assertFalse(prefs.getIsFirstTime());
        w = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        w.binding.next.performClick();
        started(w, InAppActivity.class);
        assertTrue(w.isFinishing());
    }

    @Test
    public void newChatClearsTheConversation() throws Exception {
        MainActivity m = main(null);
        ((EditText) m.findViewById(R.id.search_et)).setText("Hello there");
        m.findViewById(R.id.send).performClick();
        // The current chat is set once the reply is stored, so the test waits for it for up to 200
        // rounds of 50 ms.
        for (int i = 0; i < 200 && Constants.currentChat.getValue() == null; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        RecyclerView chat = m.findViewById(R.id.chat_recycler);
        // Two items: the user's message and the reply.
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals(View.GONE, m.findViewById(R.id.logo).getVisibility());
        m.binding.newChat.performClick();
        idle();
        assertEquals(0, chat.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, m.findViewById(R.id.logo).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.suggestion_recycler).getVisibility());
    }

    @Test
    public void drawerItemsFireTheirIntents() {
        MainActivity m = main(null);
        m.binding.icHamber.performClick();
        // One second of looper time lets the drawer's opening run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = m.getWindow().getDecorView(); // no frames are drawn here: draw one so the slide settles
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
        assertTrue(m.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));
        m.stubBinding.share.performClick();
        Intent share = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        // The shared text must carry the app's package id.
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.mitadex.chatbot.aiassisant"));
        m.stubBinding.rateUs.performClick();
        assertView(m, "play.google.com/store/apps/details?id=" + app.getPackageName());
        m.stubBinding.support.performClick();
        Intent mail = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        m.stubBinding.moreApps.performClick();
        assertView(m, "play.google.com/store/search?q=pub:");
        m.stubBinding.privacyIcon.performClick();
        assertView(m, "https://policies.example/privacy-policy");
        // The premium item opens the upgrade sheet, and its upgrade button must start
        // InAppActivity.
        m.stubBinding.getPremium.performClick();
        idle();
        DialogFragment sheet = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag("upgradeBottomSheet");
        sheet.getDialog().findViewById(R.id.upgrade).performClick();
        started(m, InAppActivity.class);
    }

    private static void assertView(Activity a, String url) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString(), i.getDataString().contains(url));
    }

    @Test
    public void languageSheetRelaunchesMainInChosenLanguage() {
        MainActivity m = main(null);
        m.stubBinding.language.performClick();
        idle();
        Dialog d = ((DialogFragment) m.getSupportFragmentManager().findFragmentByTag("languageBottomSheet")).getDialog();
        RecyclerView list = d.findViewById(R.id.recycler);
        // The dialog's list is measured and laid out by hand, tall enough that the "fr" row has a
        // bound view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(Constants.languageCodes.indexOf("fr")).itemView.performClick();
        d.findViewById(R.id.done).performClick();
        assertTrue(m.isFinishing());
        MainActivity again = main(started(m, MainActivity.class));
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", Locale.getDefault().getLanguage());
    }

    @Test
    public void savedTraditionalChineseGivesZhTwLocale() {
        // The language is stored as an index into Constants.languageCodes, not as the code itself.
        prefs.setLanguage(Constants.languageCodes.indexOf("zh-TW"));
        MainActivity m = main(null);
        // The "zh-TW" code must become language zh with region TW, not a single language tag.
        assertEquals(new Locale("zh", "TW"), m.getResources().getConfiguration().getLocales().get(0));
        assertEquals(new Locale("zh", "TW"), Locale.getDefault());
    }

    private static void back(Activity a) {
        // Sending both the down and up events delivers a complete back press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void backShowsExitDialogWithNativeAdStayAndClose() {
        MainActivity m = main(null);
        back(m);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TemplateView ad = d.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, ad.getVisibility());
        View cancel = d.findViewById(R.id.cancel);
        // Nonzero heights show that the ad, cancel and close views were actually laid out.
        assertTrue(ad.getHeight() > 0 && cancel.getHeight() > 0 && d.findViewById(R.id.close).getHeight() > 0);
        cancel.performClick();
        assertFalse(d.isShowing());
        assertFalse(m.isFinishing());
        back(m);
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.close).performClick();
        assertTrue(m.isFinishing());
    }

    /**
     * Writes the four update flags to the AppVersionAndroid node, launches MainActivity, and
     * returns the dialog it newly showed. It returns null when the latest dialog is unchanged,
     * missing, or not showing.
     */
    private static Dialog updateDialog(boolean popUp, boolean force, String critical, String regular) {
        Dialog before = ShadowDialog.getLatestDialog();
        FirebaseDatabase.getInstance().getReference().child("AppVersionAndroid").setValue(Map.of(
                "shouldPresentUpdatePopUp", popUp, "shouldPresentForceUpdate", force,
                "criticalVersionForForceUpdate", critical, "currentVersionForRegularUpdate", regular));
        main(null);
        Dialog d = ShadowDialog.getLatestDialog();
        return d == before || d == null || !d.isShowing() ? null : d;
    }

    @Test
    public void optionalUpdateDialogFromDatabaseFlags() {
        Dialog d = updateDialog(true, false, "1.0", "1.1");
        View notNow = d.findViewById(R.id.notNow);
        assertEquals(View.VISIBLE, notNow.getVisibility());
        notNow.performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void updateChoiceFollowsVersionsAndForceFlag() {
        // Critical 1.0.1 with force gives a dialog that has no notNow and cannot be cancelled;
        // critical 1.0 with regular 0.9, and 1 with 1.0.0, give no dialog.
        Dialog forced = updateDialog(true, true, "1.0.1", "1.0");
        assertEquals(View.GONE, forced.findViewById(R.id.notNow).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        assertNull(updateDialog(true, true, "1.0", "0.9"));
        assertNull(updateDialog(true, true, "1", "1.0.0"));
        // With the installed version set to 1.9, a regular version of 1.10 must count as newer, so
        // the versions compare part by part as numbers.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        assertNotNull(updateDialog(true, false, "1.9", "1.10"));
        Dialog before = ShadowDialog.getLatestDialog();
        // Without the two present flags, higher versions alone bring up no dialog.
        FirebaseDatabase.getInstance().getReference().child("AppVersionAndroid").setValue(Map.of(
                "criticalVersionForForceUpdate", "2.0", "currentVersionForRegularUpdate", "2.0"));
        main(null);
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
