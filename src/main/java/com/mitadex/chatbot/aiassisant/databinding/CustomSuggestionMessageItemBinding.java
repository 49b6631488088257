/*
 * Abstract binding for custom_suggestion_message_item with one public final TextView, txt, set by
 * a subclass through the protected constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads reach
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used whenever no component is
 * passed.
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

public abstract class CustomSuggestionMessageItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView txt;

    protected CustomSuggestionMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
             TextView txt) {
        // _localFieldCount goes straight to ViewDataBinding; txt is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.txt = txt;
    }

    @NonNull
    public static CustomSuggestionMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the returned root to a parent; root still
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomSuggestionMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomSuggestionMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CustomSuggestionMessageItemBinding>inflateInternal(inflater, R.layout.custom_suggestion_message_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomSuggestionMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, the same as calling the four-argument form with
        // null and false.
        return ViewDataBinding.<CustomSuggestionMessageItemBinding>inflateInternal(inflater, R.layout.custom_suggestion_message_item, null, false, component);
    }

    public static CustomSuggestionMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomSuggestionMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the binding that ViewDataBinding.bind returns for this layout.
        return (CustomSuggestionMessageItemBinding)bind(component, view, R.layout.custom_suggestion_message_item);
    }
}
