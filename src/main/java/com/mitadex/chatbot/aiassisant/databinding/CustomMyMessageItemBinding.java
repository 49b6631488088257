/*
 * Exposes the single message text view of a chat message row, with static factories that inflate
 * R.layout.custom_my_message_item or bind an already inflated view. Each factory goes through the
 * library helper inflateInternal or bind. That helper builds a concrete subclass, which passes the
 * view to the protected constructor.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomMyMessageItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;

    /**
     * Only subclasses call this; message is final and set once.
     */
    protected CustomMyMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
    }

    /**
     * Uses the default binding component and forwards to the deprecated four-argument overload.
     */
    @NonNull
    public static CustomMyMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomMyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the row is returned detached, and root only supplies layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static CustomMyMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CustomMyMessageItemBinding>inflateInternal(inflater, R.layout.custom_my_message_item, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the caller must attach the returned view.
     */
    @NonNull
    @Deprecated
    public static CustomMyMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomMyMessageItemBinding>inflateInternal(inflater, R.layout.custom_my_message_item, null, false, component);
    }

    public static CustomMyMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind uses custom_my_message_item's id to pick the binding type, and the result is cast here.
     */
    @Deprecated
    public static CustomMyMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomMyMessageItemBinding)bind(component, view, R.layout.custom_my_message_item);
    }
}
