/*
 * Abstract binding for custom_tool_item that exposes description and name TextViews and an icon
 * ImageView as public final fields, assigned once by a subclass through the protected constructor.
 * All inflate overloads route to ViewDataBinding.inflateInternal with that layout id, and both
 * bind overloads to ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is substituted
 * when no component is given.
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

public abstract class CustomToolItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    protected CustomToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description,
                                    ImageView icon, TextView name) {
        // _localFieldCount is forwarded unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static CustomToolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the caller attaches
        // the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomToolItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomToolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // component may be null; it is passed through to inflateInternal.
        return ViewDataBinding.<CustomToolItemBinding>inflateInternal(inflater, R.layout.custom_tool_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomToolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: parent null, attachToRoot false.
        return ViewDataBinding.<CustomToolItemBinding>inflateInternal(inflater, R.layout.custom_tool_item, null, false, component);
    }

    public static CustomToolItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomToolItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from this layout, casting the generic result.
        return (CustomToolItemBinding)bind(component, view, R.layout.custom_tool_item);
    }
}
