/*
 * Runs one saved conversation: it loads the stored messages, sends the whole history to a
 * chat-completion endpoint through Retrofit, shows the replies in a RecyclerView and writes the
 * transcript back to the Room database. Two lists are kept in step. messages is the request
 * history and starts with a system prompt. adapterMessages is what the screen shows, including a
 * temporary "Loading" row or a no-credit notice. Non-premium users spend a per-day query count
 * held in PrefManager. When it runs out, offer dialogs start a chain of four ad loaders, and
 * releaseReward credits queries back. Text-to-speech, voice input, image OCR, sharing and
 * reporting hang off the same adapter callbacks.
 */
package com.mitadex.chatbot.aiassisant.ui.activities;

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
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.adapters.ChatAdapter;
import com.mitadex.chatbot.aiassisant.database.AppDatabase;
import com.mitadex.chatbot.aiassisant.databinding.ActivityChatBinding;
import com.mitadex.chatbot.aiassisant.models.Chat;
import com.mitadex.chatbot.aiassisant.models.ChatBotCompletion;
import com.mitadex.chatbot.aiassisant.models.ChatBotResponse;
import com.mitadex.chatbot.aiassisant.models.Message;
import com.mitadex.chatbot.aiassisant.ui.fragments.ImageBottomSheet;
import com.mitadex.chatbot.aiassisant.ui.fragments.ModelBottomSheet;
import com.mitadex.chatbot.aiassisant.ui.fragments.UpgradeBottomSheet;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.mitadex.chatbot.aiassisant.utils.Utils;
import com.mitadex.chatbot.aiassisant.utils.retrofit.RetrofitClint;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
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
import com.google.firebase.database.DatabaseReference;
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
 * The activity passes itself as the OnUserEarnedRewardListener in showAd, so each reward earned
 * from a rewarded or rewarded-interstitial ad comes back through onUserEarnedReward into
 * releaseReward.
 */
public class ChatActivity extends AppCompatActivity implements OnUserEarnedRewardListener {
    AlertDialog reviewDialogue;
    ModelBottomSheet modelBottomSheet;
    ImageBottomSheet imageBottomSheet;
    UpgradeBottomSheet upgradeBottomSheet;
    AlertDialog dialog;
    ActivityChatBinding binding;
    Chat chat;
    PrefManager prefManager;
    /**
     * Request history sent in full with every completion. Index 0 is the system prompt added in
     * init, and assistant replies are appended as they arrive so later requests carry the whole
     * conversation.
     */
    List<Message> messages;
    /**
     * Rows backing the ChatAdapter. It never holds the system prompt, but it can hold a
     * placeholder ("Loading" or the no-credit text) that has no entry in messages. This list, not
     * messages, is serialized into the Chat record.
     */
    List<Message> adapterMessages;
    List<String> suggestionMessages;
    ChatAdapter adapter;
    /**
     * True from the moment assistantChat starts a request until completed() runs. While it is
     * true, the send button acts as a stop button and the scanner tap is ignored.
     */
    boolean isGenerating = false;
    TextToSpeech textToSpeech;
    /**
     * Adapter position of the row being read aloud, or -1 when nothing is playing. onSpeak uses it
     * to tell a second tap on the same row (stop) from a tap on another row (switch).
     */
    int speaking_position = -1;
    AppDatabase roomDatabase;
    ContentValues values;
    private TextRecognizer recognizer;
    private static final int CAMERA_REQUEST = 1838;
    private static final int PERMISSION_CODE = 32141;
    private static final String TAG = "ChatActivity";
    /**
     * MediaStore row created before the camera opens and passed as EXTRA_OUTPUT. It is read again
     * in onActivityResult and for the orientation fix, so it must survive until the capture
     * returns.
     */
    private Uri imageUri;
    Gson gson;
    AlertDialog loadingDialogue;
    /**
     * The request currently in flight. It is kept so that the stop button and onRegenerate can
     * cancel it; cancelling reaches onFailure, where the "Canceled" message is filtered out.
     */
    Call<ChatBotResponse> call;
    FirebaseAnalytics mFirebaseAnalytics;
    AdView adView;

    /**
     * Each cached ad is cleared once it is dismissed or fails to show, so it is never shown twice.
     * showAd uses the first non-null one in a fixed order.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd rewardedAd;
    private RewardedAd rewardedAd2;
    private RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Number of ads still to watch in the current offer, set to 1 or 2 by offerDialogue.
     * releaseReward decrements it once per reward.
     */
    int adCounter = 0;
    /**
     * Snapshot of adCounter taken in showAd. The dismiss callbacks load the next ad only when
     * adCounter has dropped below it. For example, with 2 to watch, a reward lowers the counter to
     * 1, and 1 < 2 starts the next ad; skipping without a reward leaves 2, and nothing more loads.
     */
    int adCounterAtShow = 0;
    /**
     * Set only by the two-ad offer. It makes the last reward of that offer worth 3 queries instead
     * of 2.
     */
    boolean doubleAd = false;
    /**
     * When true, showAd with nothing cached shows a toast instead of starting a new load. Both
     * offer buttons reset it to false.
     */
    boolean retry = false;


    /**
     * Gallery picker. A null Uri (picker cancelled) is ignored, and picked images skip the camera
     * orientation fix because isCameraClick is false.
     */
    private ActivityResultLauncher<String> imageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            if (result != null) {
                convertImageIntoBitmap(result, false);
            }
        }
    });

    /**
     * Inserts an empty image row into MediaStore first, so the camera writes a full-size photo to
     * imageUri. The result comes back in onActivityResult under CAMERA_REQUEST.
     */
    private void captureFromCamera() {
        values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Shown after a permission is denied. "Yes" runs checkAndRequestPermissions again, which
     * raises the system prompt again; "No" just closes the dialog.
     */
    private void explain(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
        builder.setMessage(msg).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkAndRequestPermissions();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Must run after binding and chat are set in onCreate, because it reads chat's stored JSON and
     * attaches the adapter to binding.chatRecycler. It also creates the TTS engine and wires every
     * adapter callback.
     */
    private void init() {
        gson = new Gson();
        roomDatabase = AppDatabase.getInstance(ChatActivity.this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        messages = new ArrayList<>();
        adapterMessages = new ArrayList<>();
        suggestionMessages = new ArrayList<>();
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        prefManager = new PrefManager(ChatActivity.this);
        RecyclerView chatRecycler = binding.chatRecycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChatActivity.this);
        chatRecycler.setLayoutManager(layoutManager);
        // The system prompt goes first so that every request starts with it. It is added only
        // here, so it never appears on screen or in the saved JSON.
        messages.add(new Message("system", "Hello, you are a helpful assistant"));
        // The stored JSON is parsed once for each list, so the history and the displayed rows come
        // from separate parse calls.
        messages.addAll(Utils.convertGsonToList(chat.getMessagesJson(), Message.class));
        adapterMessages.addAll(Utils.convertGsonToList(chat.getMessagesJson(), Message.class));
        binding.chatRecycler.scrollToPosition(adapterMessages.size() - 1);
        adapter = new ChatAdapter(ChatActivity.this, adapterMessages);
        adapter.updateAnimation(false);
        chatRecycler.setAdapter(adapter);


        // Each row action raised by ChatAdapter (completion, regenerate, speak, share, report,
        // upgrade) is routed back into this activity.
        adapter.setOnCompletionListener(new ChatAdapter.OnCompletionListener() {
            @Override
            public void onComplete() {
                // The adapter signals that a reply has finished; completed() then re-enables input
                // and decides which follow-up dialog to show.
                completed();
            }

            @Override
            public void onRegenerate() {
                // While a request is running, the regenerate control works as a stop: it cancels
                // the call and restores the send button without calling completed().
                if (isGenerating) {
                    call.cancel();
                    adapter.stopGeneration();
                    isGenerating = false;
                    binding.send.setVisibility(View.VISIBLE);
                } else {
                    Message message = null;
                    // If the history ends with an assistant reply, that reply is copied and
                    // removed, so the resend ends at the user turn. The copy is passed in so that
                    // a failed attempt can put the old reply back. Otherwise null is passed and a
                    // fresh "Loading" row is appended.
                    if (messages.get(messages.size() - 1).getRole().equalsIgnoreCase("assistant")) {
                        message = new Message(messages.get(messages.size() - 1).getRole(), messages.get(messages.size() - 1).getContent());
                        messages.remove(messages.size() - 1);
                    }
                    assistantChat(message);
                }
            }

            @Override
            public void onRegenerating() {
                // Posted so that it runs after the next layout pass. findViewByPosition returns
                // null for a row that is not laid out, and in that case no scrolling happens.
                binding.chatRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scroll to the end of the RecyclerView
                        View view = layoutManager.findViewByPosition(adapterMessages.size() - 1);
                        if (view != null) {
                            // Distance by which the last row's bottom extends past the visible
                            // area. For example, a bottom of 1900 px in a 1600 px recycler gives a
                            // 300 px scroll; zero or less means the row already fits.
                            int offset = view.getBottom() - binding.chatRecycler.getHeight();
                            if (offset > 0) {
                                binding.chatRecycler.smoothScrollBy(0, offset);
                            }
                        }
                    }
                });
            }

            @Override
            public void onRemoveLimits() {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Remove Limits");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                startActivity(new Intent(ChatActivity.this, InAppActivity.class));
            }

            @Override
            public void onReport(String text, int position) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ChatActivity.this);
                builder.setMessage("Are you sure you want to report this message?");

                // Reporting happens only after this confirmation; Cancel just closes the dialog.
                builder.setPositiveButton("Report", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reportMessage(text);
                    }
                });

                builder.setNegativeButton("Cancel", null);
                builder.create().show();
            }

            @Override
            public void onShare(String text) {
                shareText(text);
            }

            @Override
            public void onSpeak(String text, int position) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Speak");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                // Any current speech is stopped and the adapter's speaking state cleared before
                // the tap is evaluated. That means a second tap on the same row stops playback.
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                    adapter.stopSpeaking();
                }
                // Toggle rule. If nothing is playing, the row is spoken. If another row was
                // playing, the new row is spoken. A tap on the playing row only resets the
                // position to -1, so playback stays stopped. For example, playing 3 then tapping 5
                // speaks 5; tapping 3 again stops.
                if (speaking_position == -1) {
                    speaking_position = position;
                    // QUEUE_FLUSH replaces anything queued. The same utterance id is used for
                    // every row, and onDone does not check it.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UN23");
                } else {
                    if (speaking_position != position) {
                        speaking_position = position;
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UN23");
                    } else {
                        speaking_position = -1;
                    }

                }
            }
        });


        // The engine initializes asynchronously. Language, rate and the progress listener are set
        // only when the status is not ERROR.
        textToSpeech = new TextToSpeech(ChatActivity.this, status -> {
            if (status != TextToSpeech.ERROR) {
                textToSpeech.setLanguage(Locale.UK);
                textToSpeech.setSpeechRate(1);
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {

                    }

                    @Override
                    public void onDone(String utteranceId) {
                        // Finishing an utterance resets the position, so the next tap on any row
                        // starts fresh playback.
                        speaking_position = -1;
                        adapter.stopSpeaking();
                    }

                    @Override
                    public void onError(String utteranceId) {

                    }
                });
            }
        });
    }

    /**
     * Created lazily on the first tap of the model selector. The label and icon are chosen when
     * the sheet closes.
     */
    private void initModelBottomSheet() {
        modelBottomSheet = ModelBottomSheet.newInstance();
        modelBottomSheet.setOnItemClickListener(new ModelBottomSheet.onItemClick() {
            @Override
            public void onCancel() {
                modelBottomSheet.dismiss();
                // Constants.Selected_Model is compared with the two known model constants. Any
                // other value falls through to the third label and icon.
                if (Constants.Selected_Model.equalsIgnoreCase(Constants.GPT3_5Model)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "GPT-3.5");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPT Model");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                    binding.modelTxt.setText("GPT-3.5");
                    binding.modelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gpt_3_5, null));
                } else if (Constants.Selected_Model.equalsIgnoreCase(Constants.GPT4oModel)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "GPT-4o");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPT Model");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                    binding.modelTxt.setText("GPT-4o");
                    binding.modelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gpt_4o, null));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "GPT-4");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPT Model");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    binding.modelTxt.setText("GPT-4");
                    binding.modelIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gpt_4, null));
                }
            }

            @Override
            public void onUpgrade() {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Upgrade");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "GPT Model");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                startActivity(new Intent(ChatActivity.this, InAppActivity.class));
            }
        });
    }

    /**
     * Created lazily on the first scanner tap. Both choices close the sheet and go ahead only if
     * the permissions are already held. If not, the system prompt is raised and the user has to
     * choose again after granting.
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
                if (checkAndRequestPermissions()) {
                    captureFromCamera();
                }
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
                if (checkAndRequestPermissions()) {
                    imageLauncher.launch("image/*");
                }
            }
        });
    }

    /**
     * Creates the upgrade sheet; its upgrade action opens InAppActivity and cancel only dismisses
     * it.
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
                startActivity(new Intent(ChatActivity.this, InAppActivity.class));
            }
        });
    }

    /**
     * Builds the out-of-credits offer. Each ad button sets adCounter and doubleAd before showAd
     * runs. For example, the two-ad option gives +2 after the first reward (counter 2→1) and +3
     * after the second (counter 0 with doubleAd), 5 queries in total. The one-ad option gives +2.
     */
    private void offerDialogue() {
        LayoutInflater inflater = LayoutInflater.from(ChatActivity.this);
        View view = inflater.inflate(R.layout.custom_offer_dialogue, null);

        TextView price = view.findViewById(R.id.yearlyPlan);
        price.setText(getResources().getString(R.string.price_des, prefManager.getYearlyPrice()));

        View watchAd1 = view.findViewById(R.id.watchAd1);
        watchAd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offer is closed before an ad is shown so that the ad and the dialog do not
                // overlap.
                dialog.cancel();
                adCounter = 1;
                doubleAd = false;
                retry = false;
                // When reward ads are turned off in PrefManager, the ad buttons send the user to
                // the purchase screen instead.
                if (prefManager.getRewardAd()) {
                    showAd();
                } else {
                    startActivity(new Intent(ChatActivity.this, InAppActivity.class));
                }
            }
        });
        View watchAd2 = view.findViewById(R.id.watchAd2);
        watchAd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                adCounter = 2;
                doubleAd = true;
                retry = false;
                if (prefManager.getRewardAd()) {
                    showAd();
                } else {
                    startActivity(new Intent(ChatActivity.this, InAppActivity.class));
                }
            }
        });
        View subscribe = view.findViewById(R.id.subscribe);
        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The "plan" extra asks InAppActivity for the yearly plan whose price is shown in
                // this dialog.
                startActivity(new Intent(ChatActivity.this, InAppActivity.class).putExtra("plan", "yearly"));
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChatActivity.this);
        alertDialogBuilder.setView(view);

        dialog = alertDialogBuilder.create();
        // A transparent window background lets the custom layout's own shape and background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Recognized text, whatever it contains, becomes a user turn in both lists and immediately
     * triggers a new reply through assistantChat(null).
     */
    private void performOCR(Bitmap bitmap) {
        // Rotation 0 is passed because camera images are already rotated in convertImageIntoBitmap
        // before they reach this point.
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
        recognizer.process(inputImage).addOnSuccessListener(new OnSuccessListener<Text>() {
            @Override
            public void onSuccess(Text visionText) {
                // The list and adapter are changed only on the main thread, because this may be
                // reached from the worker thread that decoded the image.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messages.add(new Message("user", visionText.getText()));
                        adapterMessages.add(messages.get(messages.size() - 1));
                        adapter.notifyItemInserted(adapterMessages.size() - 1);
                        binding.chatRecycler.scrollToPosition(adapterMessages.size() - 1);
                        assistantChat(null);
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // On failure only a toast is shown; no message is added, so the chat is left
                // unchanged.
                Toast.makeText(ChatActivity.this, "Couldn't read this image. Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the app's store listing by package name. If no app handles the link, the
     * ActivityNotFoundException is swallowed and nothing happens.
     */
    private void rateTheApp() {
        try {
            Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rate);
        } catch (ActivityNotFoundException e) {
        }
    }

    private void rateUsDialogue() {
        // Resets the completion counter so that the premium branch of completed() waits two more
        // finished replies before it can ask again.
        prefManager.setCounter(0);
        LayoutInflater inflater = LayoutInflater.from(ChatActivity.this);
        View view = inflater.inflate(R.layout.custom_rate_dialogue, null);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewDialogue.cancel();
                // Once marked reviewed, completed() stops showing this prompt. "Not now" leaves it
                // false, so the prompt can return.
                prefManager.setIsReviewed(true);
                rateTheApp();
            }
        });

        view.findViewById(R.id.notNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewDialogue.cancel();
                prefManager.setIsReviewed(false);
            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChatActivity.this);
        alertDialogBuilder.setView(view);

        reviewDialogue = alertDialogBuilder.create();
        reviewDialogue.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        reviewDialogue.show();
    }

    /**
     * Wires every control on the screen; it is called once from onCreate after init has created
     * the adapter and the lists.
     */
    private void setListeners() {
        binding.closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Close banner ad chat");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Button");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

                startActivity(new Intent(ChatActivity.this, InAppActivity.class));
            }
        });

        // The send button has three modes: idle with text sends a message, idle with an empty
        // field starts voice input, and generating stops the reply.
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isGenerating) {
                    // The length check is on the untrimmed text while the stored message is
                    // trimmed, so input made only of spaces is sent as an empty user turn.
                    if (binding.searchEt.getText().toString().length() > 0) {
                        // The same Message object is added to both lists, so later edits to this
                        // row also change the history entry.
                        messages.add(new Message("user", binding.searchEt.getText().toString().trim()));
                        adapterMessages.add(messages.get(messages.size() - 1));
                        adapter.notifyItemInserted(adapterMessages.size() - 1);
                        binding.chatRecycler.scrollToPosition(adapterMessages.size() - 1);
                        binding.searchEt.setText("");
                        assistantChat(null);
                        // The keyboard is hidden after the request starts, and only if some view
                        // currently has focus.
                        View focusedView = ChatActivity.this.getCurrentFocus();
                        if (focusedView != null) {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    } else {
                        // Voice input is free-form and in UK English. The recognized text fills
                        // the field through speechRecognitionLauncher and is not sent
                        // automatically. A device with no recognizer throws here, and the error is
                        // shown as a toast.
                        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.UK.toLanguageTag());
                        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now");
                        try {
                            speechRecognitionLauncher.launch(intent);
                        } catch (Exception e) {
                            Toast.makeText(ChatActivity.this, " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    // Stop path. The "Loading" row is removed and the call cancelled only while
                    // the placeholder is still the last row. If the reply has already arrived,
                    // only the adapter's generation is stopped.
                    adapter.stopGeneration();
                    int position = 0;
                    if (adapterMessages.size() > 0)
                        position = adapterMessages.size() - 1;
                    if (adapterMessages.get(position).getContent().equals("Loading")) {
                        adapterMessages.remove(position);
                        adapter.notifyItemRemoved(position);
                        call.cancel();
                    }
                }
            }
        });

        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon follows what a tap will do: send when there is text, microphone when
                // the field is empty.
                if (binding.searchEt.getText().toString().length() > 0) {
                    binding.send.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.send, null));
                } else {
                    binding.send.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.microphone, null));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attachments are blocked during generation so that an OCR message cannot start a
                // second request over the running one.
                if (!isGenerating) {
                    if (imageBottomSheet == null) {
                        initPickerBottomSheet();
                    }

                    // isAdded prevents showing the same fragment instance twice when the user taps
                    // quickly.
                    if (!imageBottomSheet.isAdded()) {
                        imageBottomSheet.show(getSupportFragmentManager(), "imageBottomSheet");
                    }

                }
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no queries left today and reward ads enabled, the ad offer is shown. In
                // every other case the credit chip opens the purchase screen.
                if (prefManager.getDayQueries(Utils.getDate()) == 0) {
                    if (prefManager.getRewardAd()) {
                        offerDialogue();
                    } else {
                        startActivity(new Intent(ChatActivity.this, InAppActivity.class));
                    }
                } else {
                    startActivity(new Intent(ChatActivity.this, InAppActivity.class));
                }
            }
        });

        binding.model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelBottomSheet == null) {
                    initModelBottomSheet();
                }

                if (!modelBottomSheet.isAdded()) {
                    modelBottomSheet.show(getSupportFragmentManager(), "modelBottomSheet");
                }
            }
        });
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts.
     * Only the top result (index 0) is used, and the cursor is moved to the end of it.
     */
    private ActivityResultLauncher<Intent> speechRecognitionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                        binding.searchEt.setText(Objects.requireNonNull(results).get(0));
                        binding.searchEt.setSelection(binding.searchEt.getText().length());
                    }
                }
            });

    /**
     * The chooser opens only if some app can handle plain-text ACTION_SEND; otherwise the tap does
     * nothing.
     */
    private void shareText(String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra(Intent.EXTRA_TITLE, "ChatBot Text");


        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(sendIntent, "Share text via..."));
        }
    }

    /**
     * Requests a reply for the current history. A null message means a new reply, so a "Loading"
     * row is appended. A non-null message means regenerate: the last row is overwritten, and that
     * message is the reply to restore on failure. Input is disabled up front and stays disabled
     * when there is no credit.
     */
    public void assistantChat(Message message) {
        binding.send.setEnabled(false);
        binding.searchEt.setEnabled(false);
        binding.scanner.setEnabled(false);
        // Premium users always pass. Others pass while today's entry in the date-keyed query count
        // is non-zero.
        if (prefManager.getIsPremium() || prefManager.getDayQueries(Utils.getDate()) != 0) {
            ChatBotCompletion completion = new ChatBotCompletion();
            completion.setMessages(messages);


            // Only send is re-enabled, now as a stop button. The text field and scanner stay
            // disabled until completed().
            binding.send.setEnabled(true);
            binding.send.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.stop_generating, null));
            isGenerating = true;
            if (message == null) {
                adapterMessages.add(new Message("assistant", "Loading"));
                adapter.notifyDataAdded(adapterMessages.size() - 1);
            } else {
                adapterMessages.get(adapterMessages.size() - 1).setContent("Loading");
                adapter.notifyDataChange(adapterMessages.size() - 1);
            }
            // Constants.isFirebase chooses between the default chat endpoint and an explicit
            // endpoint URL passed to chatAWS; both take the same completion body.
            if (Constants.isFirebase) {
                call = RetrofitClint.getInstance().getApi().chat(completion);
            } else {
                call = RetrofitClint.getInstance().getApi().chatAWS("https://chat-api.example/process", completion);
            }

            // Retrofit on Android delivers these callbacks on the main thread, so the lists and
            // views are changed here directly.
            call.enqueue(new Callback<ChatBotResponse>() {
                @Override
                public void onResponse(Call<ChatBotResponse> call, Response<ChatBotResponse> response) {
                    // A null body covers HTTP error responses; they are handled like an empty
                    // answer below, not like a network failure.
                    if (response.body() != null) {
                        // One query is spent per successful reply, but the stored value never goes
                        // below zero. For example, 5 becomes 4, while a premium user sitting at 0
                        // stays at 0.
                        int value = prefManager.getDayQueries(Utils.getDate());
                        value = value - 1;
                        if (value >= 0) {
                            prefManager.setDayQueries(Utils.getDate(), value);
                        }
                        updateText();
                        // The reply enters the history so that the next request includes it.
                        messages.add(response.body().getChoices().get(0).getMessage());
                        int position = adapterMessages.size() - 1;
                        // Only an empty displayed list gives position -1; the reply is then added
                        // as the first row instead of overwriting one.
                        if (position < 0) {
                            adapterMessages.add(new Message(response.body().getChoices().get(0).getMessage().getRole(), response.body().getChoices().get(0).getMessage().getContent()));
                            adapter.notifyDataChange(0);
                            binding.chatRecycler.scrollToPosition(0);
                        } else {
                            // Normally the last row is the "Loading" placeholder, and it is filled
                            // in place with the reply's role and content.
                            adapterMessages.get(position).setContent(response.body().getChoices().get(0).getMessage().getContent());
                            adapterMessages.get(position).setRole(response.body().getChoices().get(0).getMessage().getRole());
                            adapter.notifyDataChange(position);
                            binding.chatRecycler.scrollToPosition(position);
                        }
                        // The displayed rows, without the system prompt, are what get saved; init
                        // reads this JSON back on the next open.
                        chat.setMessagesJson(gson.toJson(adapterMessages));
                        Log.d(TAG, "onResponse: " + chat.getId());
                        roomDatabase.chatDao().update(chat);

                        // If the shared currentChat LiveData holds this same chat, it is cleared
                        // with postValue. The ids are compared, not the object references.
                        if (Constants.currentChat.getValue() != null) {
                            if (chat.getId() == Constants.currentChat.getValue().getId()) {
                                Constants.currentChat.postValue(null);
                            }
                        }
                    } else {

                        // Failure without a body puts the old reply back for a regenerate, or
                        // removes the placeholder for a new request. On this path completed() is
                        // called here; on the success path it is reached through the adapter's
                        // onComplete callback.
                        if (message != null) {
                            messages.add(message);
                            adapterMessages.get(adapterMessages.size() - 1).setContent(message.getContent());
                            adapterMessages.get(adapterMessages.size() - 1).setRole(message.getRole());
                            adapter.notifyDataChange(adapterMessages.size() - 1);
                        } else {
                            int removed = adapterMessages.size() - 1;
                            adapterMessages.remove(removed);
                            adapter.notifyItemRemoved(removed);
                        }

                        completed();
                    }
                }

                @Override
                public void onFailure(Call<ChatBotResponse> call, Throwable t) {
                    // For a regenerate, the removed reply goes back into both the history and the
                    // last row, and the transcript is saved again.
                    if (message != null) {
                        messages.add(message);
                        adapterMessages.get(adapterMessages.size() - 1).setContent(message.getContent());
                        adapterMessages.get(adapterMessages.size() - 1).setRole(message.getRole());
                        chat.setMessagesJson(gson.toJson(adapterMessages));
                        roomDatabase.chatDao().update(chat);
                        adapter.notifyDataChange(adapterMessages.size() - 1);
                    } else {
                        if (t.getMessage() != null) {
                            // A certificate pinning or verification failure. The unanswered user
                            // turn is removed from both lists and a dialog explains the problem.
                            if (t instanceof SSLPeerUnverifiedException) {
                                // Connection error due to SSL certificate mismatch
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Removes the last history entry (the user turn) and, when
                                        // at least two rows exist, both the "Loading" row and the
                                        // user row. For example, with pos 4, index 4 is removed
                                        // first so that index 3 still refers to the user row; then
                                        // rows 3 and 4 are reported removed.
                                        int pos = adapterMessages.size() - 1;
                                        messages.remove(messages.size() - 1);
                                        if (pos >= 1) {
                                            adapterMessages.remove(pos);
                                            adapterMessages.remove(pos - 1);
                                            adapter.notifyItemRangeRemoved(pos - 1, 2);
                                        }
                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ChatActivity.this);
                                        builder.setTitle("Network configuration issue");
                                        builder.setMessage("Looks like you are using Proxy App Which have the wrong SSL certificate - this could mean someone is tampering with your device or network. Please try another Wi-Fi network or contact your IT admin for help.");
                                        builder.setPositiveButton("Ok", null);
                                        builder.create().show();
                                    }
                                });

                                Toast.makeText(ChatActivity.this, "Security check failed. Connection blocked.", Toast.LENGTH_SHORT).show();
                            } else if (t instanceof UnknownHostException) {
                                Toast.makeText(ChatActivity.this, "No internet connection.", Toast.LENGTH_SHORT).show();
                            } else {
                                // Cancelling the call (stop button or regenerate-as-stop) fails
                                // with the message "Canceled", and no toast is shown for it.
                                if (!t.getMessage().equalsIgnoreCase("Canceled")) {
                                    Toast.makeText(ChatActivity.this, "Network Error! Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(ChatActivity.this, "Network Error! Please try again", Toast.LENGTH_SHORT).show();
                        }
                        // Removes the placeholder if it is still there. The stop path and the SSL
                        // branch may already have removed it, so the check keeps other rows from
                        // being removed.
                        int last = adapterMessages.size() - 1;
                        if (last >= 0 && adapterMessages.get(last).getContent().equals("Loading")) {
                            adapterMessages.remove(last);
                            adapter.notifyItemRemoved(last);
                        }
                    }
                    // Runs for every failure, including cancellations, so input is always
                    // re-enabled after a failed or cancelled request.
                    completed();
                }
            });
        } else {
            // No credit. The notice replaces or appends the last row, isGenerating is left
            // unchanged, and the input stays disabled. completed(), releaseReward and onResume
            // look for this notice text as a marker.
            if (message == null) {
                adapterMessages.add(new Message("assistant", Utils.getNoCreditLocalizeMessage(this)));
                adapter.notifyDataAdded(adapterMessages.size() - 1);
            } else {
                adapterMessages.get(adapterMessages.size() - 1).setContent(Utils.getNoCreditLocalizeMessage(this));
                adapter.notifyDataChange(adapterMessages.size() - 1);
            }
        }
    }

    /**
     * Returns true only when nothing is missing. On API 33 and later only READ_MEDIA_IMAGES is
     * checked; earlier versions check read and write external storage. Missing permissions are
     * requested under PERMISSION_CODE and false is returned, so the caller's action does not run
     * this time.
     */
    public boolean checkAndRequestPermissions() {

        int permissionWriteExternal = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadExternal = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionReadMediaImages = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);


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
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_CODE);
            return false;
        }
        return true;
    }

    /**
     * Ends a request. Every call increments the completion counter used by the rate prompt.
     * Non-premium users then get input back and, based on how many queries remain, an offer or a
     * rate prompt.
     */
    public void completed() {
        int value = prefManager.getCounter();
        value = value + 1;
        prefManager.setCounter(value);

        if (!prefManager.getIsPremium()) {

            int position = 0;
            if (adapterMessages.size() >= 1) {
                position = adapterMessages.size() - 1;
            }
            if (adapterMessages.size() > 0) {
                // If the last row is the no-credit notice, input is left disabled and the purchase
                // screen opens instead.
                if (!adapterMessages.get(position).getContent().equals(Utils.getNoCreditLocalizeMessage(this))) {
                    binding.searchEt.setEnabled(true);
                    binding.send.setEnabled(true);
                    binding.scanner.setEnabled(true);

                    binding.send.setVisibility(View.VISIBLE);
                    isGenerating = false;
                    binding.send.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.microphone, null));

                    int queries = prefManager.getDayQueries(Utils.getDate());
                    // Remaining queries after this reply decide the follow-up: 0 or 2 show the ad
                    // offer, 1, 3 or 5 show the rate prompt unless already reviewed, and any other
                    // count shows nothing. For example, 5 queries left before a reply leaves 4, so
                    // nothing is shown.
                    switch (queries) {
                        case 0:
                            offerDialogue();
                            break;

                        case 1:
                        case 3:
                        case 5:
                            if (!prefManager.getIsReviewed()) {
                                rateUsDialogue();
                            }
                            break;

                        case 2:
                            offerDialogue();
                            break;
                    }

                } else {
                    startActivity(new Intent(ChatActivity.this, InAppActivity.class));
                }
            } else {
                // With an empty list there is nothing to check, so input is simply restored.
                binding.searchEt.setEnabled(true);
                binding.send.setEnabled(true);
                binding.scanner.setEnabled(true);

                binding.send.setVisibility(View.VISIBLE);
                isGenerating = false;
                binding.send.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.microphone, null));
            }
        } else {
            binding.searchEt.setEnabled(true);
            binding.send.setEnabled(true);
            binding.scanner.setEnabled(true);

            binding.send.setVisibility(View.VISIBLE);
            isGenerating = false;
            binding.send.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.microphone, null));


            // Premium users are asked to rate once at least two replies have completed since the
            // counter was last reset by rateUsDialogue.
            if (prefManager.getCounter() >= 2) {
                if (!prefManager.getIsReviewed()) {
                    rateUsDialogue();
                }

            }
        }
    }

    /**
     * Decodes the image off the main thread and then runs OCR. For camera shots the bitmap is
     * rotated from the file path of the imageUri field, not the data argument. The two are the
     * same Uri when called from onActivityResult.
     */
    public void convertImageIntoBitmap(Uri data, boolean isCameraClick) {
        if (data != null) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reading the full image can throw IOException; that is reported with a
                        // toast posted back to the main thread.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);

                        if (isCameraClick) {
                            bitmap = Utils.modifyOrientation(bitmap, Utils.getPath(ChatActivity.this, imageUri));
                        }
                        ChatActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ChatActivity.this, "Done", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Called from the worker thread; performOCR's success handler posts its
                        // list changes back onto the main thread.
                        performOCR(bitmap);
                    } catch (IOException e) {
                        Log.d(TAG, "run: " + e.getMessage());
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(ChatActivity.this, "Something went wrong with image. please try again", Toast.LENGTH_SHORT).show());
                    }
                }
            });
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } else {
            Toast.makeText(ChatActivity.this, "Something went wrong with image. please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Safe to call when no loading dialog has been created or it is already closed. The ad
     * callbacks rely on this.
     */
    public void hideDialogue() {
        if (loadingDialogue != null)
            if (loadingDialogue.isShowing())
                loadingDialogue.dismiss();
    }

    /**
     * Last link of the ad chain, reached when the second rewarded ad fails. An interstitial has no
     * reward callback, so dismissing it calls releaseReward directly. If adCounter is still
     * positive, the chain restarts from the rewarded interstitial.
     */
    public void loadInterstitialAd(boolean isAutoShow) {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(ChatActivity.this, getResources().getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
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
                        Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                        mInterstitialAd = null;

                        releaseReward();
                        if (adCounter > 0) {
                            loadRewardedInterstitialAd(true);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        mInterstitialAd = null;
                    }


                    @Override
                    public void onAdImpression() {
                        Log.d(TAG, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                    }
                });

                // When auto-showing, the loading dialog is closed and showAd picks from the cache;
                // it shows this ad unless a higher-ranked one is already cached.
                if (isAutoShow) {
                    hideDialogue();
                    showAd();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "Error: " + loadAdError.toString());
                mInterstitialAd = null;
                // End of the chain. Nothing else is tried, so the user sees a no-ad toast.
                if (isAutoShow) {
                    hideDialogue();
                    Toast.makeText(ChatActivity.this, "No Ad Available. Please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows an interstitial before sharing. The text is shared after dismissal, after a failure to
     * show, or after a failed load, so each of the three outcomes ends in shareText.
     */
    public void loadInterstitialAdShare(String share_text) {
        showLoadingDialogue();

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(ChatActivity.this, getResources().getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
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
                        Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                        mInterstitialAd = null;
                        shareText(share_text);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        mInterstitialAd = null;
                        shareText(share_text);
                    }


                    @Override
                    public void onAdImpression() {
                        Log.d(TAG, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                    }
                });
                hideDialogue();
                mInterstitialAd.show(ChatActivity.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "Error: " + loadAdError.toString());
                mInterstitialAd = null;
                hideDialogue();
                shareText(share_text);
            }
        });
    }

    /**
     * Second link of the chain. On a load failure it falls through to loadRewardAd2 with the same
     * isAutoShow.
     */
    public void loadRewardAd1(boolean isAutoShow) {

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(ChatActivity.this, getResources().getString(R.string.reward), adRequest, new RewardedAdLoadCallback() {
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
                        Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                        rewardedAd = null;
                        // Loads the same ad type again for the next ad in the offer, but only
                        // after this ad earned a reward and more ads remain.
                        if (adCounter > 0 && adCounter < adCounterAtShow) {
                            loadRewardAd1(true);
                        }

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        rewardedAd = null;
                    }


                    @Override
                    public void onAdImpression() {
                        Log.d(TAG, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content.");
                    }
                });

                if (isAutoShow) {
                    hideDialogue();
                    showAd();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "onAdFailedToLoad " + loadAdError.toString());
                rewardedAd = null;
                loadRewardAd2(isAutoShow);
            }
        });
    }

    /**
     * Third link. On a load failure it falls through to loadInterstitialAd.
     */
    public void loadRewardAd2(boolean isAutoShow) {

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(ChatActivity.this, getResources().getString(R.string.reward2), adRequest, new RewardedAdLoadCallback() {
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
                        Log.d(TAG, "Ad dismissed fullscreen content." + adCounter);
                        rewardedAd2 = null;
                        if (adCounter > 0 && adCounter < adCounterAtShow) {
                            // After this ad, the next one in the offer is loaded starting again
                            // from the head of the chain.
                            loadRewardedInterstitialAd(true);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        rewardedAd2 = null;
                    }


                    @Override
                    public void onAdImpression() {
                        Log.d(TAG, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content." + adCounter);
                    }
                });

                if (isAutoShow) {
                    hideDialogue();
                    showAd();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "onAdFailedToLoad " + loadAdError.toString());
                rewardedAd2 = null;
                loadInterstitialAd(isAutoShow);
            }
        });
    }

    /**
     * Head of the chain: rewarded interstitial, then rewardAd1, then rewardAd2, then interstitial.
     * The loading dialog opened here is closed by whichever link loads, or by the interstitial's
     * final failure.
     */
    public void loadRewardedInterstitialAd(boolean isAutoShow) {

        if (isAutoShow) {
            showLoadingDialogue();
        }

        RewardedInterstitialAd.load(ChatActivity.this, getResources().getString(R.string.reward_interstitial),
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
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
                                        // A rewarded-interstitial offer with two ads reloads its
                                        // own type after the first reward; the adCounterAtShow
                                        // check stops the sequence when the user skips.
                                        if (adCounter > 0 && adCounter < adCounterAtShow) {
                                            loadRewardedInterstitialAd(true);
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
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

                        if (isAutoShow) {
                            hideDialogue();
                            showAd();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedInterstitialAd = null;
                        // A load failure hands the same isAutoShow on to the next link, so the
                        // loading dialog stays open through the fallbacks.
                        loadRewardAd1(isAutoShow);
                    }
                });
    }

    /**
     * Handles only the camera capture. Because EXTRA_OUTPUT was set, the photo is read from
     * imageUri rather than from the returned intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            convertImageIntoBitmap(imageUri, true);
        }
    }

    /**
     * Order matters: chat must be read from the intent before init parses its messages, and init
     * must create prefManager and the adapter before updateText and setListeners use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);


        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bg));

        // The Chat is taken from the launching intent as a Parcelable.
        chat = getIntent().getParcelableExtra("chat");
        init();
        updateText();
        setListeners();


        showBannerAd();

        // A 200 ms delay lets the recycler lay out the loaded history before it scrolls to the
        // last row.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.chatRecycler.smoothScrollToPosition(adapterMessages.size() - 1);
            }
        }, 200);

        // The credit counter is hidden for premium users because their requests do not depend on
        // it.
        if (prefManager.getIsPremium()) {
            binding.creditLayout.setVisibility(View.GONE);
        } else {
            binding.creditLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The TTS engine is stopped and shut down here, when the activity is destroyed.
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech is stopped and the field unfocused when the screen leaves the foreground; the
        // engine stays alive for onResume.
        binding.searchEt.clearFocus();
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            // Prefilled with GRANTED so that permissions missing from the result arrays count as
            // granted; the real results then overwrite them. Granting only shows a toast, and the
            // user repeats the camera or gallery choice.
            Map<String, Integer> perms = new HashMap<>();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms.put(Manifest.permission.READ_MEDIA_IMAGES, PackageManager.PERMISSION_GRANTED);
            } else {
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            }

            // An interrupted request arrives with empty arrays and is ignored, with no toast and
            // no explanation dialog.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (perms.get(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(ChatActivity.this, "Permission Granted Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        explain(getResources().getString(R.string.you_need_some_mandatory));
                    }
                } else {
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Toast.makeText(ChatActivity.this, "Permission Granted Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        explain(getResources().getString(R.string.you_need_some_mandatory));
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * On return, for example from the purchase screen, a user who is now premium has the no-credit
     * notice removed and input re-enabled. The banner area is hidden for premium users.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (prefManager.getIsPremium()) {
            if (adapterMessages.size() > 0) {
                if (adapterMessages.get(adapterMessages.size() - 1).getContent().equals(Utils.getNoCreditLocalizeMessage(this))) {
                    int removed = adapterMessages.size() - 1;
                    adapterMessages.remove(removed);
                    adapter.notifyItemRemoved(removed);
                    binding.searchEt.setEnabled(true);
                    binding.send.setEnabled(true);
                    binding.scanner.setEnabled(true);
                }
            }
            binding.adLayout.setVisibility(View.GONE);
        } else {
            // Non-premium users see the banner area only when PrefManager's banner flag is set.
            if (!prefManager.getIsPremium() && prefManager.getBannerOutput()) {
                binding.adLayout.setVisibility(View.VISIBLE);
            } else {
                binding.adLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by rewarded and rewarded-interstitial ads when the user earns the reward.
     */
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.i(TAG, "User earned reward.");
        releaseReward();
    }

    /**
     * Credits queries for one watched ad, refreshes the counter and re-enables input. If the
     * no-credit notice is the last row, it is removed and a reply is requested again.
     */
    public void releaseReward() {
        adCounter--;
        int num = prefManager.getDayQueries(Utils.getDate());

        // The final ad of the two-ad offer gives 3 queries; every other ad gives 2. For example,
        // with 0 queries, the first of two ads brings today's count to 2 and the second to 5.
        if (adCounter == 0 && doubleAd) {
            num = num + 3;
        } else {
            num = num + 2;
        }
        prefManager.setDayQueries(Utils.getDate(), num);
        updateText();
        binding.searchEt.setEnabled(true);
        binding.send.setEnabled(true);
        binding.scanner.setEnabled(true);

        // The notice is removed, the row now last is added to messages as a user turn, and
        // assistantChat(null) asks for a reply.
        if (adapterMessages.get(adapterMessages.size() - 1).getContent().equals(Utils.getNoCreditLocalizeMessage(this))) {
            int removed = adapterMessages.size() - 1;
            adapterMessages.remove(removed);
            adapter.notifyItemRemoved(removed);
            messages.add(new Message("user", adapterMessages.get(adapterMessages.size() - 1).getContent()));
            assistantChat(null);
        }
    }


    /**
     * Writes the reported text under a new push key in the "reported_messages" node of the
     * Firebase Realtime Database; the toast shows whether the write succeeded.
     */
    public void reportMessage(String messageText) {
        DatabaseReference reportsRef = FirebaseDatabase.getInstance().getReference().child("reported_messages");
        DatabaseReference newReportRef = reportsRef.push();
        newReportRef.setValue(messageText).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Toast.makeText(ChatActivity.this, task.isSuccessful() ? "Thanks for your feedback" : "Network Error! Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Records adCounter before showing, so that the dismiss callbacks can tell whether this ad
     * earned a reward. Cached ads are tried in a fixed order: rewarded interstitial, first
     * rewarded, second rewarded, then interstitial. If none is cached, the load chain starts, or a
     * toast is shown when retry is set.
     */
    public void showAd() {
        adCounterAtShow = adCounter;
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.show(ChatActivity.this, ChatActivity.this);
        } else {
            if (rewardedAd != null) {
                rewardedAd.show(ChatActivity.this, ChatActivity.this);
            } else {
                if (rewardedAd2 != null) {
                    rewardedAd2.show(ChatActivity.this, ChatActivity.this);
                } else {


                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(ChatActivity.this);
                    } else {
                        if (retry) {
                            Toast.makeText(this, "No Ad Available. Please try again later", Toast.LENGTH_SHORT).show();
                        } else {
                            loadRewardedInterstitialAd(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the banner only for non-premium users with the banner flag set; otherwise the whole ad
     * area is hidden.
     */
    public void showBannerAd() {
        if (!prefManager.getIsPremium() && prefManager.getBannerOutput()) {
            binding.adLayout.setVisibility(View.VISIBLE);
            adView = binding.adView;

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {

                        // Once an ad arrives, the container is sized to the ad's height in pixels
                        // plus one. Any failure here is only logged.
                        binding.adContainer.getLayoutParams().height = adView.getAdSize().getHeightInPixels(ChatActivity.this) + 1;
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
     * Non-cancelable, so it closes only through hideDialogue. Each call builds a new dialog and
     * replaces the field.
     */
    public void showLoadingDialogue() {
        LayoutInflater inflater = LayoutInflater.from(ChatActivity.this);
        View view = inflater.inflate(R.layout.custom_loading, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChatActivity.this);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(false);

        loadingDialogue = alertDialogBuilder.create();
        loadingDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogue.show();
    }

    /**
     * Shows today's remaining query count from the date-keyed preference.
     */
    public void updateText() {
        int value = prefManager.getDayQueries(Utils.getDate());
        binding.count.setText(String.valueOf(value));
    }
}
