/*
 * Abstract binding for R.layout.custom_close_dialogue that exposes a LinearLayout, two TextViews
 * and a TemplateView from the native templates library as final fields. Subclasses supply the
 * views once through the protected constructor. Instances come from the inflate overloads or from
 * bind on an already inflated tree. The non-deprecated forms pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which call into
 * ViewDataBinding.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class CustomCloseDialogueBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView close;

    @NonNull
    public final TemplateView myTemplate;

    /**
     * Parameters run adLayout, cancel, close, myTemplate, and subclasses must match this order.
     * cancel and close share the TextView type, so a swap would still compile.
     */
    protected CustomCloseDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout adLayout, TextView cancel, TextView close,
                                         TemplateView myTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.cancel = cancel;
        this.close = close;
        this.myTemplate = myTemplate;
    }

    @NonNull
    public static CustomCloseDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and no attachment, so the view is not added anywhere and the XML root's
     * layout parameters are not applied.
     */
    @NonNull
    public static CustomCloseDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the view is added to root. Otherwise root only provides layout
     * parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static CustomCloseDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomCloseDialogueBinding>inflateInternal(inflater, R.layout.custom_close_dialogue, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomCloseDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomCloseDialogueBinding>inflateInternal(inflater, R.layout.custom_close_dialogue, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from custom_close_dialogue rather than inflating a new
     * one.
     */
    public static CustomCloseDialogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomCloseDialogueBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomCloseDialogueBinding)bind(component, view, R.layout.custom_close_dialogue);
    }
}
