/*
 * Exposes the chat screen layout to code. Its views are an ad area (container, outer layout,
 * AdView, close icon), a chat RecyclerView, a logo image with its description text, a suggestion
 * RecyclerView, and an input row of scanner icon, search EditText and send icon. Subclasses pass
 * the eleven views into the constructor, which just stores them in final fields. The static
 * inflate overloads create a new tree from R.layout.fragment_chat_bot and the bind overloads wrap
 * an existing one, each undeprecated form adding the default component.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentChatBotBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RecyclerView chatRecycler;

    @NonNull
    public final ImageView closeAd;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView logoDes;

    @NonNull
    public final ImageView scanner;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView send;

    @NonNull
    public final RecyclerView suggestionRecycler;

    /**
     * Eleven views arrive in alphabetical field order, not layout order, so subclasses must line
     * up their slots with these positions.
     */
    protected FragmentChatBotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout adContainer, LinearLayout adLayout, AdView adView,
                                     RecyclerView chatRecycler, ImageView closeAd, ImageView logo, TextView logoDes,
                                     ImageView scanner, EditText searchEt, ImageView send,
                                     RecyclerView suggestionRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.chatRecycler = chatRecycler;
        this.closeAd = closeAd;
        this.logo = logo;
        this.logoDes = logoDes;
        this.scanner = scanner;
        this.searchEt = searchEt;
        this.send = send;
        this.suggestionRecycler = suggestionRecycler;
    }

    @NonNull
    public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Forwards with the default component; the deprecated four-argument form performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatBotBinding>inflateInternal(inflater, R.layout.fragment_chat_bot, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not yet in any
        // hierarchy.
        return ViewDataBinding.<FragmentChatBotBinding>inflateInternal(inflater, R.layout.fragment_chat_bot, null, false, component);
    }

    public static FragmentChatBotBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBotBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_chat_bot and narrows the result to this
        // type.
        return (FragmentChatBotBinding)bind(component, view, R.layout.fragment_chat_bot);
    }
}
