/*
 * Holds typed view references for the activity_output layout. These are a back button, a closable
 * ad area holding an AdView, the output text with copy, share and speaker buttons, and generate
 * controls with a ProgressBar. Every static inflate and bind method goes through
 * R.layout.activity_output. The concrete subclass supplies every view through the protected
 * constructor.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivityOutputBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    /**
     * An AdView from Google Mobile Ads; the binding only holds it as a view and loads nothing
     * itself.
     */
    @NonNull
    public final AdView adView;

    /**
     * Typed ProgressBar, the type the subclass casts for R.id.animationView.
     */
    @NonNull
    public final ProgressBar animationView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView closeAd;

    @NonNull
    public final ImageView copyImage;

    @NonNull
    public final ImageView generate;

    /**
     * Typed ImageView, matching what the constructor receives for R.id.generate_layout.
     */
    @NonNull
    public final ImageView generateLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView speakerImage;

    @NonNull
    public final TextView text;

    /**
     * Parameters follow the field order, not the slot order used by the subclass's id table.
     */
    protected ActivityOutputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout adContainer, LinearLayout adLayout, AdView adView,
                                    ProgressBar animationView, ImageView back, ImageView closeAd, ImageView copyImage,
                                    ImageView generate, ImageView generateLayout, ImageView shareImage,
                                    ImageView speakerImage, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.animationView = animationView;
        this.back = back;
        this.closeAd = closeAd;
        this.copyImage = copyImage;
        this.generate = generate;
        this.generateLayout = generateLayout;
        this.shareImage = shareImage;
        this.speakerImage = speakerImage;
        this.text = text;
    }

    @NonNull
    public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters and the caller
        // attaches the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOutputBinding>inflateInternal(inflater, R.layout.activity_output, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOutputBinding>inflateInternal(inflater, R.layout.activity_output, null, false, component);
    }

    public static ActivityOutputBinding bind(@NonNull View view) {
        // The binding is looked up with the activity_output layout id, so the view should be that
        // layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOutputBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, on the assumption that the binding found is an
        // ActivityOutputBinding.
        return (ActivityOutputBinding)bind(component, view, R.layout.activity_output);
    }
}
