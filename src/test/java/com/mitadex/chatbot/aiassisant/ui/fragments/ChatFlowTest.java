/*
 * Robolectric tests of the chat screen: ChatBotFragment, tagged "Fragment1", inside MainActivity.
 * They cover voice, typed and suggestion-chip input, per-reply actions, the credit count in
 * R.id.count, reward dialogs, premium upgrade and network failures. start() seeds today's credits
 * before building the activity, and the helpers read adapter positions where each user message is
 * followed by its reply (0 and 1, then 2 and 3). A custom TextToSpeech shadow makes speaking state
 * observable. One test points the reply backend at a local HTTP server through a system property.
 */
package com.mitadex.chatbot.aiassisant.ui.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.TestSupport;
import com.mitadex.chatbot.aiassisant.database.AppDatabase;
import com.mitadex.chatbot.aiassisant.database.ChatDao;
import com.mitadex.chatbot.aiassisant.models.Chat;
import com.mitadex.chatbot.aiassisant.ui.activities.InAppActivity;
import com.mitadex.chatbot.aiassisant.ui.activities.MainActivity;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.mitadex.chatbot.aiassisant.utils.Utils;
import com.mitadex.chatbot.aiassisant.utils.retrofit.RetrofitClint;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatFlowTest.Tts.class, qualifiers = "w360dp-h1600dp")
public class ChatFlowTest {
    /**
     * Set by start(); the controller is kept for lifecycle calls such as pause and resume.
     */
    ActivityController<MainActivity> c;
    MainActivity a;
    ChatBotFragment f;

    /** Robolectric's TextToSpeech never reports speaking; this one does from speak() until stop(). */
    @Implements(TextToSpeech.class)
    public static class Tts extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // True after any speak() until stop(), since the last spoken text stays set.
            return getLastSpokenText() != null && !isStopped();
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private void start(int credits) {
        // A negative value keeps whatever count TestSupport.reset() leaves, which the tests show
        // as 5.
        if (credits >= 0) new PrefManager(RuntimeEnvironment.getApplication()).setDayQueries(Utils.getDate(), credits);
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        f = (ChatBotFragment) a.getSupportFragmentManager().findFragmentByTag("Fragment1");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void await(BooleanSupplier c) throws InterruptedException {
        // Up to 200 rounds of 100 ms looper time plus 50 ms real sleep; the final assert re-checks
        // so a timeout fails.
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(c.getAsBoolean());
    }

    private void send(String text) {
        f.binding.searchEt.setText(text);
        f.binding.send.performClick();
    }

    private View item(int pos) {
        // Returns null for positions not currently laid out, which text() turns into "".
        RecyclerView.ViewHolder h = f.binding.chatRecycler.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    private String text(int pos) {
        View v = item(pos);
        return v == null ? "" : ((TextView) v.findViewById(R.id.message)).getText().toString();
    }

    private boolean replied(int pos, String said) {
        // Separates a finished reply from the "Loading" placeholder by its echo prefix and
        // trailing newline.
        return text(pos).startsWith("You said: " + said + "\n");
    }

    private String count() {
        return ((TextView) a.findViewById(R.id.count)).getText().toString();
    }

    private void click(int pos, int id) {
        item(pos).findViewById(id).performClick();
    }

    /**
     * Forces measure and layout at the current size, so rebound view holders show updated icons
     * before they are read.
     */
    private void layout() {
        RecyclerView r = f.binding.chatRecycler;
        r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
    }

    private int items() {
        return f.binding.chatRecycler.getAdapter().getItemCount();
    }

    /**
     * Identifies which dialog is up by requiring the newest shown dialog to contain the given
     * view.
     */
    private static Dialog dialog(int viewId) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing() && d.findViewById(viewId) != null);
        return d;
    }

    private int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private Class<?> started() throws ClassNotFoundException {
        Intent i = shadowOf(a).getNextStartedActivity();
        return Class.forName(i.getComponent().getClassName());
    }

    @Test
    public void chatAnswersCountsAndStores() throws Exception {
        start(-1);
        assertEquals("5", count());
        // Send with an empty box starts speech recognition; the recognized text fills the box.
        f.binding.send.performClick();
        Intent speech = shadowOf(a).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("hello there")));
        shadowOf(a).receiveResult(speech, Activity.RESULT_OK, heard);
        assertEquals("hello there", f.binding.searchEt.getText().toString());
        f.binding.send.performClick();
        assertEquals("Loading", f.adapterMessages.get(1).getContent());
        await(() -> replied(1, "hello there"));
        assertEquals("hello there", text(0));
        // One answered message costs one credit: 5 becomes 4.
        assertEquals("4", count());
        assertNull(ShadowDialog.getLatestDialog());
        ChatDao dao = AppDatabase.getInstance(a).chatDao();
        // The first message creates a chat titled with it. The next reply updates that same row,
        // so the id matches and there is still one chat.
        Chat chat = dao.getMostRecentItem();
        assertEquals("hello there", chat.getTitle());
        assertTrue(chat.getMessagesJson().contains("You said: hello there"));
        send("second one");
        await(() -> replied(3, "second one"));
        assertTrue(text(3).contains("4 messages"));
        assertEquals("3", count());
        assertEquals(1, dao.getAll().size());
        Chat updated = dao.getMostRecentItem();
        assertEquals(chat.getId(), updated.getId());
        assertTrue(updated.getMessagesJson().contains("You said: second one"));
        // After the second reply, with 3 credits left, a dialog containing notNow is showing.
        dialog(R.id.notNow);
        a.findViewById(R.id.history_tab).performClick();
        idle();
        View history = a.getSupportFragmentManager().findFragmentByTag("Fragment3").getView();
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void suggestionChipSendsItsText() throws Exception {
        start(-1);
        RecyclerView chips = f.binding.suggestionRecycler;
        TextView chip = chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt);
        String said = chip.getText().toString();
        assertTrue(Arrays.asList(Constants.suggestions).contains(said));
        chip.performClick();
        await(() -> replied(1, said));
        assertEquals(said, text(0));
        // Sending a suggestion hides the suggestion list.
        assertEquals(View.GONE, chips.getVisibility());
    }

    @Test
    public void replyActions() throws Exception {
        start(-1);
        send("act on me");
        await(() -> replied(1, "act on me"));
        String reply = text(1);
        click(1, R.id.copyImage);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reply, cm.getPrimaryClip().getItemAt(0).getText().toString());

        ResolveInfo share = new ResolveInfo();
        share.activityInfo = new ActivityInfo();
        share.activityInfo.packageName = "com.example.share";
        share.activityInfo.name = "Share";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), share);
        click(1, R.id.shareImage);
        // The share intent is read only after two rounds of queued work.
        idle();
        idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(reply, sent.getStringExtra(Intent.EXTRA_TEXT));

        click(1, R.id.reportImage);
        // Confirming a report shows a toast and writes the reply under "reported_messages" in
        // Firebase, which a single-value read then checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        Object[] stored = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("reported_messages").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) {
                stored[0] = s.getValue(Map.class);
            }

            public void onCancelled(DatabaseError e) {
            }
        });
        idle();
        assertTrue(((Map<?, ?>) stored[0]).containsValue(reply));

        ShadowTextToSpeech tts = shadowOf(f.textToSpeech);
        click(1, R.id.speakImage);
        assertEquals(reply, tts.getLastSpokenText());
        layout();
        // While speaking, the row icon is stop; a second tap stops speech without queuing another
        // utterance.
        assertEquals(R.drawable.stop, icon(item(1).findViewById(R.id.speakImage)));
        click(1, R.id.speakImage);
        assertTrue(tts.isStopped());
        assertEquals(1, tts.getSpokenTextList().size());
        idle();

        // Regenerating reuses position 1, shows Loading again and costs a credit: 4 becomes 3,
        // with still two items.
        click(1, R.id.regenerateImage);
        assertEquals("Loading", f.adapterMessages.get(1).getContent());
        await(() -> "3".equals(count()) && replied(1, "act on me"));
        assertEquals(2, items());

        // A second send tap while the reply is pending stops it. Input is re-enabled, only the
        // user message is added (3 items), the count stays 3, and 300 ms plus idling shows no late
        // reply.
        send("stop me");
        f.binding.send.performClick();
        await(f.binding.searchEt::isEnabled);
        Thread.sleep(300);
        idle();
        assertEquals(3, items());
        assertEquals("stop me", text(2));
        assertEquals("3", count());
    }

    @Test
    public void speakerToggleStopsSpeech() throws Exception {
        start(-1);
        send("read this");
        await(() -> replied(1, "read this"));
        click(1, R.id.speakImage);
        ShadowTextToSpeech tts = shadowOf(f.textToSpeech);
        View speak = a.findViewById(R.id.speak);
        // After a reply is spoken, the speak toggle shows volume_cancel. The first tap switches it
        // to volume without stopping speech; the second restores volume_cancel and stops it.
        assertEquals(R.drawable.volume_cancel, icon(speak));
        speak.performClick();
        assertEquals(R.drawable.volume, icon(speak));
        assertFalse(tts.isStopped());
        speak.performClick();
        assertEquals(R.drawable.volume_cancel, icon(speak));
        assertTrue(tts.isStopped());
    }

    @Test
    public void offerAtTwoNoCreditAtZeroAndResendAfterReward() throws Exception {
        // With 3 credits, one reply leaves 2 and shows the watchAd1 offer dialog, which is closed.
        start(3);
        send("one");
        await(() -> replied(1, "one"));
        assertEquals("2", count());
        dialog(R.id.watchAd1).findViewById(R.id.close).performClick();
        // At zero credits, the message gets the no-credit text with a removeLimits button at
        // position 3, and InAppActivity is opened.
        new PrefManager(a).setDayQueries(Utils.getDate(), 0);
        send("two");
        idle();
        assertEquals(Utils.getNoCreditLocalizeMessage(a), text(3));
        assertEquals(View.VISIBLE, item(3).findViewById(R.id.removeLimits).getVisibility());
        assertEquals(InAppActivity.class, started());
        a.findViewById(R.id.creditLayout).performClick();
        // Watching the ad adds 2 credits and resends "two": its reply replaces position 3 and
        // leaves 2 - 1 = 1.
        dialog(R.id.watchAd1).findViewById(R.id.watchAd1).performClick();
        await(() -> replied(3, "two"));
        assertEquals("1", count());
        // At one credit, the notNow dialog is showing again.
        dialog(R.id.notNow);
    }

    @Test
    public void upgradeAfterNoCreditReenablesInput() throws Exception {
        start(0);
        send("two");
        idle();
        // At zero credits, sending disables input. Becoming premium and resuming leaves one item
        // and re-enables the box, send and scanner.
        assertFalse(f.binding.searchEt.isEnabled());
        new PrefManager(a).setIsPremium(true);
        c.pause().resume();
        assertEquals(1, items());
        assertTrue(f.binding.searchEt.isEnabled() && f.binding.send.isEnabled() && f.binding.scanner.isEnabled());
    }

    @Test
    public void earnMessagesFromCreditTap() throws Exception {
        // From zero, watchAd1 gives 2 credits. Reset to zero, watchAd2 gives 5. Neither adds chat
        // items.
        start(0);
        a.findViewById(R.id.creditLayout).performClick();
        dialog(R.id.watchAd1).findViewById(R.id.watchAd1).performClick();
        idle();
        assertEquals("2", count());
        new PrefManager(a).setDayQueries(Utils.getDate(), 0);
        a.findViewById(R.id.creditLayout).performClick();
        dialog(R.id.watchAd2).findViewById(R.id.watchAd2).performClick();
        idle();
        idle();
        assertEquals("5", count());
        assertEquals(0, items());
    }

    @Test
    public void failedAndEmptyRepliesKeepCount() throws Exception {
        // The current base URL is saved so finally can restore it. The server binds an ephemeral
        // port and answers every request with 500 and no body.
        String base = System.getProperty(RetrofitClint.BASE_URL_PROPERTY);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        server.start();
        try {
            System.setProperty(RetrofitClint.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            start(-1);
            send("hi");
            // A 500 reply leaves only the user message and re-enables input.
            await(() -> items() == 1 && f.binding.searchEt.isEnabled());
            assertEquals("hi", text(0));
            int port;
            // Takes a free port and closes its socket, so the next request is refused and the
            // "Network Error" toast appears.
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            System.setProperty(RetrofitClint.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
            send("again");
            await(() -> "Network Error! Please try again".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(f.binding.searchEt.isEnabled());
            assertEquals(2, items());
            // Neither failure costs a credit or saves a chat.
            assertEquals("5", count());
            assertNull(AppDatabase.getInstance(a).chatDao().getMostRecentItem());
        } finally {
            System.setProperty(RetrofitClint.BASE_URL_PROPERTY, base);
            server.stop(0);
        }
    }
}
