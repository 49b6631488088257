/*
 * Runs one chat screen: typed, spoken, suggested or photographed text becomes a user message, is
 * posted with the whole conversation through Retrofit, and the reply replaces a "Loading" row in
 * the list. Two lists are kept in step: messages, sent to the API and headed by a system greeting,
 * and adapterMessages, the rows ChatAdapter draws. Chats are saved as Gson JSON in the Room
 * database and tracked through the shared Constants.currentChat LiveData. Free users spend a daily
 * query count that rewarded or interstitial ads refill, and the adapter's callbacks drive
 * completion, regeneration, speech, sharing and reporting.
 */
package com.mitadex.chatbot.aiassisant.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.adapters.ChatAdapter;
import com.mitadex.chatbot.aiassisant.adapters.SuggestionAdapter;
import com.mitadex.chatbot.aiassisant.database.AppDatabase;
import com.mitadex.chatbot.aiassisant.databinding.FragmentChatBotBinding;
import com.mitadex.chatbot.aiassisant.models.Chat;
import com.mitadex.chatbot.aiassisant.models.ChatBotCompletion;
import com.mitadex.chatbot.aiassisant.models.ChatBotResponse;
import com.mitadex.chatbot.aiassisant.models.Message;
import com.mitadex.chatbot.aiassisant.ui.activities.InAppActivity;
import com.mitadex.chatbot.aiassisant.ui.activities.MainActivity;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.mitadex.chatbot.aiassisant.utils.SpeakListener;
import com.mitadex.chatbot.aiassisant.utils.Utils;
import com.mitadex.chatbot.aiassisant.utils.retrofit.RetrofitClint;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SpeakListener so the host activity can reset the chat, stop speech and open the offer
 * dialog here, and OnUserEarnedRewardListener so each rewarded ad shown with this fragment as
 * listener credits queries through releaseReward.
 */
public class ChatBotFragment extends Fragment implements SpeakListener, OnUserEarnedRewardListener {
    private static final String TAG = "ChatBotFragment";
    /**
     * Request code sent with the camera intent and matched in onActivityResult to pick out the
     * camera result.
     */
    private static final int CAMERA_REQUEST = 1838;
    /**
     * Request code for the storage or media permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 32141;
    /**
     * Conversation sent to the API: a system greeting at index 0, then user and assistant turns.
     * It never holds the Loading placeholder or the no-credit notice; those go into
     * adapterMessages only.
     */
    List<Message> messages;
    FragmentChatBotBinding binding;
    /**
     * True from the moment a request is enqueued until completed() or a regenerate-stop clears it;
     * while true the send button acts as a stop button and the scanner button is ignored.
     */
    boolean isGenerating = false;
    ChatAdapter adapter;
    /**
     * Rows shown by ChatAdapter, without the system greeting. User rows added in this session are
     * the same Message objects as in messages, while assistant rows are separate placeholder
     * objects, so overwriting a placeholder never changes what is sent.
     */
    List<Message> adapterMessages;
    Gson gson;
    List<String> suggestionMessages;
    /**
     * Built on the first scanner tap and reused afterwards.
     */
    ImageBottomSheet imageBottomSheet;
    /**
     * Built on the first call to showWarningDialogue and reused afterwards.
     */
    private UpgradeBottomSheet upgradeBottomSheet;
    Activity activity;
    TextToSpeech textToSpeech;
    /**
     * Offer dialog; kept in a field so its button handlers, wired before the dialog is created,
     * can close it.
     */
    AlertDialog dialog;
    AlertDialog reviewDialogue;
    /**
     * Saved chat the lists belong to, or null for a conversation not yet stored; the first
     * successful reply creates it and later replies rewrite its JSON.
     */
    Chat chat;
    AdView adView;
    /**
     * Metadata for the MediaStore row that the camera writes its photo into.
     */
    ContentValues values;
    private TextRecognizer recognizer;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Kept in a field because the camera result arrives later in onActivityResult, which reads the
     * photo from here rather than from the returned intent.
     */
    private Uri imageUri;
    /**
     * Loaded interstitial, null until a load succeeds and again once it is dismissed or fails to
     * show; shared by the reward chain and the share flow.
     */
    private InterstitialAd mInterstitialAd;
    AppDatabase roomDatabase;
    /**
     * Loaded ads for the three rewarded steps of the chain; each is nulled after dismiss or a
     * failed show, so showAd never offers the same ad twice.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    private RewardedAd rewardedAd;
    private RewardedAd rewardedAd2;
    AlertDialog loadingDialogue;
    MainActivity mainActivity;
    PrefManager prefManager;
    /**
     * Request in flight; kept so the stop button and the regenerate toggle can cancel it, after
     * which onFailure runs with a "Canceled" message.
     */
    Call<ChatBotResponse> call;
    /**
     * Adapter position whose text is being read aloud, or -1 when nothing is; the utterance
     * listener resets it when speech ends.
     */
    int speaking_position = -1;
    /**
     * Ads still to be watched in the current offer: set to 1 or 2 by the offer dialog and lowered
     * by one in releaseReward for each credited ad.
     */
    int adCounter = 0;
    /**
     * Value of adCounter when showAd last ran; dismiss handlers compare the two to learn whether a
     * reward was earned during that ad.
     */
    int adCounterAtShow = 0;
    /**
     * True when the user picked the two-ad offer; releaseReward then grants 3 instead of 2 for the
     * last ad.
     */
    boolean doubleAd = false;
    /**
     * When false, showAd with no loaded ad starts the load chain instead of showing the "No Ad
     * Available" toast; the offer dialog sets it to false before each attempt.
     */
    boolean retry = false;
    /**
     * True while the request regenerates the last reply; the stop button then leaves the last row
     * in place so onFailure can restore the old text.
     */
    boolean isRegenerating = false;
    /**
     * Gallery picker for any image type; a cancelled pick gives a null Uri and is ignored,
     * otherwise the image takes the same OCR path as a camera photo but with isCamera false, so no
     * orientation step runs.
     */
    private final ActivityResultLauncher<String> imageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {

                    if (uri != null) {
                        convertImageIntoBitmap(uri, false);
                    }

                }
            });

    /**
     * Only the first recognition result, the best-ranked one, is used: it replaces the input text
     * and the cursor moves to its end so the user can edit before sending. requireNonNull throws
     * if the result carries no EXTRA_RESULTS list.
     */
    private final ActivityResultLauncher<Intent> speechRecognitionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent res = result.getData();
                    if (res != null) {
                        List<String> txt = res.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        binding.searchEt.setText(Objects.requireNonNull(txt).get(0));
                        binding.searchEt.setSelection(binding.searchEt.getText().length());
                    }
                }
            }
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // activity must already be set by onAttach, because init uses it for the database,
        // analytics, preferences and adapters; setListeners comes after init since its observer
        // and click handlers touch the lists and adapter that init creates.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_bot, container, false);

        init();

        setListeners();

        return binding.getRoot();
    }

    /**
     * Builds all per-view state: the two message lists with messages seeded by the system
     * greeting, the chat adapter and its callbacks, text-to-speech, the OCR recognizer, and a row
     * of four shuffled prompt suggestions in the user's language.
     */
    private void init() {
        gson = new Gson();
        roomDatabase = AppDatabase.getInstance(activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        messages = new ArrayList<>();
        adapterMessages = new ArrayList<>();
        suggestionMessages = new ArrayList<>();
        // Latin-script text recognizer, reused for every OCR request.
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        prefManager = new PrefManager(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.chatRecycler.setLayoutManager(layoutManager);
        // The greeting is the first API message only and is not added to adapterMessages, so a new
        // chat has no rows and the empty state stays visible.
        messages.add(new Message("system", "Hello, how can i assist you today?"));

        adapter = new ChatAdapter(activity, adapterMessages);
        binding.chatRecycler.setAdapter(adapter);

        adapter.setOnCompletionListener(new ChatAdapter.OnCompletionListener() {
            @Override
            public void onComplete() {
                // Fired by the adapter once it has finished presenting a reply; completed() then
                // restores input and may show the offer or rating dialog, which is why onResponse
                // does not call it on success.
                completed();
            }

            @Override
            public void onRegenerate() {

                // Tapping regenerate while a request runs acts as stop: the call is cancelled, the
                // adapter is told to stop, and the method returns without starting a new request.
                if (isGenerating) {
                    call.cancel();
                    adapter.stopGeneration();
                    isGenerating = false;
                    binding.send.setVisibility(View.VISIBLE);
                    return;
                }

                Message msg = null;

                // When the last row is an assistant reply, it is copied into msg so it can be
                // restored on failure, and the last entry of messages, the matching reply, is
                // dropped so the API sees the conversation ending at the user turn. With any other
                // last row msg stays null and assistantChat appends a new reply row instead.
                if (adapterMessages.get(adapterMessages.size() - 1).getRole().equalsIgnoreCase("assistant")) {
                    msg = new Message(adapterMessages.get(adapterMessages.size() - 1).getRole(), adapterMessages.get(adapterMessages.size() - 1).getContent());
                    messages.remove(messages.size() - 1);
                }

                assistantChat(msg);

            }

            @Override
            public void onRegenerating() {
                // Post so the adapter layout is done first
                binding.chatRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        View view = layoutManager.findViewByPosition(adapterMessages.size() - 1);
                        if (view != null) {
                            // Calculate the exact amount to scroll to bring the view fully into view
                            int heightToScroll = view.getBottom() - binding.chatRecycler.getHeight();
                            // Example: a last row whose bottom sits at 1900 px in a list 1600 px
                            // tall gives 300 px to scroll; a row already fully visible gives zero
                            // or less and nothing moves, and a row not yet laid out makes
                            // findViewByPosition return null so the step is skipped.
                            if (heightToScroll > 0) {
                                // Smoothly scroll by the required amount
                                binding.chatRecycler.smoothScrollBy(0, heightToScroll);
                            }
                        }
                    }

                });
            }

            @Override
            public void onRemoveLimits() {
                // Logs the tap as a SELECT_CONTENT analytics event before opening the purchase
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Remove Limits");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                startActivity(new Intent(activity, InAppActivity.class));
            }

            @Override
            public void onReport(String msg, int position) {
                // Asks for confirmation first; only the Report button sends the text to the
                // database, while Cancel just closes the dialog.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setMessage("Are you sure you want to report this message?");
                builder.setPositiveButton("Report", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface inter, int id) {
                        inter.dismiss();
                        reportMessage(msg);
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
            }

            @Override
            public void onShare(String text) {
                // Free users, when the share-interstitial preference is on, see an interstitial
                // first and the share sheet opens after it; premium users or a disabled preference
                // share at once.
                if (prefManager.getShareInter() && !prefManager.getIsPremium()) {
                    loadInterstitialAdShare(text);
                } else {
                    shareText(text);
                }
            }

            @Override
            public void onSpeak(String text, int position) {

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Speak");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
                // Every speak tap is logged, including a tap that only turns speech off.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                // Check if TextToSpeech is currently speaking and stop it if necessary
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                    adapter.stopSpeaking();
                }

                // If no position is currently being stored (i.e., nothing has been spoken yet)
                if (speaking_position == -1) {
                    // Store the new position and start speaking the text
                    speaking_position = position;
                    // Example: tapping row 4 while nothing plays stores 4 and speaks it; tapping
                    // row 6 meanwhile stops row 4 above and speaks row 6; tapping row 6 again
                    // while it plays stops it and resets to -1. QUEUE_FLUSH drops anything still
                    // queued.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UN23");
                } else if (speaking_position != position) {
                    // If the new position is different from the currently speaking position
                    // Update the position and start speaking the new text
                    speaking_position = position;
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UN23");
                } else {
                    // If the new position is the same as the currently speaking position (i.e., toggle off)
                    // Reset the position; speech was already stopped above
                    speaking_position = -1;
                }

            }
        });

        // The engine starts asynchronously; language, rate and the progress listener are set only
        // when onInit reports success, so after a failed init nothing resets speaking_position
        // when speech ends.
        textToSpeech = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    // UK English at normal speed, where a rate of 1 is the engine's default pace.
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(1);
                    // Register UtteranceProgressListener to handle when speech ends
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // Reset speaking_position and the adapter's speaking state
                            speaking_position = -1;
                            // Clears the adapter's speaking state so the row shows as idle again
                            // when an utterance finishes.
                            adapter.stopSpeaking();
                        }

                        @Override
                        public void onError(String utteranceId) {
                        }
                    });
                }
            }

        });


        List<String> suggestions;
        // Picks the suggestion set by the language code stored in preferences; a code with no list
        // of its own, like the explicit default case, falls back to the base list.
        switch (Constants.languageCodes.get(prefManager.getLanguage())) {
            default:
                suggestions = Arrays.asList(Constants.suggestions);
                break;
            case "fr":
                suggestions = Arrays.asList(Constants.suggestions_fr);
                break;
            case "ko":
                suggestions = Arrays.asList(Constants.suggestions_ko);
                break;
            case "ar":
                suggestions = Arrays.asList(Constants.suggestions_ar);
                break;
            case "ru":
                suggestions = Arrays.asList(Constants.suggestions_ru);
                break;
            case "fa":
                suggestions = Arrays.asList(Constants.suggestions_fa);
                break;
        }
        // Arrays.asList is backed by the constant array, so the shuffle reorders that array
        // itself; taking indices 0 to 3 then gives four random prompts and needs every list to
        // hold at least four entries.
        Collections.shuffle(suggestions);

        suggestionMessages.addAll(suggestions.subList(0, 4));

        binding.suggestionRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(activity, suggestionMessages);
        binding.suggestionRecycler.setAdapter(suggestionAdapter);

        // A tapped suggestion is sent like typed text: one Message object is added to both lists,
        // shown, scrolled to, and then answered by assistantChat.
        suggestionAdapter.setOnAdapterItemListener(new SuggestionAdapter.OnAdapterItemListener() {
            @Override
            public void onClick(String msg) {
                messages.add(new Message("user", msg));
                adapterMessages.add(messages.get(messages.size() - 1));
                adapter.notifyItemInserted(adapterMessages.size() - 1);
                binding.chatRecycler.scrollToPosition(adapterMessages.size() - 1);
                assistantChat(null);
            }
        });
    }

    /**
     * Both sources log an analytics event and close the sheet, then proceed only when the storage
     * or media permission is already held; otherwise they just trigger the permission request and
     * the user must pick the source again after granting.
     */
    private void initPickerBottomSheet() {
        imageBottomSheet = ImageBottomSheet.newInstance();
        imageBottomSheet.setOnItemClickListener(new ImageBottomSheet.onItemClick() {
            @Override
            public void onCamera() {

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Camera");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Attachment");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                imageBottomSheet.dismiss();
                if (checkAndRequestPermissions())
                    captureFromCamera();
            }

            @Override
            public void onCancel() {
                imageBottomSheet.dismiss();
            }

            @Override
            public void onGallery() {

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Gallery");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Attachment");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                imageBottomSheet.dismiss();
                if (checkAndRequestPermissions())
                    imageLauncher.launch("image/*");

            }
        });
    }

    /**
     * Upgrade sheet built on first use; Upgrade opens the purchase screen without dismissing the
     * sheet, Cancel dismisses it.
     */
    private void initUpgradeBottomSheet() {
        upgradeBottomSheet = UpgradeBottomSheet.newInstance();
        upgradeBottomSheet.setOnItemClickListener(new UpgradeBottomSheet.onItemClick() {
            @Override
            public void onCancel() {
                upgradeBottomSheet.dismiss();
            }

            @Override
            public void onUpgrade() {
                startActivity(new Intent(activity, InAppActivity.class));
            }
        });
    }

    /**
     * Inserts an empty image row into the shared MediaStore to get a content Uri and passes it as
     * EXTRA_OUTPUT, so the camera writes the full-size photo there; the outcome arrives in
     * onActivityResult under CAMERA_REQUEST.
     */
    private void captureFromCamera() {
        values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * Shown after a denial; Yes runs the permission check again, which asks anew for anything
     * still missing, and No just closes the dialog.
     */
    private void explain(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        checkAndRequestPermissions();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
        dialog.show();
    }

    /**
     * Returns true only when every permission needed on this API level is held: from Android 13
     * (TIRAMISU) that is READ_MEDIA_IMAGES alone, below it both external storage read and write.
     * Otherwise it requests the missing ones and returns false, and the caller's camera or gallery
     * action is not resumed after a grant.
     */
    public boolean checkAndRequestPermissions() {

        int permissionWriteExternal = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadExternal = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionReadMediaImages = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionReadMediaImages != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (permissionWriteExternal != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionReadExternal != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // Example: on Android 12 with read granted but write denied, the list holds only
        // WRITE_EXTERNAL_STORAGE, so only that one is requested and the method returns false.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_CODE);

            return false;
        }

        return true;
    }

    private void setListeners() {

        // Tied to the view lifecycle so updates stop when the view is destroyed. A null value
        // starts a fresh chat, a chat with a different id replaces both lists from its JSON, and
        // the same id, as posted after the first save in assistantChat, leaves the lists as they
        // are.
        Constants.currentChat.observe(getViewLifecycleOwner(), new Observer<Chat>() {
            @Override
            public void onChanged(Chat currentChat) {

                // chat is cleared here so the next non-null value, even with the id that was just
                // shown, reloads its rows.
                if (currentChat == null) {
                    chat = currentChat;
                    binding.suggestionRecycler.setVisibility(View.VISIBLE);
                    binding.logo.setVisibility(View.VISIBLE);
                    binding.logoDes.setVisibility(View.VISIBLE);
                    messages.clear();
                    adapterMessages.clear();

                    messages.add(new Message("system", "Hello, how can i assist you today?"));
                    adapter.notifyDataSetChanged();
                } else {
                    if (chat == null) {
                        chat = currentChat;
                        updateCurrentChat();
                    } else if ((chat.getId() != currentChat.getId())) {
                        chat = currentChat;
                        updateCurrentChat();
                    }
                }

                // The empty state, suggestions and logo, is shown only when there are no rows,
                // whichever branch ran above.
                binding.suggestionRecycler.setVisibility(adapterMessages.size() == 0 ? View.VISIBLE : View.GONE);
                binding.logo.setVisibility(adapterMessages.size() == 0 ? View.VISIBLE : View.GONE);
                binding.logoDes.setVisibility(adapterMessages.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        // The close button on the banner does not hide it; it logs the tap and opens the purchase
        // screen.
        binding.closeAd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Close banner ad chat");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            startActivity(new Intent(activity, InAppActivity.class));
        });

        // One button with three roles: send the typed text, start speech input when the field is
        // empty, or stop a running request.
        binding.send.setOnClickListener(view -> {
            if (!isGenerating) {
                if (binding.searchEt.getText().toString().length() > 0) {
                    // The user turn is added to messages first and the same object then to
                    // adapterMessages, so both lists end with it before assistantChat reads
                    // messages.
                    messages.add(new Message("user", binding.searchEt.getText().toString().trim()));
                    adapterMessages.add(messages.get(messages.size() - 1));
                    adapter.notifyItemInserted(adapterMessages.size() - 1);
                    binding.chatRecycler.scrollToPosition(adapterMessages.size() - 1);
                    binding.searchEt.setText("");
                    assistantChat(null);
                    // Hides the keyboard from whichever view holds focus, after the request has
                    // been started.
                    View focusedView = activity.getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                } else {
                    // Free-form speech recognition in UK English; when launching throws, as on a
                    // device with no recognizer, the exception message is shown in a toast.
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.UK.toLanguageTag());
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now");
                    try {
                        speechRecognitionLauncher.launch(intent);
                    } catch (Exception e) {
                        Toast
                                .makeText(activity, " " + e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            } else {
                // Stopping a fresh reply removes its Loading placeholder at once; a regeneration
                // keeps the row so onFailure can put the old reply back. call.cancel() then ends
                // the request, whose onFailure calls completed() to reset the controls.
                Log.d(TAG, "onClick: stop: " + adapterMessages.size());
                adapter.stopGeneration();
                if (!isRegenerating) {

                int index = 0;
                if (adapterMessages.size() > 0)
                    index = adapterMessages.size() - 1;

                // Example: rows [user, Loading] give index 1, which is removed; rows already
                // ending in a finished reply are left alone.
                if ((adapterMessages.size() > 0) && (adapterMessages.get(index).getContent().equals("Loading"))) {
                    adapterMessages.remove(index);
                    adapter.notifyItemRemoved(index);
                }

                }
                call.cancel();

            }

        });

        // Swaps the button icon between send and microphone as the field fills or empties, and
        // hides the empty state while anything is typed; the empty state comes back on clearing
        // the field only in a chat with no rows.
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.searchEt.getText().toString().length() > 0) {
                    binding.suggestionRecycler.setVisibility(View.GONE);
                    binding.logo.setVisibility(View.GONE);
                    binding.logoDes.setVisibility(View.GONE);
                    binding.send.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.send, null));
                } else {
                    if (adapterMessages.size() == 0) {
                        binding.suggestionRecycler.setVisibility(View.VISIBLE);
                        binding.logo.setVisibility(View.VISIBLE);
                        binding.logoDes.setVisibility(View.VISIBLE);
                    }
                    binding.send.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.microphone, null));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // camera
        binding.scanner.setOnClickListener(view -> {
            // Ignored while a request runs; the isAdded check stops a quick second tap from adding
            // the sheet twice.
            if (!isGenerating) {
                if (imageBottomSheet == null) {
                    initPickerBottomSheet();
                    if (!imageBottomSheet.isAdded())
                        imageBottomSheet.show(getChildFragmentManager(), "imageBottomSheet");
                } else {
                    if (!imageBottomSheet.isAdded())
                        imageBottomSheet.show(getChildFragmentManager(), "imageBottomSheet");
                }
            }
        });
    }

    /**
     * Each permission needed on this API level is first assumed granted, then overwritten by the
     * returned results, so one already held and not asked for counts as granted. Example: below
     * Android 13, if only write was requested and granted, read keeps its assumed grant and the
     * success toast shows. An empty grantResults, as when the request is interrupted, does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            Map<String, Integer> perms = new HashMap<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms.put(Manifest.permission.READ_MEDIA_IMAGES, PackageManager.PERMISSION_GRANTED);
            } else {
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            }
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (perms.get(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(activity, "Permission Granted Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        explain(getResources().getString(R.string.you_need_some_mandatory));
                    }
                } else {
                    if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        Toast.makeText(activity, "Permission Granted Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        explain(getResources().getString(R.string.you_need_some_mandatory));
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only a successful camera capture is handled; the photo is read back from imageUri, the Uri
     * created before launch, with isCamera set so the orientation step runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            convertImageIntoBitmap(imageUri, true);
        }

    }

    /**
     * Decoding runs on a new thread to keep it off the UI thread, while a null Uri shows an error
     * toast instead. For camera photos the bitmap goes through Utils.modifyOrientation with the
     * file path of imageUri; a toast then confirms the decode, the bitmap goes to OCR, and an
     * IOException shows a retry toast.
     */
    public void convertImageIntoBitmap(Uri uri, boolean isCamera) {
        if (uri != null) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);

                        if (isCamera) {
                            bitmap = Utils.modifyOrientation(bitmap, Utils.getPath(activity, imageUri));
                        }

                        // Toasts must be posted to the UI thread because this code runs on the
                        // worker thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "Done", Toast.LENGTH_SHORT).show();
                            }
                        });

                        performOCR(bitmap);
                    } catch (IOException e) {
                        Log.d(TAG, "run: " + e.getMessage());
                        e.printStackTrace();
                        activity.runOnUiThread(() -> Toast.makeText(activity, "Something went wrong with image. please try again", Toast.LENGTH_SHORT).show());
                    }
                }
            });
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } else {
            Toast.makeText(activity, "Something went wrong with image. please try again", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs ML Kit text recognition with a rotation of 0, so the bitmap is read as it stands; the
     * recognised text, even if empty, becomes a user message sent like typed input, and a failure
     * only shows a toast.
     */
    private void performOCR(Bitmap bitmap) {
        // Create an InputImage object from the Bitmap
        InputImage image = InputImage.fromBitmap(bitmap, 0);

        // Process the image with ML Kit
        recognizer.process(image)
                .addOnSuccessListener(new OnSuccessListener<Text>() {
                    @Override
                    public void onSuccess(Text visionText) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same add-to-both-lists, show and send sequence as a typed
                                // message, run on the UI thread because it changes the adapter.
                                messages.add(new Message("user", visionText.getText()));
                                adapterMessages.add(messages.get(messages.size() - 1));
                                adapter.notifyItemInserted(adapterMessages.size() - 1);
                                binding.chatRecycler.scrollToPosition(adapterMessages.size() - 1);
                                assistantChat(null);
                            }
                        });

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(activity, "Couldn't read this image. Try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sets activity before onCreateView needs it. The host must be MainActivity, since the cast
     * fails otherwise; registering as its SpeakListener lets it call onSpeak, onStopSpeaking and
     * onOfferClick here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        mainActivity = (MainActivity) context;
        mainActivity.setSpeakListener(this);
    }

    /**
     * Covers returning from the purchase screen: a user who is now premium and whose last row is
     * the no-credit notice gets that row removed and the input, send and scanner controls enabled
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (prefManager.getIsPremium() && adapterMessages.size() > 0) {
            if (adapterMessages.get(adapterMessages.size() - 1).getContent().equals(Utils.getNoCreditLocalizeMessage(activity))) {
                int index = adapterMessages.size() - 1;
                adapterMessages.remove(index);
                adapter.notifyItemRemoved(index);
                binding.searchEt.setEnabled(true);
                binding.send.setEnabled(true);
                binding.scanner.setEnabled(true);
            }
        }

    }

    /**
     * Silences speech and drops focus from the input field whenever the fragment stops being in
     * the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.searchEt.clearFocus();
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
        }
    }

    /**
     * The banner is hidden while the fragment is hidden and its visibility rechecked against
     * premium and the banner preference when shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            hideBannerAd();
        } else {
            showBannerAd();
        }
    }

    /**
     * Stops any speech and releases the text-to-speech engine together with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
    }

    /**
     * Called by the host through SpeakListener; it clears both lists, seeds the greeting back into
     * messages and shows the empty state, leaving chat as it is.
     */
    @Override
    public void onSpeak() {
        binding.suggestionRecycler.setVisibility(View.VISIBLE);
        binding.logo.setVisibility(View.VISIBLE);
        binding.logoDes.setVisibility(View.VISIBLE);
        messages.clear();
        adapterMessages.clear();

        messages.add(new Message("system", "Hello, how can i assist you today?"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the host to silence speech without touching the chat.
     */
    @Override
    public void onStopSpeaking() {
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
        }
    }

    /**
     * Called by the host to open the same reward offer that completed() shows.
     */
    @Override
    public void onOfferClick() {
        offerDialogue();
    }

    /**
     * Opens this app's store listing by package name; when no installed app can open it, the
     * exception is swallowed and nothing happens.
     */
    private void rateTheApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Opens a chooser only when some app can receive plain text; otherwise the share does nothing.
     */
    private void shareText(String msg) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.putExtra(Intent.EXTRA_TITLE, "ChatBot Text");

        // Check if there's an app to handle this intent
        if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(Intent.createChooser(sendIntent, "Share text via..."));
        }
    }

    /**
     * Sends messages to the chat API and puts the reply into the last row. msg is null for a new
     * reply, which appends a Loading row, or the previous assistant reply when regenerating, which
     * reuses the last row and is restored if the request fails. All input is disabled first; on
     * the no-credit path it stays disabled, since completed() is not called there.
     */
    public void assistantChat(Message msg) {

        binding.send.setEnabled(false);
        binding.searchEt.setEnabled(false);
        binding.scanner.setEnabled(false);

        binding.suggestionRecycler.setVisibility(View.GONE);
        binding.logo.setVisibility(View.GONE);
        binding.logoDes.setVisibility(View.GONE);

        isRegenerating = msg != null;

        // Example: a free user with 0 queries left today gets the notice, appended as a new row or
        // written over the row being regenerated; a premium user always proceeds whatever the
        // count.
        if (!prefManager.getIsPremium() && prefManager.getDayQueries(Utils.getDate()) == 0) {
            if (msg == null) {
                adapterMessages.add(new Message("assistant", Utils.getNoCreditLocalizeMessage(activity)));
                adapter.notifyDataAdded(adapterMessages.size() - 1);
            } else {
                adapterMessages.get(adapterMessages.size() - 1).setContent(Utils.getNoCreditLocalizeMessage(activity));
                adapter.notifyDataChange(adapterMessages.size() - 1);
            }
        } else {
            ChatBotCompletion completion = new ChatBotCompletion();
            completion.setMessages(messages);

            // Only the send button is enabled again, now showing the stop icon, so a running
            // request can be cancelled while text input and the scanner stay locked.
            binding.send.setEnabled(true);
            binding.send.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.stop_generating, null));

            isGenerating = true;

            if (msg == null) {
                adapterMessages.add(new Message("assistant", "Loading"));
                adapter.notifyDataAdded(adapterMessages.size() - 1);
            } else {
                adapterMessages.get(adapterMessages.size() - 1).setContent("Loading");
                adapter.notifyDataChange(adapterMessages.size() - 1);
            }

            // Constants.isFirebase picks which of the two API methods is called; both send the
            // same completion and return ChatBotResponse.
            if (Constants.isFirebase) {
                call = RetrofitClint.getInstance().getApi().chat(completion);
            } else {
                call = RetrofitClint.getInstance().getApi().chatAWS("https://chat-backend.example/process", completion);
            }

            call.enqueue(new Callback<ChatBotResponse>() {
                @Override
                public void onResponse(@NonNull Call<ChatBotResponse> call, @NonNull Response<ChatBotResponse> response) {
                    Log.d(TAG, "onResponse: ");

                    // A body means success. The daily count drops by one but is never stored below
                    // zero: 3 is saved as 2, while 0, as for a premium user who has run out,
                    // becomes -1 and is not saved, so it stays 0.
                    if (response.body() != null) {
                        int count = prefManager.getDayQueries(Utils.getDate());
                        count--;

                        if (count >= 0) {
                            prefManager.setDayQueries(Utils.getDate(), count);
                        }

                        // Lets the host refresh its display after the count has changed.
                        mainActivity.updateText();

                        // Only the first choice is used; it joins messages so the next request
                        // includes it as context.
                        messages.add(response.body().getChoices().get(0).getMessage());

                        int index = adapterMessages.size() - 1;

                        // An empty row list, as after the chat was reset while waiting, gets the
                        // reply as a new row 0; otherwise the placeholder at the end is
                        // overwritten in place.
                        if (index < 0) {
                            adapterMessages.add(new Message(response.body().getChoices().get(0).getMessage().getRole(),
                                    response.body().getChoices().get(0).getMessage().getContent()));
                            adapter.notifyDataChange(0);
                            binding.chatRecycler.scrollToPosition(0);
                        } else {

                            adapterMessages.get(index).setContent(response.body().getChoices().get(0).getMessage().getContent());
                            adapterMessages.get(index).setRole(response.body().getChoices().get(0).getMessage().getRole());
                            adapter.notifyDataChange(index);
                            binding.chatRecycler.scrollToPosition(index);
                        }

                        // The first saved reply creates the Room row from the first row's text,
                        // the rows as JSON and the current time, then re-reads the newest row to
                        // get its generated id. chat is set before postValue, so the observer sees
                        // the same id and does not reload the lists.
                        if (chat == null) {
                            chat = new Chat(adapterMessages.get(0).getContent(), gson.toJson(adapterMessages), System.currentTimeMillis());
                            roomDatabase.chatDao().insert(chat);

                            chat = roomDatabase.chatDao().getMostRecentItem();

                            Constants.currentChat.postValue(chat);
                        } else {
                            // Later replies rewrite the whole row list as JSON on the existing
                            // chat row.
                            chat.setMessagesJson(gson.toJson(adapterMessages));
                            roomDatabase.chatDao().update(chat);
                        }
                    } else {
                        // A response without a body, such as an HTTP error, undoes the attempt: a
                        // regeneration gets its old reply back in both lists, a new reply loses
                        // its placeholder, and completed() resets the controls.
                        if (msg != null) {
                            messages.add(msg);
                            adapterMessages.get(adapterMessages.size() - 1).setContent(msg.getContent());
                            adapterMessages.get(adapterMessages.size() - 1).setRole(msg.getRole());
                            adapter.notifyDataChange(adapterMessages.size() - 1);
                        } else {
                            int index = adapterMessages.size() - 1;
                            adapterMessages.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                        completed();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ChatBotResponse> call, @NonNull Throwable t) {

                    Log.d(TAG, "onFailure: " + t.getMessage());

                    // A failed or cancelled regeneration puts the old reply back in both lists and
                    // saves the chat if it has been stored before.
                    if (msg != null) {
                        messages.add(msg);
                        adapterMessages.get(adapterMessages.size() - 1).setContent(msg.getContent());
                        adapterMessages.get(adapterMessages.size() - 1).setRole(msg.getRole());
                        adapter.notifyDataChangeRegenerate(adapterMessages.size() - 1);

                        if (chat != null) {
                            chat.setMessagesJson(gson.toJson(adapterMessages));
                            roomDatabase.chatDao().update(chat);
                        }

                    } else {
                        if (t.getMessage() != null) {
                            // A peer-verification failure removes the unanswered user turn from
                            // messages and, when there are at least two rows, both the user row
                            // and its placeholder, then explains the blocked connection in a
                            // dialog. Example: four rows drop index 3 then index 2, announced as
                            // one range of two starting at 2.
                            if (t instanceof SSLPeerUnverifiedException) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        int count = adapterMessages.size();
                                        int endIndex = count - 1;

                                        int userIndex = messages.size() - 1;
                                        messages.remove(userIndex);

                                        if (endIndex >= 1) {
                                            adapterMessages.remove(endIndex);
                                            adapterMessages.remove(count - 2);
                                            adapter.notifyItemRangeRemoved(count - 2, 2);
                                        }
                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                                        builder.setTitle("Network configuration issue");
                                        builder.setMessage("Looks like you are using Proxy App Which have the wrong SSL certificate - this could mean someone is tampering with your device or network. Please try another Wi-Fi network or contact your IT admin for help.");
                                        builder.setPositiveButton("Ok", null);
                                        builder.create().show();
                                    }
                                });
                                Toast.makeText(activity, "Security check failed. Connection blocked.", Toast.LENGTH_SHORT).show();
                            } else if (t instanceof UnknownHostException) {
                                Toast.makeText(activity, "No internet connection.", Toast.LENGTH_SHORT).show();
                            } else {
                                // "Canceled" is the message of a call stopped through
                                // call.cancel(), so a user stop gets no error toast.
                                if (!t.getMessage().equalsIgnoreCase("Canceled"))
                                    Toast.makeText(activity, "Network Error! Please try again", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "Network Error! Please try again", Toast.LENGTH_SHORT).show();
                        }
                        // The placeholder may already be gone if the stop button removed it, so it
                        // is dropped only when the last row still reads Loading.
                        int last = adapterMessages.size() - 1;
                        if (last >= 0 && adapterMessages.get(last).getContent().equals("Loading")) {
                            adapterMessages.remove(last);
                            adapter.notifyItemRemoved(last);
                        }
                    }

                    // Runs on every failure path so isGenerating and the controls are reset.
                    completed();
                }
            });
        }
    }


    /**
     * True when another query may be sent: always for premium users, otherwise only while today's
     * count is above zero.
     */
    public boolean isCompleted() {
        boolean m = prefManager.getDayQueries(Utils.getDate()) > 0;

        if (prefManager.getIsPremium()) {
            return true;
        } else {
            return m;
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Handle the reward.
        Log.i(TAG, "User earned reward.");
        // Called for each of the three rewarded ad kinds, since showAd passes this fragment as
        // their reward listener.
        releaseReward();
    }

    /**
     * Credits queries for one watched ad. Example with the two-ad offer: adCounter 2 becomes 1 and
     * adds 2, then 0 with doubleAd adds 3, 5 in all; the one-ad offer goes from 1 to 0 and adds 2.
     * It then enables input and, when the last row is the no-credit notice, removes it and sends
     * again.
     */
    public void releaseReward() {

        adCounter--;


        int queries = prefManager.getDayQueries(Utils.getDate());
        if (adCounter == 0 && doubleAd) {
            queries = queries + 3;
        } else {
            queries = queries + 2;
        }
        prefManager.setDayQueries(Utils.getDate(), queries);

        mainActivity.updateText();

        binding.searchEt.setEnabled(true);
        binding.send.setEnabled(true);
        binding.scanner.setEnabled(true);


        if (!adapterMessages.isEmpty() && adapterMessages.get(adapterMessages.size() - 1).getContent().equals(Utils.getNoCreditLocalizeMessage(activity))) {
            int index = adapterMessages.size() - 1;
            adapterMessages.remove(index);
            adapter.notifyItemRemoved(index);
            // The row now last is the prompt that got no answer; its text is appended to messages
            // as a user turn, then assistantChat runs again with a fresh placeholder.
            messages.add(new Message("user", adapterMessages.get(adapterMessages.size() - 1).getContent()));
            assistantChat(null);
        }
    }

    /**
     * Reward offer shown when the reward-ad preference is on and the activity can still show
     * dialogs; with the preference off the purchase screen opens instead.
     */
    private void offerDialogue() {

        if (prefManager.getRewardAd()) {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                AlertDialog.Builder dialogueBuilder;
                View view;

                view = LayoutInflater.from(activity).inflate(R.layout.custom_offer_dialogue, null);

                TextView yearly = view.findViewById(R.id.yearlyPlan);

                // Shows the stored yearly price inside the plan description string.
                yearly.setText(activity.getResources().getString(R.string.price_des, prefManager.getYearlyPrice()));

                // One-ad choice: adCounter 1 and doubleAd false, so a single reward adds 2. The
                // preference is checked again at click time and, if it has turned off, the
                // purchase screen opens instead.
                view.findViewById(R.id.watchAd1).setOnClickListener(view2 -> {

                    dialog.cancel();
                    adCounter = 1;
                    doubleAd = false;
                    retry = false;
                    if (prefManager.getRewardAd()) {
                        showAd();
                    } else {
                        startActivity(new Intent(activity, InAppActivity.class));
                    }

                });

                // Two-ad choice: adCounter 2 and doubleAd true, so the dismiss handlers load a
                // second ad and the last reward adds 3.
                view.findViewById(R.id.watchAd2).setOnClickListener(view2 -> {

                    dialog.cancel();
                    adCounter = 2;
                    doubleAd = true;
                    retry = false;
                    if (prefManager.getRewardAd()) {
                        showAd();
                    } else {
                        startActivity(new Intent(activity, InAppActivity.class));
                    }
                });

                view.findViewById(R.id.subscribe).setOnClickListener(view2 -> {
                    dialog.dismiss();
                    // Opens the purchase screen with the yearly plan passed as the "plan" extra.
                    startActivity(new Intent(activity, InAppActivity.class).putExtra("plan", "yearly"));
                });

                view.findViewById(R.id.close).setOnClickListener(view2 -> dialog.cancel());

                dialogueBuilder = new AlertDialog.Builder(activity);
                dialogueBuilder.setView(view);

                dialog = dialogueBuilder.create();

                // A transparent window background lets the custom layout's own shape and margins
                // show.
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent
                );

                dialog.show();
            }


        } else {
            startActivity(new Intent(activity, InAppActivity.class));
        }
    }

    /**
     * Second step of the load chain: a failure moves to loadRewardAd2 with the same show flag, and
     * a load with show true closes the loading dialog and calls showAd.
     */
    public void loadRewardAd1(boolean show) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, activity.getResources().getString(R.string.reward),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "onAdFailedToLoad " + loadAdError.toString());
                        rewardedAd = null;
                        loadRewardAd2(show);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                rewardedAd = null;
                                // Example: adCounterAtShow 2 and a reward lowered adCounter to 1,
                                // so 1 > 0 and 1 < 2 and the next ad is loaded and shown; closed
                                // without a reward, adCounter stays 2 and the sequence ends; after
                                // the last reward adCounter is 0 and nothing loads.
                                if (adCounter > 0 && adCounter < adCounterAtShow) {
                                    loadRewardAd1(true);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedAd = null;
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


                        if (show) {
                            hideDialogue();

                            showAd();
                        }

                    }
                });
    }

    /**
     * Third step of the chain: a failure falls through to an interstitial, and when a reward
     * leaves ads still owed, dismissal restarts from the rewarded interstitial.
     */
    public void loadRewardAd2(boolean show) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, activity.getResources().getString(R.string.reward2),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "onAdFailedToLoad " + loadAdError.toString());
                        rewardedAd2 = null;

                        loadInterstitialAd(show);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd2 = ad;
                        rewardedAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                rewardedAd2 = null;
                                // Same test as the other dismiss handlers: continue only if a
                                // reward was earned during this ad and ads remain.
                                if (adCounter > 0 && adCounter < adCounterAtShow) {
                                    loadRewardedInterstitialAd(true);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedAd2 = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                            }
                        });


                        if (show) {
                            hideDialogue();

                            showAd();
                        }

                    }
                });
    }

    /**
     * First step of the chain and the kind showAd prefers. With show true a loading dialog covers
     * the wait; each later step that shows an ad or gives up closes it.
     */
    public void loadRewardedInterstitialAd(boolean show) {
        if (show) {
            showLoadingDialogue();
        }
        RewardedInterstitialAd.load(activity, activity.getResources().getString(R.string.reward_interstitial),
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedInterstitialAd = null;

                        loadRewardAd1(show);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;

                        rewardedInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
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
                                        rewardedInterstitialAd = null;
                                        // Loads another rewarded interstitial while the offer
                                        // still owes ads, so a two-ad offer can be served by two
                                        // ads of this kind.
                                        if (adCounter > 0 && adCounter < adCounterAtShow) {
                                            loadRewardedInterstitialAd(true);
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        // Called when ad fails to show.
                                        Log.e(TAG, "Ad failed to show fullscreen content.");
                                        rewardedInterstitialAd = null;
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


                        if (show) {
                            hideDialogue();

                            showAd();
                        }
                    }
                });
    }

    public void showAd() {
        // Snapshot taken before showing so the dismiss handler can tell whether onUserEarnedReward
        // lowered adCounter during the ad.
        adCounterAtShow = adCounter;
        // Shows the first loaded ad in order: rewarded interstitial, first rewarded, second
        // rewarded, interstitial. The three rewarded kinds pass this fragment as reward listener;
        // the plain interstitial takes none, so its dismiss handler calls releaseReward itself.
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.show(activity, ChatBotFragment.this);
        } else if (rewardedAd != null) {
            rewardedAd.show(activity, ChatBotFragment.this);
        } else if (rewardedAd2 != null) {
            rewardedAd2.show(activity, ChatBotFragment.this);
        } else if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            // With nothing loaded, retry decides between giving up with a toast and starting the
            // load chain, which calls showAd again once something loads.
            if (retry) {
                Toast.makeText(activity, "No Ad Available. Please try again later", Toast.LENGTH_SHORT).show();

            } else {
                loadRewardedInterstitialAd(true);
            }
        }
    }

    /**
     * Last step of the chain: when it fails with show true, the loading dialog closes and a "No Ad
     * Available" toast ends the attempt.
     */
    public void loadInterstitialAd(boolean show) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "Error: " + loadAdError.toString());
                        mInterstitialAd = null;

                        if (show) {
                            hideDialogue();
                            Toast.makeText(activity, "No Ad Available. Please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.i(TAG, "onAdLoaded");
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
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                mInterstitialAd = null;
                                // Credits the ad on dismiss, then keeps loading while ads remain.
                                // Example: two-ad offer with adCounter 2, releaseReward makes it
                                // 1, so the chain starts again from the rewarded interstitial.
                                releaseReward();
                                if (adCounter > 0) {
                                    loadRewardedInterstitialAd(true);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                            }
                        });

                        // Closes the loading dialog before showAd so it does not sit over the
                        // full-screen ad.
                        if (show) {
                            hideDialogue();

                            showAd();
                        }

                    }
                });
    }

    /**
     * Covers the load with a loading dialog and shows the ad as soon as it loads; the text is
     * shared when the ad closes or fails to show, or at once when no ad loads, so each outcome
     * ends in the share sheet.
     */
    public void loadInterstitialAdShare(String text) {

        showLoadingDialogue();

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "Error: " + loadAdError.toString());
                        mInterstitialAd = null;

                        hideDialogue();
                        shareText(text);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.i(TAG, "onAdLoaded");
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
                                Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                                mInterstitialAd = null;
                                shareText(text);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                                shareText(text);
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                            }
                        });

                        hideDialogue();

                        // Shown with no reward listener, so sharing never changes the query count.
                        mInterstitialAd.show(activity);
                    }
                });
    }

    /**
     * Shows and loads the banner only for free users with the chat-banner preference on; once
     * loaded the container is sized to the ad height in pixels plus 1, and any error while
     * measuring is only logged.
     */
    public void loadBannerAd() {
        if (!prefManager.getIsPremium() && prefManager.getBannerChat()) {
            binding.adLayout.setVisibility(View.VISIBLE);

            adView = binding.adView;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    try {
                        AdSize adSize = adView.getAdSize();
                        int adHeight = adSize.getHeightInPixels(activity);
                        binding.adContainer.getLayoutParams().height = adHeight + 1;
                        binding.adContainer.requestLayout();
                    } catch (Exception e) {
                        Log.d(TAG, "onAdLoaded: " + e.getMessage());
                    }
                }
            });
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same premium and preference test as loadBannerAd but only toggles visibility,
     * without loading a new ad.
     */
    public void showBannerAd() {


        if (!prefManager.getIsPremium() && prefManager.getBannerChat()) {
            binding.adLayout.setVisibility(View.VISIBLE);
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
    }

    public void hideBannerAd() {
        binding.adLayout.setVisibility(View.GONE);
    }

    /**
     * Not cancelable, so it stays until hideDialogue runs; it is skipped when the activity is
     * finishing or destroyed, and each call replaces the dialog held in loadingDialogue.
     */
    public void showLoadingDialogue() {

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

            AlertDialog.Builder dialogueBuilder;
            View view;

            view = LayoutInflater.from(activity).inflate(R.layout.custom_loading, null);

            dialogueBuilder = new AlertDialog.Builder(activity);
            dialogueBuilder.setView(view);
            dialogueBuilder.setCancelable(false);

            loadingDialogue = dialogueBuilder.create();


            loadingDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            loadingDialogue.show();
        }
    }

    /**
     * Dismisses only the dialog held in loadingDialogue, and only when it is still showing.
     */
    public void hideDialogue() {
        if (loadingDialogue != null) {
            if (loadingDialogue.isShowing())
                loadingDialogue.dismiss();
        }

    }

    /**
     * Shows the upgrade sheet, built on first use; the isAdded check stops it being added twice.
     */
    public void showWarningDialogue() {


        if (upgradeBottomSheet == null) {
            initUpgradeBottomSheet();
            if (!upgradeBottomSheet.isAdded())
                upgradeBottomSheet.show(getChildFragmentManager(), "upgradeBottomSheet");
        } else {
            if (!upgradeBottomSheet.isAdded())
                upgradeBottomSheet.show(getChildFragmentManager(), "upgradeBottomSheet");
        }
    }

    /**
     * Resets the completion counter to 0 on every showing, so premium users are asked again after
     * two more completions. OK marks the app reviewed and opens the store listing; Not now records
     * false, which keeps the prompt active.
     */
    private void rateUsDialogue() {

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

            prefManager.setCounter(0);

            AlertDialog.Builder dialogueBuilder;
            View view;

            view = LayoutInflater.from(activity).inflate(R.layout.custom_rate_dialogue, null);

            view.findViewById(R.id.ok).setOnClickListener(view12 -> {
                reviewDialogue.cancel();
                prefManager.setIsReviewed(true);
                rateTheApp();
            });

            view.findViewById(R.id.notNow).setOnClickListener(view1 -> {
                reviewDialogue.cancel();
                prefManager.setIsReviewed(false);
            });

            dialogueBuilder = new AlertDialog.Builder(activity);
            dialogueBuilder.setView(view);

            reviewDialogue = dialogueBuilder.create();

            reviewDialogue.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent
            );


            reviewDialogue.show();
        }
    }

    /**
     * Runs after each reply is shown or each request ends: it counts completions and restores
     * input. For free users the remaining daily count then decides what follows, while a last row
     * holding the no-credit notice opens the purchase screen and leaves input locked.
     */
    public void completed() {


        int count = prefManager.getCounter();
        count++;
        prefManager.setCounter(count);


        if (!prefManager.getIsPremium()) {
            int index = 0;
            // Index of the last row, left at 0 when the list is empty; the empty case is handled
            // by the else branch below.
            if (adapterMessages.size() >= 1)
                index = adapterMessages.size() - 1;

            if (adapterMessages.size() > 0) {
                if (!adapterMessages.get(index).getContent().equals(Utils.getNoCreditLocalizeMessage(activity))) {
                    binding.searchEt.setEnabled(true);
                    binding.send.setEnabled(true);
                    binding.scanner.setEnabled(true);
                    binding.send.setVisibility(View.VISIBLE);
                    isGenerating = false;
                    binding.send.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.microphone, null));


                    // Example: with 0 or 2 queries left the offer dialog opens; with 1, 3 or 5 an
                    // unreviewed user is asked for a rating; any other count shows nothing.
                    switch (prefManager.getDayQueries(Utils.getDate())) {
                        case 0:
                        case 2:
                            offerDialogue();
                            break;
                        case 5:
                        case 3:
                        case 1:
                            if (!prefManager.getIsReviewed()) rateUsDialogue();
                    }

                } else {
                    startActivity(new Intent(activity, InAppActivity.class));
                }
            } else {
                // With no rows left the empty state returns along with the enabled controls.
                binding.suggestionRecycler.setVisibility(View.VISIBLE);
                binding.logo.setVisibility(View.VISIBLE);
                binding.logoDes.setVisibility(View.VISIBLE);
                binding.searchEt.setEnabled(true);
                binding.send.setEnabled(true);
                binding.scanner.setEnabled(true);
                binding.send.setVisibility(View.VISIBLE);
                isGenerating = false;
                binding.send.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.microphone, null));
            }
        } else {
            binding.searchEt.setEnabled(true);
            binding.send.setEnabled(true);
            binding.scanner.setEnabled(true);
            binding.send.setVisibility(View.VISIBLE);
            isGenerating = false;
            binding.send.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.microphone, null));

            // Example: the counter goes from 1 to 2, so an unreviewed premium user sees the rating
            // prompt, which sets the counter back to 0.
            if (count >= 2)
                if (!prefManager.getIsReviewed()) rateUsDialogue();

        }

    }

    /**
     * Rebuilds both lists from the saved chat's JSON, parsed twice so the lists hold separate
     * objects; only messages gets the system greeting first. Example: JSON with four rows gives
     * four rows on screen and five API messages.
     */
    public void updateCurrentChat() {
        messages.clear();
        adapterMessages.clear();

        messages.add(new Message("system", "Hello, how can i assist you today?"));

        messages.addAll(Utils.convertGsonToList(chat.getMessagesJson(), Message.class));
        adapterMessages.addAll(Utils.convertGsonToList(chat.getMessagesJson(), Message.class));
        adapter.notifyDataSetChanged();
        // With no saved rows this asks for position -1.
        binding.chatRecycler.scrollToPosition(adapterMessages.size() - 1);
    }

    /**
     * Pushes the text under a new generated key in reported_messages in Firebase Realtime Database
     * and reports success or failure in a toast.
     */
    public void reportMessage(String msg) {
        FirebaseDatabase.getInstance().getReference().child("reported_messages").push().setValue(msg).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Toast.makeText(activity, task.isSuccessful() ? "Thanks for your feedback" : "Network Error! Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
