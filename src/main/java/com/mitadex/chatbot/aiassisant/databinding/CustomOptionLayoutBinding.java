/*
 * Abstract binding for custom_option_layout that exposes its delete and save TextViews and its
 * rename ImageView as public final fields, filled once by a subclass through the protected
 * constructor. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads end in ViewDataBinding.bind. Overloads without a component pass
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

public abstract class CustomOptionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView delete;

    @NonNull
    public final ImageView rename;

    @NonNull
    public final TextView save;

    protected CustomOptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView delete,
                                        ImageView rename, TextView save) {
        // _localFieldCount is how many observable fields the subclass will track; it is handed to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.rename = rename;
        this.save = save;
    }

    @NonNull
    public static CustomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomOptionLayoutBinding>inflateInternal(inflater, R.layout.custom_option_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<CustomOptionLayoutBinding>inflateInternal(inflater, R.layout.custom_option_layout, null, false, component);
    }

    public static CustomOptionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomOptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast narrows the library's generic
        // return.
        return (CustomOptionLayoutBinding)bind(component, view, R.layout.custom_option_layout);
    }
}
