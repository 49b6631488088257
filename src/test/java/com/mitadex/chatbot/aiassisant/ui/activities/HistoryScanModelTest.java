/*
 * Robolectric tests of MainActivity and ChatActivity flows: scanning text from a gallery image,
 * picking a model as a free or premium user, listing, reopening, renaming and deleting saved
 * chats, and the rate-us dialog. Every test begins with TestSupport.reset, so the database
 * singleton, the selected model and the current chat start fresh and the chat server is running.
 * Replies come back asynchronously and appear as "You said: ..." in the list; await waits for them
 * by pumping the main looper. The helpers locate views by fragment tag: Fragment1 is the chat tab
 * and Fragment3 is history.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.TestSupport;
import com.mitadex.chatbot.aiassisant.database.AppDatabase;
import com.mitadex.chatbot.aiassisant.database.ChatDao;
import com.mitadex.chatbot.aiassisant.models.Chat;
import com.mitadex.chatbot.aiassisant.models.Message;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.mitadex.chatbot.aiassisant.utils.Utils;
import com.mitadex.chatbot.aiassisant.utils.retrofit.RetrofitClint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryScanModelTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before the application is fetched, so each test sees an empty database, GPT-3.5
        // selected and no current chat.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Robolectric's MediaStore shadow hands back a blank 100x100 bitmap; decode the picked image instead. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Goes from the scanner button to the image sheet to the gallery, checks the pick intent, then
     * returns a PNG with drawn text. The recognized text must lead the list and be answered.
     * NATIVE graphics mode draws real glyphs into the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = RealGetBitmap.class)
    public void scanFromGalleryTurnsImageTextIntoAnsweredMessage() throws Exception {
        // Granted up front; the test expects the picker intent right after the gallery click.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity a = main();
        Fragment chat = a.getSupportFragmentManager().findFragmentByTag("Fragment1");
        View root = chat.requireView();
        root.findViewById(R.id.scanner).performClick();
        idle();
        Fragment sheet = chat.getChildFragmentManager().findFragmentByTag("imageBottomSheet");
        sheet.requireView().findViewById(R.id.gallery).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A 900x240 white canvas with 96 px black text at baseline 160 gives large, high-contrast
        // glyphs to recognize.
        Bitmap bmp = Bitmap.createBitmap(900, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(96);
        canvas.drawText("HELLO WORLD", 40, 160, p);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.example.gallery/images/1");
        // The resolver shadow serves these PNG bytes for the uri, which RealGetBitmap then opens.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the uri as the result of the recorded pick request, as if the user had chosen
        // the image.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        RecyclerView list = root.findViewById(R.id.chat_recycler);
        // The reply is handled on the main looper after the network call, so the test polls
        // instead of idling once.
        await(() -> texts(list).contains("You said: HELLO WORLD"));
        // startsWith checks that the recognized text is the first message, ahead of its reply.
        assertTrue(texts(list).startsWith("HELLO WORLD"));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());

        // The camera path is checked only as far as the capture intent; no photo result is
        // delivered.
        root.findViewById(R.id.scanner).performClick();
        idle();
        sheet.requireView().findViewById(R.id.camera).performClick();
        idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * With premium set before launch, choosing GPT-4o changes the global model, the toolbar label
     * and the icon, and no upgrade screen opens.
     */
    @Test
    public void premiumModelChoiceChangesModelAndToolbar() {
        new PrefManager(app).setIsPremium(true);
        MainActivity a = main();
        View sheet = openModelSheet(a);
        sheet.findViewById(R.id.gpt_4o).performClick();
        idle();
        assertEquals(Constants.GPT4oModel, Constants.Selected_Model);
        assertEquals("GPT-4o", a.binding.modelTxt.getText().toString());
        // getCreatedFromResId reports which drawable resource the icon was loaded from.
        assertEquals(R.drawable.gpt_4o, shadowOf(a.binding.modelIcon.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * A free user who taps either premium model is sent to InAppActivity and keeps GPT-3.5 as both
     * the model and the label.
     */
    @Test
    public void freeUserGetsPremiumScreenForGpt4AndGpt4oAndKeepsModel() {
        MainActivity a = main();
        View sheet = openModelSheet(a);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.gpt_4o_check).getVisibility());
        // Each click must start exactly one upgrade intent; getNextStartedActivity consumes it
        // before the next id is tried.
        for (int id : new int[]{R.id.gpt_4, R.id.gpt_4o}) {
            sheet.findViewById(id).performClick();
            idle();
            assertEquals(InAppActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(Constants.GPT3_5Model, Constants.Selected_Model);
            assertEquals("GPT-3.5", a.binding.modelTxt.getText().toString());
        }
    }

    @Test
    public void historyListsChatOpensItAndSavesTheContinuedConversation() throws Exception {
        ChatDao dao = AppDatabase.getInstance(app).chatDao();
        // The current time makes the date column read "Today", and the time is checked against the
        // same hh:mm a pattern.
        long time = System.currentTimeMillis();
        dao.insert(new Chat("Plan a trip", new Gson().toJson(Arrays.asList(
                new Message("user", "Plan a trip"), new Message("assistant", "Where to?"))), time));
        MainActivity a = main();
        View item = historyItem(a);
        assertEquals("Plan a trip", text(item, R.id.title));
        assertEquals(new SimpleDateFormat("hh:mm a").format(new Date(time)), text(item, R.id.time));
        assertEquals("Today", text(item, R.id.date));

        item.findViewById(R.id.chat).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The intent fired by the history item is reused to build ChatActivity, so the stored chat
        // travels in its extras.
        ChatActivity c = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertTrue(texts(c.binding.chatRecycler).contains("Where to?"));
        c.binding.searchEt.setText("Rome in May");
        c.binding.send.performClick();
        await(() -> texts(c.binding.chatRecycler).contains("You said: Rome in May"));
        // One row after sending shows that the continued conversation updated the existing chat
        // instead of adding a second one.
        assertEquals(1, dao.getAll().size());
        String saved = dao.getAll().get(0).getMessagesJson();
        // Passing the saved JSON as the message prints it if the assertion fails.
        assertTrue(saved, saved.contains("Where to?") && saved.contains("You said: Rome in May"));
    }

    /**
     * Opens a stored chat, then makes one send fail on the network. Next it uses up today's free
     * messages so input locks, and checks that a premium upgrade seen on resume unlocks it.
     */
    @Test
    public void continuedChatDropsFailedReplyAndTakesInputAfterUpgrade() throws Exception {
        ChatDao dao = AppDatabase.getInstance(app).chatDao();
        dao.insert(new Chat("Plan a trip", new Gson().toJson(Arrays.asList(
                new Message("user", "Plan a trip"), new Message("assistant", "Where to?"))), System.currentTimeMillis()));
        Intent open = new Intent(app, ChatActivity.class).putExtra("chat", dao.getMostRecentItem());
        ActivityController<ChatActivity> ctl = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatActivity c = ctl.get();
        String base = System.getProperty(RetrofitClint.BASE_URL_PROPERTY);
        // A port bound and then closed at once has nothing listening, so the request fails to
        // connect. RetrofitClint.getInstance rebuilds the client whenever this property changes,
        // so the next send uses this address.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty(RetrofitClint.BASE_URL_PROPERTY, "http://127.0.0.1:" + s.getLocalPort() + "/");
        }
        try {
            c.binding.searchEt.setText("Rome");
            c.binding.send.performClick();
            // The input field becomes enabled again once the failed request has been handled, so
            // that is the wait condition.
            await(c.binding.searchEt::isEnabled);
        } finally {
            // Restoring the address in finally lets the rest of the test reach the running server
            // even if await fails.
            System.setProperty(RetrofitClint.BASE_URL_PROPERTY, base);
        }
        // Two stored messages plus "Rome" make three; the failed reply adds no item.
        assertEquals(3, c.binding.chatRecycler.getAdapter().getItemCount());
        PrefManager pm = new PrefManager(app);
        // Zero queries under today's date key means no free messages are left, so the next send
        // should lock the input instead of posting.
        pm.setDayQueries(Utils.getDate(), 0);
        c.binding.searchEt.setText("Paris");
        c.binding.send.performClick();
        idle();
        assertFalse(c.binding.searchEt.isEnabled());
        pm.setIsPremium(true);
        // Pause and resume make the activity read the premium flag again; after that the list
        // holds four items and the input, send and scanner controls are all enabled.
        ctl.pause().resume();
        assertEquals(4, c.binding.chatRecycler.getAdapter().getItemCount());
        assertTrue(c.binding.searchEt.isEnabled() && c.binding.send.isEnabled() && c.binding.scanner.isEnabled());
    }

    /**
     * Long-press menu: rename edits the title in both the database and the list, and delete
     * removes the last chat and shows the empty state.
     */
    @Test
    public void historyOptionsRenameAndDelete() {
        ChatDao dao = AppDatabase.getInstance(app).chatDao();
        dao.insert(new Chat("Old name", "[]", System.currentTimeMillis()));
        MainActivity a = main();
        View item = historyItem(a);
        View options = popup(item);
        options.findViewById(R.id.rename).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText name = d.findViewById(R.id.name);
        // The rename dialog opens with the current title already filled in.
        assertEquals("Old name", name.getText().toString());
        name.setText("Trip plans");
        d.findViewById(R.id.save).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals("Trip plans", dao.getAll().get(0).getTitle());
        // historyItem fetches the row again, because the list rebinds after the rename.
        assertEquals("Trip plans", text(historyItem(a), R.id.title));

        popup(historyItem(a)).findViewById(R.id.delete).performClick();
        idle();
        assertTrue(dao.getAll().isEmpty());
        // With the only chat deleted, the no-history view is shown and the adapter is empty.
        View history = a.getSupportFragmentManager().findFragmentByTag("Fragment3").requireView();
        assertEquals(View.VISIBLE, history.findViewById(R.id.no_history).getVisibility());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /**
     * The first counted send shows no rate dialog and the second does. OK closes it, opens the
     * app's Play Store listing and marks the app as reviewed.
     */
    @Test
    public void rateDialogAfterCountedUsesOpensPlayStore() throws Exception {
        MainActivity a = main();
        send(a, "first question");
        assertFalse(rateShown());
        send(a, "second question");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(rateShown());
        d.findViewById(R.id.ok).performClick();
        idle();
        assertFalse(d.isShowing());
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(new PrefManager(app).getIsReviewed());
    }

    /**
     * Premium users get the rate dialog too. "Not now" closes it without marking the app reviewed,
     * resets the counter to 0 and starts nothing. Once reviewed, even a counter of 5 brings no new
     * dialog.
     */
    @Test
    public void rateDialogRules() throws Exception {
        PrefManager pm = new PrefManager(app);
        pm.setIsPremium(true);
        MainActivity a = main();
        send(a, "one");
        assertFalse(rateShown());
        send(a, "two");
        assertTrue(rateShown());
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.notNow).performClick();
        idle();
        assertFalse(d.isShowing());
        assertFalse(pm.getIsReviewed());
        assertEquals(0, pm.getCounter());
        assertNull(shadowOf(a).getNextStartedActivity());

        pm.setIsReviewed(true);
        pm.setCounter(5);
        send(a, "three");
        // assertSame proves that no newer dialog was created by the third send.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    /**
     * Grants notification permission before launch, then idles so fragment transactions and posted
     * work finish before the test continues.
     */
    private MainActivity main() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private View openModelSheet(MainActivity a) {
        a.binding.model.performClick();
        idle();
        return a.getSupportFragmentManager().findFragmentByTag("modelBottomSheet").requireView();
    }

    private View historyItem(MainActivity a) {
        a.binding.historyTab.performClick();
        idle();
        RecyclerView r = a.getSupportFragmentManager().findFragmentByTag("Fragment3").requireView().findViewById(R.id.recycler);
        // Position 0 is the single inserted chat; findViewHolderForAdapterPosition is null until
        // the list has laid out that row.
        return r.findViewHolderForAdapterPosition(0).itemView;
    }

    private View popup(View item) {
        item.findViewById(R.id.chat).performLongClick();
        idle();
        // A long press opens a PopupWindow, and its content view holds the rename and delete
        // items.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private void send(MainActivity a, String msg) throws Exception {
        View root = a.getSupportFragmentManager().findFragmentByTag("Fragment1").requireView();
        ((EditText) root.findViewById(R.id.search_et)).setText(msg);
        root.findViewById(R.id.send).performClick();
        RecyclerView list = root.findViewById(R.id.chat_recycler);
        // Returns only once the reply for this message has reached the chat list, so the counted
        // uses have been recorded before the next check.
        await(() -> texts(list).contains("You said: " + msg));
    }

    private static boolean rateShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The update dialog also has a notNow view, so this identifies a dialog by that button,
        // not by its type.
        return d != null && d.isShowing() && d.findViewById(R.id.notNow) != null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Joins the text of every visible TextView, EditText included, depth-first, one per line; an
     * invisible subtree adds an empty string.
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds with 50 ms sleeps, about 20 seconds, idling the main looper each time
        // so posted callbacks run. A final idle and assertTrue fail the test if the condition is
        // still false.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }
}
