/*
 * Robolectric tests of the tools feature, following one tool from the tools tab (fragment tagged
 * "Fragment2") through SeeAllCategoriesActivity and ToolActivity to OutputActivity, then covering
 * recreation and destruction mid-flow, the All chip and category, the 1,000-character input
 * counter and PDF input. Screens are reached by reading started intents and building the next
 * activity from them. Replies arrive asynchronously, so waitFor and started alternate advancing
 * the main looper with real sleeps. tool() builds a ToolActivity from the raw tools JSON, and
 * texts() reads row labels from laid-out RecyclerView children.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.TestSupport;
import com.mitadex.chatbot.aiassisant.models.Category;
import com.mitadex.chatbot.aiassisant.models.Message;
import com.mitadex.chatbot.aiassisant.models.Tool;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.mitadex.chatbot.aiassisant.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class ToolsFlowTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void toolsTabToOutput() throws Exception {
        MainActivity main = toolsTab();
        List<String> names = new ArrayList<>();
        for (Category c : Constants.categories) names.add(c.getName());
        // The tab's chip list is Constants.categories with an All chip in front, while the list
        // shows only the three categories.
        assertEquals("[Writing, Business, Learning]", names.toString());
        View tools = main.getSupportFragmentManager().findFragmentByTag("Fragment2").getView();
        assertTrue(tools.isShown());
        assertEquals("[All, Writing, Business, Learning]", texts(tools.findViewById(R.id.category)));
        RecyclerView list = tools.findViewById(R.id.recycler);
        assertEquals("[Writing, Business, Learning]", texts(list));

        // Child 1 is the Business row; its see-all button opens that category, which lists three
        // tools.
        list.getChildAt(1).findViewById(R.id.seeAll).performClick();
        Intent seeAll = shadowOf(main).getNextStartedActivity();
        assertEquals(SeeAllCategoriesActivity.class.getName(), seeAll.getComponent().getClassName());
        SeeAllCategoriesActivity all = Robolectric.buildActivity(SeeAllCategoriesActivity.class, seeAll).setup().get();
        assertEquals("Business", all.binding.title.getText().toString());
        assertEquals("[Slogan, Business Bio, Startup Ideas]", texts(all.binding.recycler));

        ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler)).getChildAt(0).performClick();
        // The first tool in the Writing row is Essay.
        Intent toolIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("Essay", toolIntent.<Tool>getParcelableExtra("tool").getTitle());
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class, toolIntent).setup().get();
        assertEquals("What should the essay be about?", tool.binding.uploadTv.getText().toString());
        tool.binding.prompt.setText("solar power");
        // Generation runs asynchronously, so started() polls until the OutputActivity intent is
        // queued.
        tool.binding.generate.performClick();
        Intent outIntent = started(tool);
        // The prompt sent is the tool's template plus the input. "6 words" counts Write, an,
        // essay, about:, solar and power; "2 messages" counts the prompt and its reply.
        String reply = "You said: Write an essay about: solar power\n(6 words, 2 messages in this chat)";
        assertEquals(OutputActivity.class.getName(), outIntent.getComponent().getClassName());
        assertEquals(reply, outIntent.<Message>getParcelableExtra("output").getContent());
        assertEquals("Write an essay about: solar power", outIntent.<Message>getParcelableExtra("message").getContent());
        assertEquals("Essay", outIntent.<Tool>getParcelableExtra("tool").getTitle());

        OutputActivity out = Robolectric.buildActivity(OutputActivity.class, outIntent).setup().get();
        TextView text = out.binding.text;
        assertEquals(reply, text.getText().toString());
        PrefManager pm = new PrefManager(out);
        // Daily queries are stored under today's date key. Regenerating clears the text, refills
        // it with the same reply and leaves one query fewer.
        int left = pm.getDayQueries(Utils.getDate());
        out.binding.generate.performClick();
        assertEquals("", text.getText().toString());
        waitFor(() -> reply.equals(text.getText().toString()));
        assertEquals(left - 1, pm.getDayQueries(Utils.getDate()));

        out.binding.copyImage.performClick();
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reply, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also swaps the button icon to the copied state.
        assertEquals(R.drawable.clipboard_copied, shadowOf(out.binding.copyImage.getDrawable()).getCreatedFromResId());

        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "share.app";
        ri.activityInfo.name = "share.app.Share";
        // Registers a text/plain ACTION_SEND handler so the share has a target. The started intent
        // wraps the real send intent in EXTRA_INTENT.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), ri);
        out.binding.shareImage.performClick();
        Intent send = shadowOf(out).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(reply, send.getStringExtra(Intent.EXTRA_TEXT));

        out.binding.speakerImage.performClick();
        ShadowTextToSpeech tts = shadowOf(out.textToSpeech);
        assertEquals(reply, tts.getLastSpokenText());
    }

    @Test
    public void toolTapSurvivesRecreateWhileItsAdLoads() {
        // The app-open counter is set before launch. The test then taps a tool and recreates the
        // activity before queued work finishes; it only requires the new instance to be alive
        // after 500 ms of looper time.
        new PrefManager(ctx).setAppOpenCounter(3);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().binding.toolsTab.performClick();
        // Advances the looper clock by 1.1 s so the delayed tab switch completes, as toolsTab()
        // does.
        idle(1100);
        RecyclerView list = c.get().getSupportFragmentManager().findFragmentByTag("Fragment2").requireView().findViewById(R.id.recycler);
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler)).getChildAt(0).performClick();
        c.recreate();
        idle(500);
        assertFalse(c.get().isDestroyed());
    }

    @Test
    public void leavingWhileOutputAnimatesOpensNoOutputScreen() throws Exception {
        ActivityController<ToolActivity> c = Robolectric.buildActivity(ToolActivity.class, tool().getIntent()).setup();
        ToolActivity t = c.get();
        t.binding.prompt.setText("solar power");
        t.binding.generate.performClick();
        // Runs one task at a time, for at most 400 rounds of 10 ms, until the animator exists. The
        // test then stops while the animation is still running instead of letting idle() finish
        // it.
        for (int i = 0; i < 400 && t.animator == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
        }
        assertTrue(t.animator.isRunning());
        // Destroying the activity mid-animation and then running 5 s of queued work must not start
        // OutputActivity.
        c.pause().stop().destroy();
        idle(5000);
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    @Test
    public void allChipAndAllCategory() throws Exception {
        MainActivity main = toolsTab();
        View tools = main.getSupportFragmentManager().findFragmentByTag("Fragment2").getView();
        RecyclerView chips = tools.findViewById(R.id.category), list = tools.findViewById(R.id.recycler);
        // Child 3 is the Learning chip (after All); 500 ms lets the filtered list settle.
        chips.getChildAt(3).performClick();
        idle(500);
        assertEquals("[Summarize, Translate, Homework]", texts(list));
        chips.getChildAt(0).performClick();
        idle(500);
        assertEquals("[Writing, Business, Learning]", texts(list));

        // A category named "all" with null tools makes the screen list all nine tools in category
        // order, so index 8 is Homework.
        Intent i = new Intent(main, SeeAllCategoriesActivity.class).putExtra("category", new Category("all", null));
        SeeAllCategoriesActivity all = Robolectric.buildActivity(SeeAllCategoriesActivity.class, i).setup().get();
        assertEquals("[Essay, Email, Poem, Slogan, Business Bio, Startup Ideas, Summarize, Translate, Homework]",
                texts(all.binding.recycler));
        all.binding.recycler.getChildAt(8).performClick();
        assertEquals("Homework", shadowOf(all).getNextStartedActivity().<Tool>getParcelableExtra("tool").getTitle());
    }

    @Test
    public void typedInputLimit() throws Exception {
        ToolActivity t = tool();
        // The counter counts characters, not words, with grouping separators. Going over the limit
        // still leaves generate enabled.
        assertEquals("0 / 1,000", t.binding.wordCounter.getText().toString());
        assertFalse(t.binding.generate.isEnabled());
        t.binding.prompt.setText("a".repeat(1200));
        assertEquals("1,200 / 1,000", t.binding.wordCounter.getText().toString());
        assertTrue(t.binding.generate.isEnabled());
        // Once text is typed, attach shows a close icon and clears the prompt instead of opening
        // the picker, so no result intent is started.
        assertEquals(R.drawable.close, shadowOf(t.binding.attach.getDrawable()).getCreatedFromResId());
        t.binding.attach.performClick();
        assertEquals("", t.binding.prompt.getText().toString());
        assertEquals("0 / 1,000", t.binding.wordCounter.getText().toString());
        assertFalse(t.binding.generate.isEnabled());
        assertNull(shadowOf(t).getNextStartedActivityForResult());
    }

    @Test
    public void pdfInput() throws Exception {
        ToolActivity t = tool();
        attachPdf(t, "Plants turn light into sugar.");
        // Extracted PDF text ends with a newline: 29 characters plus the newline gives "30 /
        // 1,000".
        assertEquals("Plants turn light into sugar.\n", t.binding.prompt.getText().toString());
        assertEquals(View.VISIBLE, t.binding.pdfFile.getVisibility());
        assertEquals("30 / 1,000", t.binding.wordCounter.getText().toString());
        assertEquals(color(R.color.gray), t.binding.wordCounter.getCurrentTextColor());
        assertTrue(t.binding.generate.isEnabled());

        // The first attach tap drops the PDF and resets the counter; a second tap leaves the
        // prompt empty.
        t.binding.attach.performClick();
        assertEquals(View.GONE, t.binding.pdfFile.getVisibility());
        assertEquals("0 / 1,000", t.binding.wordCounter.getText().toString());
        t.binding.attach.performClick();
        assertEquals("", t.binding.prompt.getText().toString());

        // 130 repeats of the 10-character string is about 1,300 characters. The exact extracted
        // length is read back, formatted with %,d, and the counter turns red above 1,000.
        attachPdf(t, "Long text ".repeat(130));
        int n = t.binding.prompt.length();
        assertTrue(n > 1000);
        assertEquals(String.format("%,d / 1,000", n), t.binding.wordCounter.getText().toString());
        assertEquals(color(R.color.red), t.binding.wordCounter.getCurrentTextColor());
    }

    /**
     * Checks that attach starts a PDF content picker, writes a one-paragraph PDF with iText into
     * the cache dir, and delivers it as the picker's OK result.
     */
    private void attachPdf(ToolActivity t, String content) throws Exception {
        t.binding.attach.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(t).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("application/pdf", pick.intent.getType());
        File f = File.createTempFile("doc", ".pdf", ctx.getCacheDir());
        Document d = new Document();
        PdfWriter.getInstance(d, new FileOutputStream(f));
        d.open();
        d.add(new Paragraph(content));
        d.close();
        shadowOf(t).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    private MainActivity toolsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears intents started during launch, so later getNextStartedActivity calls see only
        // taps.
        shadowOf(main).clearNextStartedActivities();
        main.binding.toolsTab.performClick();
        idle(1100);
        return main;
    }

    private ToolActivity tool() {
        // Parses the raw tools JSON with Gson and passes the first tool of the third category as
        // the "tool" extra.
        Category[] cats = new Gson().fromJson(new InputStreamReader(ctx.getResources().openRawResource(R.raw.tools)), Category[].class);
        Intent i = new Intent(ctx, ToolActivity.class).putExtra("tool", cats[2].getTools().get(0));
        return Robolectric.buildActivity(ToolActivity.class, i).setup().get();
    }

    private int color(int id) {
        return ContextCompat.getColor(ctx, id);
    }

    /**
     * Reads only currently attached children, so rows scrolled off screen would be missing.
     */
    private static String texts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return out.toString();
    }

    /**
     * Advances the main looper clock by ms, running every task that becomes due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A one-element array lets the lambda keep the intent it popped.
     */
    private static Intent started(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * At most 200 rounds, each advancing 100 ms of looper time and sleeping 50 ms of real time so
     * background threads can post results. On the 201st check the test fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 200);
            idle(100);
            Thread.sleep(50);
        }
    }
}
