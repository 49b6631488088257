/*
 * Holds typed references to the seven text views of the drawer layout and offers static factories
 * that either inflate R.layout.custom_drawer_layout or bind a view that is already inflated. Every
 * factory ends in the library helper inflateInternal or bind, which builds a concrete subclass.
 * That subclass's constructor fills the final fields through the protected constructor, and
 * callers then read the public fields directly.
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

public abstract class CustomDrawerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView getPremium;

    @NonNull
    public final TextView language;

    @NonNull
    public final TextView moreApps;

    @NonNull
    public final TextView privacyIcon;

    @NonNull
    public final TextView rateUs;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView support;

    /**
     * Called only by a concrete subclass, which must pass the seven views in exactly this
     * parameter order; the fields are final, so each is set once here.
     */
    protected CustomDrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
             TextView getPremium, TextView language, TextView moreApps, TextView privacyIcon, TextView rateUs,
             TextView share, TextView support) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getPremium = getPremium;
        this.language = language;
        this.moreApps = moreApps;
        this.privacyIcon = privacyIcon;
        this.rateUs = rateUs;
        this.share = share;
        this.support = support;
    }

    /**
     * Delegates with the default binding component, so this overload and the next behave like the
     * deprecated overloads given that component.
     */
    @NonNull
    public static CustomDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static CustomDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CustomDrawerLayoutBinding>inflateInternal(inflater, R.layout.custom_drawer_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    @Deprecated
    public static CustomDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomDrawerLayoutBinding>inflateInternal(inflater, R.layout.custom_drawer_layout, null, false, component);
    }

    public static CustomDrawerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells bind which binding type to build for the given view, and the result is
     * cast to this type.
     */
    @Deprecated
    public static CustomDrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomDrawerLayoutBinding)bind(component, view, R.layout.custom_drawer_layout);
    }
}
