/*
 * Holds typed view references for the activity_main layout, rooted at a DrawerLayout. It covers a
 * title, a model selector, a credit counter and three tab groups for chatbot, tools and history.
 * Every static inflate and bind method resolves to ViewDataBinding with R.layout.activity_main.
 * The concrete subclasses fill every field through the protected constructor.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mitadex.chatbot.aiassisant.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chatbotIcon;

    @NonNull
    public final LinearLayout chatbotTab;

    @NonNull
    public final TextView chatbotTv;

    @NonNull
    public final TextView count;

    @NonNull
    public final LinearLayout creditLayout;

    /**
     * The root view of the layout; the subclasses take it from slot 0 of their bindings array.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView historyIcon;

    @NonNull
    public final LinearLayout historyTab;

    @NonNull
    public final TextView historyTv;

    @NonNull
    public final ImageView icHamber;

    @NonNull
    public final TextView mainToolbarTitle;

    @NonNull
    public final LinearLayout model;

    @NonNull
    public final ImageView modelIcon;

    @NonNull
    public final TextView modelTxt;

    @NonNull
    public final ImageView newChat;

    @NonNull
    public final ImageView pro;

    @NonNull
    public final ImageView speak;

    @NonNull
    public final ImageView toolsIcon;

    @NonNull
    public final LinearLayout toolsTab;

    @NonNull
    public final TextView toolsTv;

    /**
     * Views arrive in field order. The subclasses pass 0 for _localFieldCount because the layout
     * binds no observable fields.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chatbotIcon,
                                  LinearLayout chatbotTab, TextView chatbotTv, TextView count,
                                  LinearLayout creditLayout, DrawerLayout drawerLayout, ImageView historyIcon,
                                  LinearLayout historyTab, TextView historyTv, ImageView icHamber,
                                  TextView mainToolbarTitle, LinearLayout model, ImageView modelIcon,
                                  TextView modelTxt, ImageView newChat, ImageView pro, ImageView speak,
                                  ImageView toolsIcon, LinearLayout toolsTab, TextView toolsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatbotIcon = chatbotIcon;
        this.chatbotTab = chatbotTab;
        this.chatbotTv = chatbotTv;
        this.count = count;
        this.creditLayout = creditLayout;
        this.drawerLayout = drawerLayout;
        this.historyIcon = historyIcon;
        this.historyTab = historyTab;
        this.historyTv = historyTv;
        this.icHamber = icHamber;
        this.mainToolbarTitle = mainToolbarTitle;
        this.model = model;
        this.modelIcon = modelIcon;
        this.modelTxt = modelTxt;
        this.newChat = newChat;
        this.pro = pro;
        this.speak = speak;
        this.toolsIcon = toolsIcon;
        this.toolsTab = toolsTab;
        this.toolsTv = toolsTv;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result unattached, so the caller must attach the
        // root, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every overload inflates activity_main whatever root is
        // given.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // The lookup is keyed by R.layout.activity_main, so the view should be the root of that
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view and layout is an ActivityMainBinding.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
