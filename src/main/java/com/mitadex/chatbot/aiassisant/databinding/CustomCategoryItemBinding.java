/*
 * Abstract binding for R.layout.custom_category_item that exposes its name and seeAll TextViews
 * and its RecyclerView as final fields, set once by the subclass constructor. Callers get an
 * instance by inflating the layout through inflate or by wrapping an already inflated tree through
 * bind. The non-deprecated forms supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms, which call into ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView name;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView seeAll;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; both subclasses
     * in this package pass 0.
     */
    protected CustomCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name,
             RecyclerView recycler, TextView seeAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.recycler = recycler;
        this.seeAll = seeAll;
    }

    @NonNull
    public static CustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and no attachment, so the view is not added anywhere and the layout
     * parameters on the XML root are not applied.
     */
    @NonNull
    public static CustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static CustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CustomCategoryItemBinding>inflateInternal(inflater, R.layout.custom_category_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomCategoryItemBinding>inflateInternal(inflater, R.layout.custom_category_item, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from custom_category_item instead of inflating a new one.
     */
    public static CustomCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomCategoryItemBinding)bind(component, view, R.layout.custom_category_item);
    }
}
