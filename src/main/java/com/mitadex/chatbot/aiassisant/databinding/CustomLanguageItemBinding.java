/*
 * Wraps a language list row: the check image, the language text and the row's LinearLayout
 * container, which is also the root. Static factories inflate R.layout.custom_language_item or
 * bind an existing view through the library helpers, which create a concrete subclass. That
 * subclass supplies the three views to the protected constructor.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class CustomLanguageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView language;

    @NonNull
    public final LinearLayout languageLayout;

    /**
     * Subclasses pass check, language and languageLayout in this order; the fields are final and
     * assigned only here.
     */
    protected CustomLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check,
                                        TextView language, LinearLayout languageLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.language = language;
        this.languageLayout = languageLayout;
    }

    /**
     * Forwards with the default binding component, matching the deprecated overload called with
     * that component.
     */
    @NonNull
    public static CustomLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a list row, attachToRoot is normally false so the list can attach the view itself; true
     * would add it to root immediately.
     */
    @NonNull
    @Deprecated
    public static CustomLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomLanguageItemBinding>inflateInternal(inflater, R.layout.custom_language_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attachment and returns the detached row.
     */
    @NonNull
    @Deprecated
    public static CustomLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomLanguageItemBinding>inflateInternal(inflater, R.layout.custom_language_item, null, false, component);
    }

    public static CustomLanguageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind decides the binding type from custom_language_item, and the result is cast to this
     * class.
     */
    @Deprecated
    public static CustomLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomLanguageItemBinding)bind(component, view, R.layout.custom_language_item);
    }
}
