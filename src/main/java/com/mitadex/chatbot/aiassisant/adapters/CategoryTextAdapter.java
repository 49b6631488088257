/*
 * Shows categories as a row of selectable labels, with at most one label, tracked by
 * selected_position, on the green background. A tap moves the selection, redraws the old and new
 * labels and then notifies the listener given to setOnItemClickListener.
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
import com.mitadex.chatbot.aiassisant.databinding.CustomCategoryTextItemBinding;
import com.mitadex.chatbot.aiassisant.models.Category;

import java.util.List;

public class CategoryTextAdapter extends RecyclerView.Adapter<CategoryTextAdapter.MyViewHolder> {

    Context context;
    List<Category> data;
    OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted label; starting at 0 means the first category is highlighted before
     * any tap.
     */
    private int selected_position = 0;

    public CategoryTextAdapter(Context context, List<Category> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category category = data.get(position);
        holder.binding.name.setText(category.getName());
        holder.binding.name.setBackgroundResource(position == selected_position ? R.drawable.category_green_bg : R.drawable.category_bg);
        holder.binding.name.setOnClickListener(v -> {
            int previous = selected_position;
            // The holder's current position is read at tap time rather than the bind-time
            // position, which can be stale once items move.
            selected_position = holder.getAdapterPosition();
            // Both items rebind so their backgrounds swap: with the selection at 0 and a tap on
            // item 2, item 0 goes back to category_bg and item 2 turns green. Tapping the item
            // that is already selected just rebinds it twice.
            notifyItemChanged(previous);
            notifyItemChanged(selected_position);
            onItemClickListener.onClick(v, category, selected_position);
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_category_text_item, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomCategoryTextItemBinding binding;

        public MyViewHolder(@NonNull CustomCategoryTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, Category category, int position);
    }
}
