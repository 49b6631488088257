/*
 * Abstract binding for custom_rename_dialogue exposing the cancel and save TextViews and the name
 * EditText as public final fields, set once by a subclass through the protected constructor. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload into ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is supplied when the
 * caller gives no component.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomRenameDialogueBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView save;

    protected CustomRenameDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel,
             EditText name, TextView save) {
        // The views are stored exactly as passed; the subclass decides which mapped view fills
        // each parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.name = name;
        this.save = save;
    }

    @NonNull
    public static CustomRenameDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when not null, gives the layout parameters; with attachToRoot true the inflated
        // tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomRenameDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomRenameDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CustomRenameDialogueBinding>inflateInternal(inflater, R.layout.custom_rename_dialogue, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomRenameDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomRenameDialogueBinding>inflateInternal(inflater, R.layout.custom_rename_dialogue, null, false, component);
    }

    public static CustomRenameDialogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomRenameDialogueBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view tree already inflated from this layout; the result is cast to this type.
        return (CustomRenameDialogueBinding)bind(component, view, R.layout.custom_rename_dialogue);
    }
}
