/*
 * Abstract binding for the activity_see_all_categories layout that exposes seven of its views as
 * public final fields and offers static inflate and bind entry points. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_see_all_categories, and every bind
 * overload ends in ViewDataBinding.bind with the same layout id; the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The protected constructor is the only
 * place the fields are set, so a subclass decides which view goes to which field by the order of
 * its arguments.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivitySeeAllCategoriesBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView closeAd;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    /**
     * Subclasses must pass views in this parameter order; back and closeAd are both ImageView, so
     * swapping them would compile and silently wire the wrong views.
     */
    protected ActivitySeeAllCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              RelativeLayout adContainer, LinearLayout adLayout, AdView adView,
                                              ImageView back, ImageView closeAd, RecyclerView recycler, TextView title) {
        // Forwards the component, root and local field count unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.back = back;
        this.closeAd = closeAd;
        this.recycler = recycler;
        this.title = title;
    }

    @NonNull
    public static ActivitySeeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySeeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySeeAllCategoriesBinding>inflateInternal(inflater, R.layout.activity_see_all_categories, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySeeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated root is not attached and gets no layout
        // params from a parent.
        return ViewDataBinding.<ActivitySeeAllCategoriesBinding>inflateInternal(inflater, R.layout.activity_see_all_categories, null, false, component);
    }

    public static ActivitySeeAllCategoriesBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeeAllCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view belongs to this layout.
        return (ActivitySeeAllCategoriesBinding)bind(component, view, R.layout.activity_see_all_categories);
    }
}
