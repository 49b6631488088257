/*
 * Exposes the camera, gallery and cancel text views of the picker dialog layout and offers static
 * ways to create the binding. The two plain inflate overloads fetch the default component and
 * delegate to the deprecated overloads, which inflate the layout through inflateInternal. bind
 * follows the same pattern for an existing view, casting the base result to this type.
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

public abstract class CustomePickerDialogueBinding extends ViewDataBinding {

    @NonNull
    public final TextView camera;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView gallery;

    /**
     * Stores the views handed over by a subclass constructor, which casts them out of its bindings
     * array.
     */
    protected CustomePickerDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
             TextView camera, TextView cancel, TextView gallery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.cancel = cancel;
        this.gallery = gallery;
    }

    @NonNull
    public static CustomePickerDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomePickerDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, this path inflates with a null root and attachToRoot false, so the
        // returned root view is not attached to any hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomePickerDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CustomePickerDialogueBinding>inflateInternal(inflater, R.layout.custome_picker_dialogue, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomePickerDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomePickerDialogueBinding>inflateInternal(inflater, R.layout.custome_picker_dialogue, null, false, component);
    }

    public static CustomePickerDialogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomePickerDialogueBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view against custome_picker_dialogue and narrows
        // it to this type.
        return (CustomePickerDialogueBinding)bind(component, view, R.layout.custome_picker_dialogue);
    }
}
