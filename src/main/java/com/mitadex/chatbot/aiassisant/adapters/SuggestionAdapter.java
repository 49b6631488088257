/*
 * Lists suggestion strings as tappable items. A tap passes the item's text to the listener given
 * to setOnAdapterItemListener, which must be set before any tap.
 */
package com.mitadex.chatbot.aiassisant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.CustomSuggestionMessageItemBinding;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.MyViewHolder> {

    Context context;
    /**
     * Shown in list order; the list is kept by reference, so callers that change it must notify
     * the adapter for the rows to update.
     */
    List<String> data;
    OnAdapterItemListener onAdapterItemListener;

    public SuggestionAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The string is captured at bind time, so a tap sends the text this row displayed, even if
        // the list has changed since without a rebind.
        String msg = data.get(position);
        holder.binding.txt.setText(msg);
        holder.binding.txt.setOnClickListener(v -> onAdapterItemListener.onClick(msg));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_suggestion_message_item, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomSuggestionMessageItemBinding binding;

        public MyViewHolder(@NonNull CustomSuggestionMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    public interface OnAdapterItemListener {
        void onClick(String msg);
    }
}
