/*
 * Shows one row per category, each with its name, a see-all link and a nested list of that
 * category's tools. Taps on the link and on the nested tools all go to the one listener given to
 * setOnItemClickListener, which must be set before the first tap.
 */
package com.mitadex.chatbot.aiassisant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.CustomCategoryItemBinding;
import com.mitadex.chatbot.aiassisant.models.Category;
import com.mitadex.chatbot.aiassisant.models.Tool;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    Context context;
    List<Category> data;
    OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context, List<Category> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The category is captured when the row binds, so both click handlers act on the item this
        // row showed at that moment.
        Category category = data.get(position);
        holder.binding.name.setText(category.getName());
        holder.binding.seeAll.setOnClickListener(v -> onItemClickListener.onSeeAllClick(category));
        // A fresh nested adapter is built on every bind, so a recycled row never keeps the tools
        // of the category it showed before.
        ToolAdapter adapter = new ToolAdapter(context, category.getTools(), 0);
        // Tool taps are forwarded unchanged, so callers handle them through the same interface as
        // see-all taps.
        adapter.setOnItemClickListener(tool -> onItemClickListener.onToolClick(tool));
        holder.binding.recycler.setAdapter(adapter);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_category_item, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomCategoryItemBinding binding;

        public MyViewHolder(@NonNull CustomCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSeeAllClick(Category category);

        void onToolClick(Tool tool);
    }
}
