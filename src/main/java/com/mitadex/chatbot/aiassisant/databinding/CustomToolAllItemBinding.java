/*
 * Abstract binding for custom_tool_all_item exposing the description and name TextViews and the
 * icon ImageView as public final fields, which a subclass fills through the protected constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every
 * bind overload in ViewDataBinding.bind. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomToolAllItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    protected CustomToolAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description,
                                       ImageView icon, TextView name) {
        // The parameter order description, icon, name fixes which mapped view a subclass must pass
        // in each position.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static CustomToolAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // root supplies layout parameters; only with attachToRoot true is the new view added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomToolAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomToolAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomToolAllItemBinding>inflateInternal(inflater, R.layout.custom_tool_all_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomToolAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the result is detached.
        return ViewDataBinding.<CustomToolAllItemBinding>inflateInternal(inflater, R.layout.custom_tool_all_item, null, false, component);
    }

    public static CustomToolAllItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomToolAllItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (CustomToolAllItemBinding)bind(component, view, R.layout.custom_tool_all_item);
    }
}
