/*
 * Holds the close image and upgrade text views of the upgrade dialog layout and gives static
 * factories for it. Callers use inflate to build a new view tree or bind to wrap one that exists.
 * The undeprecated overloads only add the default component and forward to the deprecated ones,
 * which pass R.layout.custome_upgrade_dialogue to the library's inflateInternal or bind.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomeUpgradeDialogueBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView upgrade;

    /**
     * Called by subclasses with views already cast from their bindings array; the local field
     * count is forwarded unchanged.
     */
    protected CustomeUpgradeDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close,
                                            TextView upgrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.upgrade = upgrade;
    }

    @NonNull
    public static CustomeUpgradeDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomeUpgradeDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomeUpgradeDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomeUpgradeDialogueBinding>inflateInternal(inflater, R.layout.custome_upgrade_dialogue, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CustomeUpgradeDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<CustomeUpgradeDialogueBinding>inflateInternal(inflater, R.layout.custome_upgrade_dialogue, null, false, component);
    }

    public static CustomeUpgradeDialogueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomeUpgradeDialogueBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomeUpgradeDialogueBinding)bind(component, view, R.layout.custome_upgrade_dialogue);
    }
}
