/*
 * Shows Tool entries in one of two row layouts, chosen once by the layout value given to the
 * constructor. A value of 0 uses the compact item and MyViewHolder; any other value uses the full
 * item and AllItemViewHolder. Each holder fills in the title and subtitle and looks up its icon as
 * a drawable by name. Taps pass the tool to the OnItemClickListener.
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
import com.mitadex.chatbot.aiassisant.databinding.CustomToolAllItemBinding;
import com.mitadex.chatbot.aiassisant.databinding.CustomToolItemBinding;
import com.mitadex.chatbot.aiassisant.models.Tool;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Tool> data;
    private OnItemClickListener onItemClickListener;
    /**
     * This one value picks both the holder created and the cast made in onBindViewHolder. The two
     * stay consistent because it is never changed after construction.
     */
    private int layout;

    public ToolAdapter(Context context, List<Tool> data, int layout) {
        this.context = context;
        this.data = data;
        this.layout=layout;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return data!=null ? data.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Tool tool = data.get(position);

        // A null entry is left unbound, but the click listener below is still attached and would
        // pass null.
        if(tool!=null){
            if(layout==0){
                ((MyViewHolder) holder).bind(tool);
            }else{
                ((AllItemViewHolder) holder).bind(tool);
            }
        }

        // The click listener is set again on every bind, so a recycled row always reports the tool
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(tool);
                }
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A nonzero layout selects the full item view, matching the cast to AllItemViewHolder in
        // onBindViewHolder.
        if(layout==0){
            return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_tool_item, parent, false));
        }else{
            return new AllItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_tool_all_item, parent, false));
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomToolItemBinding binding;

        public MyViewHolder(@NonNull @NotNull CustomToolItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Tool tool) {
            binding.name.setText(tool.getTitle());
            binding.description.setText(tool.getSubtitle());
            // Resolves the drawable by name from the tool's icon text, lowercased because resource
            // names are lowercase. For example, "Translate" looks up the drawable "translate".
            // getIdentifier returns 0 when no drawable has that name.
            int imageResId = context.getResources().getIdentifier(
                    tool.getIcon().toLowerCase(),
                    "drawable",
                    context.getPackageName()
            );

            // Set the image resource
            if (imageResId != 0) { // Checks if resource exists
                binding.icon.setImageResource(imageResId);
            }
        }
    }

    public class AllItemViewHolder extends RecyclerView.ViewHolder {

        CustomToolAllItemBinding binding;

        public AllItemViewHolder(@NonNull CustomToolAllItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Tool tool) {
            binding.name.setText(tool.getTitle());
            binding.description.setText(tool.getSubtitle());

            // Uses the same name lookup as the compact holder. When no drawable matches, the icon
            // view is left as it was.
            int imageResId = context.getResources().getIdentifier(
                    tool.getIcon().toLowerCase(),
                    "drawable",
                    context.getPackageName()
            );

            // Set the image resource
            if (imageResId != 0) { // Checks if resource exists
                binding.icon.setImageResource(imageResId);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClick(Tool tool);
    }
}
