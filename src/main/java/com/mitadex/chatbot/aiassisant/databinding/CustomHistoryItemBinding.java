/*
 * Exposes the four views of a history list item (the chat container and the date, time and title
 * text views) as public final fields. It also provides static inflate and bind factories for
 * R.layout.custom_history_item. Each factory passes through the library helper inflateInternal or
 * bind. That helper creates a concrete subclass, and the subclass supplies the views to the
 * protected constructor.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout chat;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Only a subclass calls this; its arguments arrive in the order chat, date, time, title, which
     * must match the field assignments below.
     */
    protected CustomHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chat,
                                       TextView date, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chat = chat;
        this.date = date;
        this.time = time;
        this.title = title;
    }

    /**
     * Supplies the default binding component and forwards to the four-argument overload.
     */
    @NonNull
    public static CustomHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the item to root right away; a list adapter typically passes false
     * and lets the list attach the view.
     */
    @NonNull
    @Deprecated
    public static CustomHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomHistoryItemBinding>inflateInternal(inflater, R.layout.custom_history_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the item gets no layout parameters from a container.
     */
    @NonNull
    @Deprecated
    public static CustomHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomHistoryItemBinding>inflateInternal(inflater, R.layout.custom_history_item, null, false, component);
    }

    public static CustomHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast result depends on bind recognising custom_history_item as the layout the view came
     * from.
     */
    @Deprecated
    public static CustomHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomHistoryItemBinding)bind(component, view, R.layout.custom_history_item);
    }
}
