/*
 * Declares typed, non-null references to the views of the activity_chat layout, plus the static
 * entry points that produce them. Callers either inflate the layout or bind a view that is already
 * inflated. Every overload ends in the library's inflateInternal or bind call with
 * R.layout.activity_chat, which returns a concrete subclass. That subclass's constructor finds the
 * views and passes them to the protected constructor here. All fields are final, so they are fixed
 * once that constructor returns.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public abstract class ActivityChatBinding extends ViewDataBinding {

    /**
     * Each view field is set once, in the constructor, from a slot of the subclass's bindings
     * array. For example, adContainer comes from slot 13, the slot registered for
     * R.id.ad_container.
     */
    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView chatRecycler;

    @NonNull
    public final ImageView closeAd;

    @NonNull
    public final TextView count;

    @NonNull
    public final LinearLayout creditLayout;

    @NonNull
    public final View line;

    @NonNull
    public final TextView loadingAd;

    /**
     * The layout's root view. Both subclasses pass bindings[0], the slot the library fills with
     * the root, not a slot looked up by id.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RelativeLayout mainToolbar;

    @NonNull
    public final TextView mainToolbarTitle;

    @NonNull
    public final LinearLayout model;

    @NonNull
    public final ImageView modelIcon;

    @NonNull
    public final TextView modelTxt;

    @NonNull
    public final ImageView pro;

    @NonNull
    public final ImageView scanner;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView send;

    @NonNull
    public final ImageView speak;

    @NonNull
    public final FrameLayout textLayout;

    /**
     * Subclasses pass their casted views in exactly this parameter order. Swapping two arguments
     * of the same type, such as two ImageViews, still compiles but puts the wrong view in a field.
     * Both subclasses pass _localFieldCount as 0.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout adContainer, LinearLayout adLayout, AdView adView, ImageView back,
                                  RecyclerView chatRecycler, ImageView closeAd, TextView count, LinearLayout creditLayout,
                                  View line, TextView loadingAd, RelativeLayout main, RelativeLayout mainToolbar,
                                  TextView mainToolbarTitle, LinearLayout model, ImageView modelIcon,
                                  TextView modelTxt, ImageView pro, ImageView scanner, EditText searchEt,
                                  ImageView send, ImageView speak, FrameLayout textLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.back = back;
        this.chatRecycler = chatRecycler;
        this.closeAd = closeAd;
        this.count = count;
        this.creditLayout = creditLayout;
        this.line = line;
        this.loadingAd = loadingAd;
        this.main = main;
        this.mainToolbar = mainToolbar;
        this.mainToolbarTitle = mainToolbarTitle;
        this.model = model;
        this.modelIcon = modelIcon;
        this.modelTxt = modelTxt;
        this.pro = pro;
        this.scanner = scanner;
        this.searchEt = searchEt;
        this.send = send;
        this.speak = speak;
        this.textLayout = textLayout;
    }

    /**
     * Uses the library's default binding component. With attachToRoot false, root only supplies
     * layout parameters, and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, through the deprecated two-argument overload.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the next method. inflateInternal inflates
     * R.layout.activity_chat and returns the binding built for the new view.
     */
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_chat, using the default component.
     */
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding for the activity_chat layout id
        // passed here.
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
