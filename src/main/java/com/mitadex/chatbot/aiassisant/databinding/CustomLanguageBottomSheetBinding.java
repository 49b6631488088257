/*
 * Gives typed access to the done text view and the recycler list of the language bottom sheet,
 * with static factories that inflate R.layout.custom_language_bottom_sheet or bind an existing
 * view. The factories delegate to the library's inflateInternal or bind. These build a concrete
 * subclass, whose constructor sets both final fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomLanguageBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final TextView done;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Subclasses pass done first and recycler second; both fields are final and set only here.
     */
    protected CustomLanguageBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView done, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.done = done;
        this.recycler = recycler;
    }

    /**
     * Uses DataBindingUtil's default component, so this call behaves like the deprecated
     * four-argument overload given that component.
     */
    @NonNull
    public static CustomLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the returned root is detached, and root is used only for layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static CustomLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomLanguageBottomSheetBinding>inflateInternal(inflater, R.layout.custom_language_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the sheet's root view is returned detached.
     */
    @NonNull
    @Deprecated
    public static CustomLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomLanguageBottomSheetBinding>inflateInternal(inflater, R.layout.custom_language_bottom_sheet, null, false, component);
    }

    public static CustomLanguageBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind uses custom_bottom_sheet's layout id to choose the binding type for the view, then the
     * result is cast here.
     */
    @Deprecated
    public static CustomLanguageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomLanguageBottomSheetBinding)bind(component, view, R.layout.custom_language_bottom_sheet);
    }
}
