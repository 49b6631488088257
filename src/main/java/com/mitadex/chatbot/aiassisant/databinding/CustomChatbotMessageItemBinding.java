/*
 * Abstract binding for R.layout.custom_chatbot_message_item that exposes nine views as final
 * fields: a ProgressBar, two TextViews, a LinearLayout and five ImageViews. The protected
 * constructor assigns each field once, so the views held never change for the life of the binding.
 * Instances come from inflate, which inflates the layout, or from bind, which wraps an already
 * inflated tree. The non-deprecated forms pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call into ViewDataBinding.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomChatbotMessageItemBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar animationView;

    @NonNull
    public final ImageView copyImage;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final ImageView regenerateImage;

    @NonNull
    public final TextView removeLimits;

    @NonNull
    public final ImageView reportImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView speakImage;

    /**
     * Parameters are in alphabetical order of field name, not layout order. Subclasses must pass
     * each view in this order, for example regenerateImage fifth and speakImage last. All five
     * ImageView arguments share one type, so a swap would still compile.
     */
    protected CustomChatbotMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
             ProgressBar animationView, ImageView copyImage, TextView message, LinearLayout messageLayout,
             ImageView regenerateImage, TextView removeLimits, ImageView reportImage, ImageView shareImage,
             ImageView speakImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.copyImage = copyImage;
        this.message = message;
        this.messageLayout = messageLayout;
        this.regenerateImage = regenerateImage;
        this.removeLimits = removeLimits;
        this.reportImage = reportImage;
        this.shareImage = shareImage;
        this.speakImage = speakImage;
    }

    @NonNull
    public static CustomChatbotMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and no attachment, so the view is not added anywhere and the layout
     * parameters on the XML root are not applied.
     */
    @NonNull
    public static CustomChatbotMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new view is added to root. With false, root only provides layout
     * parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static CustomChatbotMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CustomChatbotMessageItemBinding>inflateInternal(inflater, R.layout.custom_chatbot_message_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomChatbotMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomChatbotMessageItemBinding>inflateInternal(inflater, R.layout.custom_chatbot_message_item, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from custom_chatbot_message_item rather than inflating
     * one.
     */
    public static CustomChatbotMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomChatbotMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomChatbotMessageItemBinding)bind(component, view, R.layout.custom_chatbot_message_item);
    }
}
