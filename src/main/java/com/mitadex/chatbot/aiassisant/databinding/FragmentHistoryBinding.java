/*
 * Exposes the history screen layout: an ad area of container, outer layout, AdView and close icon,
 * a RecyclerView, and a noHistory text view. The constructor stores views a subclass has cast from
 * its bindings array. The static inflate and bind overloads build or wrap the
 * R.layout.fragment_history tree, the undeprecated ones only adding the default component before
 * forwarding.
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

public abstract class FragmentHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView closeAd;

    @NonNull
    public final TextView noHistory;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Six views in alphabetical field order; a subclass must pass its slots in this order.
     */
    protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
             RelativeLayout adContainer, LinearLayout adLayout, AdView adView, ImageView closeAd, TextView noHistory,
             RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.closeAd = closeAd;
        this.noHistory = noHistory;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses whether the new tree is added to root or root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the caller receives a detached root view.
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
    }

    public static FragmentHistoryBinding bind(@NonNull View view) {
        // Same default-component forwarding as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing fragment_history view tree and casts the binding to this type.
        return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
    }
}
