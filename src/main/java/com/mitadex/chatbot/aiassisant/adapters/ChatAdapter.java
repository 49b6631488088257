/*
 * Chat list: user messages on the right, assistant replies with copy, share, speak, report and regenerate.
 * A reply is shown whole (no typing animation): showing it reports onComplete, setting a message to "Loading"
 * reports onRegenerating, and stopGeneration has nothing to stop.
 */
package com.mitadex.chatbot.aiassisant.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.CustomChatbotMessageItemBinding;
import com.mitadex.chatbot.aiassisant.databinding.CustomMyMessageItemBinding;
import com.mitadex.chatbot.aiassisant.models.Message;
import com.mitadex.chatbot.aiassisant.utils.Utils;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Message> data;
    OnCompletionListener onCompletionListener;
    /**
     * Main-thread handler, so stopSpeaking can refresh the list even when it is called from
     * another thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    boolean animation = true;
    /**
     * Position to fade in on its next bind, or -1 for none; shown sets it and it is cleared once
     * the animation plays.
     */
    int animatedPosition = -1;
    /**
     * Position whose speak button shows the stop icon, or -1 when nothing is being spoken.
     */
    int speakingPosition = -1;

    public ChatAdapter(Context context, List<Message> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Role "user" gives view type 0, the right-hand bubble; any other role gives 1, the
        // assistant layout.
        return data.get(position).getRole().equals("user") ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new MyMessageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_my_message_item, parent, false));
        }
        return new ChatbotViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_chatbot_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String text = data.get(position).getContent();
        if (holder instanceof MyMessageViewHolder) {
            ((MyMessageViewHolder) holder).binding.message.setText(text);
            return;
        }
        CustomChatbotMessageItemBinding binding = ((ChatbotViewHolder) holder).binding;
        // The literal Loading swaps the text for the progress view and hides the action row.
        boolean loading = text.equals("Loading");
        // A message equal to the localized no-credit text hides the actions and shows the
        // remove-limits button instead.
        boolean noCredit = text.equals(Utils.getNoCreditLocalizeMessage(context));
        binding.animationView.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.message.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.message.setText(text);
        binding.removeLimits.setVisibility(noCredit ? View.VISIBLE : View.GONE);
        binding.messageLayout.setVisibility(loading || noCredit ? View.GONE : View.VISIBLE);
        // Only the last message can be regenerated, so this visibility depends on the list size
        // and changes for the former last item whenever a message is appended.
        binding.regenerateImage.setVisibility(position == data.size() - 1 ? View.VISIBLE : View.GONE);
        binding.speakImage.setImageResource(position == speakingPosition ? R.drawable.stop : R.drawable.volume);
        // The marker is cleared only when an animation actually plays, so later rebinds of the
        // same row do not fade again; while animation is off, a marked position stays pending.
        if (animation && position == animatedPosition) {
            animatedPosition = -1;
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        }

        binding.copyImage.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("ChatBot", text));
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        });
        binding.shareImage.setOnClickListener(v -> onCompletionListener.onShare(text));
        // The position is read at tap time, so the report carries the row's current index.
        binding.reportImage.setOnClickListener(v -> onCompletionListener.onReport(text, holder.getAdapterPosition()));
        binding.regenerateImage.setOnClickListener(v -> onCompletionListener.onRegenerate());
        binding.removeLimits.setOnClickListener(v -> onCompletionListener.onRemoveLimits());
        binding.speakImage.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            // Tapping the row that is speaking clears the marker, and tapping any other row takes
            // it over; the listener gets the tapped position in both cases.
            int next = speakingPosition == current ? -1 : current;
            onCompletionListener.onSpeak(text, current);
            speakingPosition = next;
            // A full refresh is needed because the row that was speaking, wherever it is, must
            // switch back to the volume icon: with speakingPosition 3, a tap on row 5 sets it to 5
            // and row 3 is redrawn with the volume icon.
            notifyDataSetChanged();
        });
    }

    public void notifyDataAdded(int position) {
        // Refreshing everything rather than one insertion also rebinds the former last message, so
        // its regenerate button disappears.
        notifyDataSetChanged();
        shown(position);
    }

    public void notifyDataChange(int position) {
        // Only the changed row rebinds, and then shown reports whether it now holds a finished
        // reply.
        notifyItemChanged(position);
        shown(position);
    }

    public void notifyDataChangeRegenerate(int position) {
        // Rebinds the row without calling shown, so neither onComplete nor onRegenerating fires
        // and no fade is queued.
        notifyItemChanged(position);
    }

    private void shown(int position) {
        if (data.get(position).getContent().equals("Loading")) {
            onCompletionListener.onRegenerating();
        } else {
            // Marking the position after the notify call still takes effect, because RecyclerView
            // rebinds in the following layout pass, not inside the notify call. The listener must
            // be set before this runs.
            animatedPosition = position;
            onCompletionListener.onComplete();
        }
    }

    public void updateAnimation(boolean animation) {
        this.animation = animation;
    }

    public void stopGeneration() {
    }

    public void stopSpeaking() {
        speakingPosition = -1;
        // Posted rather than called directly because RecyclerView notifications must run on the
        // main thread; the marker is cleared at once, so any bind before the post already shows
        // the volume icon.
        handler.post(this::notifyDataSetChanged);
    }

    public class MyMessageViewHolder extends RecyclerView.ViewHolder {

        CustomMyMessageItemBinding binding;

        public MyMessageViewHolder(@NonNull CustomMyMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ChatbotViewHolder extends RecyclerView.ViewHolder {

        CustomChatbotMessageItemBinding binding;

        public ChatbotViewHolder(@NonNull CustomChatbotMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public interface OnCompletionListener {
        void onComplete();

        void onRegenerate();

        void onRegenerating();

        void onRemoveLimits();

        void onReport(String text, int position);

        void onShare(String text);

        void onSpeak(String text, int position);
    }
}
