/*
 * Abstract binding for the activity_walk_through layout that exposes four of its views as public
 * final fields and provides static inflate and bind factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_walk_through, and every bind overload
 * ends in ViewDataBinding.bind with that id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are assigned only in the protected
 * constructor, in the order a subclass passes the views.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.utils.CustomViewPager;

public abstract class ActivityWalkThroughBinding extends ViewDataBinding {

    @NonNull
    public final TextView generateTv;

    @NonNull
    public final RelativeLayout next;

    @NonNull
    public final TextView skip;

    @NonNull
    public final CustomViewPager viewpager;

    /**
     * generateTv and skip are both TextView, so swapping them would compile and wire the wrong
     * views; the order must stay generateTv, next, skip, viewpager.
     */
    protected ActivityWalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView generateTv, RelativeLayout next, TextView skip,
                                         CustomViewPager viewpager) {
        // Hands the component, root and local field count to ViewDataBinding before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.generateTv = generateTv;
        this.next = next;
        this.skip = skip;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and delegates to the overload that inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalkThroughBinding>inflateInternal(inflater, R.layout.activity_walk_through, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the root detached and without parent layout params.
        return ViewDataBinding.<ActivityWalkThroughBinding>inflateInternal(inflater, R.layout.activity_walk_through, null, false, component);
    }

    public static ActivityWalkThroughBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWalkThroughBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when the binding for this view is an ActivityWalkThroughBinding.
        return (ActivityWalkThroughBinding)bind(component, view, R.layout.activity_walk_through);
    }
}
