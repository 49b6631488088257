/*
 * Lists saved chats from the Room database in a RecyclerView and lets the user open, save, rename
 * or delete each one. The chats list is created once and handed to the adapter, and loadChats
 * refills that same list on resume and whenever the fragment is shown again. Deleting or renaming
 * also updates Constants.currentChat when it refers to the same row, and the banner ad is shown
 * only for non-premium users with the chat banner enabled.
 */
package com.mitadex.chatbot.aiassisant.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.adapters.HistoryAdapter;
import com.mitadex.chatbot.aiassisant.database.AppDatabase;
import com.mitadex.chatbot.aiassisant.databinding.CustomRenameDialogueBinding;
import com.mitadex.chatbot.aiassisant.databinding.FragmentHistoryBinding;
import com.mitadex.chatbot.aiassisant.models.Chat;
import com.mitadex.chatbot.aiassisant.ui.activities.ChatActivity;
import com.mitadex.chatbot.aiassisant.ui.activities.InAppActivity;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {
    Activity activity;
    FragmentHistoryBinding binding;
    PrefManager prefManager;
    AppDatabase roomDatabase;
    List<Chat> chats;
    HistoryAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity; the fragment keeps it for intents, toasts, dialogs and
        // preferences.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        prefManager = new PrefManager(activity);
        roomDatabase = AppDatabase.getInstance(activity);
        // This one list instance is shared with the adapter. loadChats clears and refills it
        // rather than replacing it, so the adapter keeps seeing the current data.
        chats = new ArrayList<>();
        adapter = new HistoryAdapter(activity, chats);
        binding.recycler.setAdapter(adapter);

        adapter.setChatClickListener(new HistoryAdapter.OnChatClickListener() {
            @Override
            public void onChatSelected(int position, Chat chat) {
                // The chat goes as a Parcelable extra under "chat", so ChatActivity gets a copy
                // that keeps the row id.
                startActivity(new Intent(activity, ChatActivity.class).putExtra("chat", chat));
            }

            @Override
            public void onSaveChat(int position, Chat chat) {
                roomDatabase.chatDao().update(chat);
                Toast.makeText(activity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRenameChat(int position, Chat chat) {
                renameDialogue(position, chat);
            }

            @Override
            public void onDeleteChat(int position, Chat chat) {
                roomDatabase.chatDao().delete(chat);
                adapter.itemRemoveFromPosition(position, chat);
                // Visibility is decided from chats after the adapter call, so deleting the last
                // chat shows the empty-state text.
                binding.noHistory.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
                // Compared by id, because the current chat may be a separate object, such as a
                // parceled copy. postValue delivers the null to observers later on the main
                // thread.
                Chat current = Constants.currentChat.getValue();
                if (current != null && current.getId() == chat.getId()) {
                    Constants.currentChat.postValue(null);
                }
            }
        });

        binding.closeAd.setOnClickListener(v -> startActivity(new Intent(activity, InAppActivity.class)));
        // The ad is requested once, when the view is created; showBannerAd and hideBannerAd later
        // only toggle the container.
        if (!prefManager.getIsPremium() && prefManager.getBannerChat()) {
            binding.adView.loadAd(new AdRequest.Builder().build());
        }

        return binding.getRoot();
    }

    private void renameDialogue(int position, Chat chat) {
        CustomRenameDialogueBinding dialogueBinding = CustomRenameDialogueBinding.inflate(getLayoutInflater());
        dialogueBinding.name.setText(chat.getTitle());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogueBinding.getRoot()).create();

        dialogueBinding.cancel.setOnClickListener(v -> dialog.dismiss());
        dialogueBinding.save.setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces saves an empty title.
            chat.setTitle(dialogueBinding.name.getText().toString().trim());
            roomDatabase.chatDao().update(chat);
            adapter.itemChangeFromPosition(position, chat);
            Chat current = Constants.currentChat.getValue();
            if (current != null && current.getId() == chat.getId()) {
                // The title is set on the existing current object without posting a new value, so
                // observers are not notified; they see the new title only the next time they read
                // it.
                current.setTitle(chat.getTitle());
            }
            dialog.dismiss();
        });

        // A transparent window background lets only the custom layout's own drawing show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Clears and refills the shared list, redraws the whole adapter, then updates the empty-state
     * text; with zero saved chats the text is visible.
     */
    public void loadChats() {
        chats.clear();
        chats.addAll(roomDatabase.chatDao().getAll());
        adapter.notifyDataSetChanged();
        binding.noHistory.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadChats();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideBannerAd();
        } else {
            loadChats();
            showBannerAd();
        }
    }

    /**
     * Reads the preferences each time, so a premium purchase hides the banner the next time the
     * fragment is shown.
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
}
