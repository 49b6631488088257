/*
 * Exposes the AI tools screen layout: an ad area made of a container, an outer layout, an AdView
 * and a close icon, plus two RecyclerViews named category and recycler. The constructor only
 * stores views a subclass has already pulled from its bindings array. The static inflate and bind
 * overloads create or attach the binding; the undeprecated ones supply the default component
 * before forwarding to the deprecated ones, which name R.layout.fragment_ai_tools.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;
import com.google.android.gms.ads.AdView;

public abstract class FragmentAiToolsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView category;

    @NonNull
    public final ImageView closeAd;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Parameters run in alphabetical field order, so a subclass must pass its slots in this order,
     * not in id-table order.
     */
    protected FragmentAiToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout adContainer, LinearLayout adLayout, AdView adView,
                                     RecyclerView category, ImageView closeAd, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.category = category;
        this.closeAd = closeAd;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentAiToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Passes the default component so the deprecated four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAiToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAiToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAiToolsBinding>inflateInternal(inflater, R.layout.fragment_ai_tools, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAiToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the root view comes back detached.
        return ViewDataBinding.<FragmentAiToolsBinding>inflateInternal(inflater, R.layout.fragment_ai_tools, null, false, component);
    }

    public static FragmentAiToolsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAiToolsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing fragment_ai_tools view tree and casts the result to this type.
        return (FragmentAiToolsBinding)bind(component, view, R.layout.fragment_ai_tools);
    }
}
