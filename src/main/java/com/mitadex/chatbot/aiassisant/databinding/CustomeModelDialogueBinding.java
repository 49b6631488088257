/*
 * Abstract binding for custome_model_dialogue exposing seven public final views: a close ImageView
 * and three LinearLayouts, gpt35, gpt4 and gpt4o, each with a matching ImageView whose field name
 * ends in Check. A subclass fills them through the protected constructor. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomeModelDialogueBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout gpt35;

    @NonNull
    public final ImageView gpt35Check;

    @NonNull
    public final LinearLayout gpt4;

    @NonNull
    public final ImageView gpt4Check;

    @NonNull
    public final LinearLayout gpt4o;

    @NonNull
    public final ImageView gpt4oCheck;

    protected CustomeModelDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close,
                                          LinearLayout gpt35, ImageView gpt35Check, LinearLayout gpt4,
                                          ImageView gpt4Check, LinearLayout gpt4o, ImageView gpt4oCheck) {
        // After close, each LinearLayout parameter is followed by its Check ImageView; a subclass
        // must pass views in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.gpt35 = gpt35;
        this.gpt35Check = gpt35Check;
        this.gpt4 = gpt4;
        this.gpt4Check = gpt4Check;
        this.gpt4o = gpt4o;
        this.gpt4oCheck = gpt4oCheck;
    }

    @NonNull
    public static CustomeModelDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // attachToRoot false leaves adding the returned view to the caller; root still supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomeModelDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomeModelDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomeModelDialogueBinding>inflateInternal(inflater, R.layout.custome_model_dialogue, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomeModelDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<CustomeModelDialogueBinding>inflateInternal(inflater, R.layout.custome_model_dialogue, null, false, component);
    }

    public static CustomeModelDialogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomeModelDialogueBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout and casts it.
        return (CustomeModelDialogueBinding)bind(component, view, R.layout.custome_model_dialogue);
    }
}
