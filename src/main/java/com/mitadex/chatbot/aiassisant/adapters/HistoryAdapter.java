/*
 * Shows a list of chats as rows with a title, a clock time and a day label ("Today", "Yesterday"
 * or day and month), and hides the day label when it matches the row above so rows from one day
 * share one header. A tap on a row reports the chat to the registered OnChatClickListener. A long
 * press opens a popup whose save, rename and delete buttons report that row to the same listener.
 * The host then calls itemChangeFromPosition or itemRemoveFromPosition to update the shared list
 * and refresh the rows.
 */
package com.mitadex.chatbot.aiassisant.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.CustomHistoryItemBinding;
import com.mitadex.chatbot.aiassisant.databinding.CustomOptionLayoutBinding;
import com.mitadex.chatbot.aiassisant.models.Chat;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    Context context;
    /**
     * The list reference is stored as given, not copied, so rename and remove change the caller's
     * list too.
     */
    List<Chat> filterData;
    /**
     * timeFormat uses a 12-hour clock with an AM/PM marker, so a quarter past three in the
     * afternoon shows "03:15 PM". dateFormat shows the day number and the short month name.
     */
    SimpleDateFormat timeFormat;
    SimpleDateFormat dateFormat;
    OnChatClickListener chatClickListener;

    public HistoryAdapter(Context context, List<Chat> data) {
        this.context = context;
        this.filterData = data;
        // Initialize formatters
        this.timeFormat = new SimpleDateFormat("hh:mm a");
        this.dateFormat = new SimpleDateFormat("dd MMM");
    }


    /**
     * Both fields are compared because day-of-year repeats every year; matching year and
     * day-of-year also implies the same month.
     */
    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    private void showCustomPopup(View anchorView, int position) {
        CustomOptionLayoutBinding binding = CustomOptionLayoutBinding.inflate(LayoutInflater.from(anchorView.getContext()));

        // The popup is 45% of the screen width, so a 1080-pixel-wide screen gives 486 pixels. Its
        // height wraps the option buttons.
        int width = (int) (anchorView.getContext().getResources().getDisplayMetrics().widthPixels * 0.45);

        // Passing true makes the popup focusable, so it takes touch and key input while it is
        // shown.
        PopupWindow popupWindow = new PopupWindow(
                binding.getRoot(),
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // Each option closes the popup first and then reports the item at the position captured
        // when the popup opened. Nothing is reported when no listener is set.
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(chatClickListener!=null){
                    chatClickListener.onSaveChat(position,filterData.get(position));
                }
            }
        });

        binding.rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(chatClickListener!=null){
                    chatClickListener.onRenameChat(position,filterData.get(position));
                }
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(chatClickListener!=null){
                    chatClickListener.onDeleteChat(position,filterData.get(position));
                }
            }
        });

        // Drops the popup just below the long-pressed row, aligned to its start edge, with no
        // offset.
        popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.START);
    }

    /**
     * Works in calendar days in the default time zone. "Yesterday" is found by moving the current
     * moment back one day, which rolls over month and year boundaries. Anything older falls
     * through to the day-and-month pattern. The returned text also serves as the grouping key in
     * onBindViewHolder.
     */
    public String formatDate(long milliseconds) {
        Calendar messageDate = Calendar.getInstance();
        messageDate.setTimeInMillis(milliseconds);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        if (isSameDay(messageDate, today)) {
            return "Today";
        } else if (isSameDay(messageDate, yesterday)) {
            return "Yesterday";
        } else {
            return dateFormat.format(new Date(milliseconds));
        }
    }

    public String formatTime(long time) {
        Date date = new Date(time);
        return timeFormat.format(date);
    }

    @Override
    public int getItemCount() {
        return filterData.size();
    }

    /**
     * Copies the new title onto the first row with a matching id, then also onto the row at
     * position. Only that position is redrawn.
     */
    public void itemChangeFromPosition(int position, Chat chat) {
        for(int i=0; i<filterData.size(); i++){
            if(filterData.get(i).getId()== chat.getId()){
                filterData.get(i).setTitle(chat.getTitle());
                break;
            }
        }
        filterData.get(position).setTitle(chat.getTitle());
        notifyItemChanged(position);
    }

    public void itemRemoveFromPosition(int position, Chat chat) {
        for(int i=0; i<filterData.size(); i++){
            if(filterData.get(i).getId()== chat.getId()){
                filterData.remove(i);
                break;
            }
        }
        // Announces the removal at the given position, then rebinds every row after it, because
        // each row's header visibility depends on the row before it. With 5 rows and position 2,
        // the list drops to 4 and rows 2 and 3 are rebound.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, filterData.size() - position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Chat chat=filterData.get(position);
        holder.binding.title.setText(chat.getTitle());
        holder.binding.time.setText(formatTime(chat.getTimeInMilliseconds()));
        holder.binding.date.setText(formatDate(chat.getTimeInMilliseconds()));
        // The chat is fixed at bind time, but the position is read at click time.
        // getAdapterPosition returns -1 when the row no longer has an adapter position.
        holder.binding.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chatClickListener!=null){
                    chatClickListener.onChatSelected(holder.getAdapterPosition(),chat);
                }
            }
        });
        holder.binding.chat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCustomPopup(v, holder.getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        // The header shows only when this row's day label differs from the previous row's. For
        // rows labelled Today, Today, Yesterday, the second row's header is hidden and the third
        // row's is shown. Both branches set visibility because recycled views keep their last
        // state.
        if (position > 0) {
            String lastDate = formatDate(filterData.get(position - 1).getTimeInMilliseconds());
            String currentDate = formatDate(filterData.get(position).getTimeInMilliseconds());

            if (lastDate.equals(currentDate)) {
                holder.binding.date.setVisibility(View.GONE);
            } else {
                holder.binding.date.setVisibility(View.VISIBLE);
            }
        } else {
            // The first item always shows its date header, even in a recycled view
            holder.binding.date.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_history_item, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomHistoryItemBinding binding;

        public MyViewHolder(@NonNull @NotNull CustomHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setChatClickListener(OnChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    public interface OnChatClickListener {
        void onChatSelected(int position, Chat chat);
        void onSaveChat(int position, Chat chat);
        void onRenameChat(int position, Chat chat);
        void onDeleteChat(int position, Chat chat);
    }
}
