/*
 * Abstract binding for R.layout.custom_category_text_item that exposes a single TextView, name.
 * Instances come from inflate, which inflates the layout, or from bind, which wraps a view tree
 * already inflated from it. The non-deprecated forms pass DataBindingUtil.getDefaultComponent() to
 * the deprecated forms, which call into ViewDataBinding.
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

public abstract class CustomCategoryTextItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView name;

    /**
     * CustomCategoryTextItemBindingImpl passes the layout's root view itself as name, since the
     * layout's root is that TextView.
     */
    protected CustomCategoryTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    @NonNull
    public static CustomCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and no attachment, so the view stays detached and the XML root's layout
     * parameters are dropped.
     */
    @NonNull
    public static CustomCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new view to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static CustomCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CustomCategoryTextItemBinding>inflateInternal(inflater, R.layout.custom_category_text_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomCategoryTextItemBinding>inflateInternal(inflater, R.layout.custom_category_text_item, null, false, component);
    }

    /**
     * Wraps an existing view tree from custom_category_text_item rather than inflating a new one.
     */
    public static CustomCategoryTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomCategoryTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomCategoryTextItemBinding)bind(component, view, R.layout.custom_category_text_item);
    }
}
