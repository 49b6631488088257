/*
 * Lists language names and marks the selected one with a check icon. The starting selection is an
 * index read from PrefManager. Tapping a row moves the mark, redraws the old and new rows, and
 * passes the new index to the listener.
 */
package com.mitadex.chatbot.aiassisant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.CustomLanguageItemBinding;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    Context context;
    List<String> data;
    OnLanguageClickListener onLanguageClickListener;
    PrefManager prefManager;

    private int selected_position = 0;
    public LanguageAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
        prefManager=new PrefManager(context);

        // The stored value is used directly as a row index, so it only marks a row when it falls
        // within 0 to size minus 1.
        selected_position = prefManager.getLanguage();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String language = data.get(position);

        holder.binding.language.setText(language);

        holder.binding.check.setVisibility(position==selected_position ? View.VISIBLE : View.GONE);

        holder.binding.languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old index is kept so its row can be redrawn without the check. For example,
                // if 0 was selected and row 3 is tapped, rows 0 and 3 are redrawn and the listener
                // receives 3.
                int previous=selected_position;

                selected_position=holder.getAdapterPosition();

                // -1 is RecyclerView's NO_POSITION, returned when the tapped row has no adapter
                // position, and it is never passed to notifyItemChanged.
                if(previous!=-1){
                    notifyItemChanged(previous);
                }

                if (selected_position!=-1){
                    notifyItemChanged(selected_position);
                }

                // There is no null check here, so a listener must be set before any row can be
                // tapped.
                onLanguageClickListener.onLanguageSelected(selected_position);

            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_language_item, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomLanguageItemBinding binding;

        public MyViewHolder(@NonNull @NotNull CustomLanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public void setOnLanguageClickListener(OnLanguageClickListener onLanguageClickListener) {
        this.onLanguageClickListener = onLanguageClickListener;
    }

    public interface OnLanguageClickListener{
        public void onLanguageSelected(int position);
    }
}
