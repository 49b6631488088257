/*
 * Abstract binding for the activity_tool layout that exposes twenty-three of its views as public
 * final fields and provides static inflate and bind factories. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_tool, and both bind overloads end in
 * ViewDataBinding.bind with that id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the fields
 * are assigned, so a subclass decides which view lands in which field purely through the order of
 * its arguments.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivityToolBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final AdView adView;

    /**
     * Typed as ProgressBar, so only ProgressBar and View methods are available through this field.
     */
    @NonNull
    public final ProgressBar animationView;

    @NonNull
    public final ImageView attach;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView closeAd;

    /**
     * A RelativeLayout, unlike generateLayout, which is an ImageView; code using either field must
     * match these types.
     */
    @NonNull
    public final RelativeLayout generate;

    @NonNull
    public final ImageView generateLayout;

    @NonNull
    public final TextView generateTv;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout model;

    @NonNull
    public final ImageView modelIcon;

    @NonNull
    public final TextView modelTxt;

    @NonNull
    public final TextView outputTv;

    @NonNull
    public final ImageView pdfFile;

    /**
     * The only editable field in this binding; it is an EditText, unlike the other text fields,
     * which are TextView.
     */
    @NonNull
    public final EditText prompt;

    @NonNull
    public final LinearLayout promptLayout;

    @NonNull
    public final LinearLayout promptOuterLayout;

    /**
     * The only ScrollView field; scrolling the output is done through this field rather than
     * through outputTv.
     */
    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView uploadTv;

    @NonNull
    public final TextView wordCounter;

    /**
     * Parameters follow the fields' alphabetical order; seven are ImageView and six are TextView,
     * so swapping two of the same type compiles and silently wires the wrong view.
     */
    protected ActivityToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout adContainer, LinearLayout adLayout, AdView adView,
                                  ProgressBar animationView, ImageView attach, ImageView back, ImageView closeAd,
                                  RelativeLayout generate, ImageView generateLayout, TextView generateTv,
                                  ImageView icon, LinearLayout model, ImageView modelIcon, TextView modelTxt,
                                  TextView outputTv, ImageView pdfFile, EditText prompt, LinearLayout promptLayout,
                                  LinearLayout promptOuterLayout, ScrollView scroll, TextView title, TextView uploadTv,
                                  TextView wordCounter) {
        // Passes the component, root and local field count straight to ViewDataBinding before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.animationView = animationView;
        this.attach = attach;
        this.back = back;
        this.closeAd = closeAd;
        this.generate = generate;
        this.generateLayout = generateLayout;
        this.generateTv = generateTv;
        this.icon = icon;
        this.model = model;
        this.modelIcon = modelIcon;
        this.modelTxt = modelTxt;
        this.outputTv = outputTv;
        this.pdfFile = pdfFile;
        this.prompt = prompt;
        this.promptLayout = promptLayout;
        this.promptOuterLayout = promptOuterLayout;
        this.scroll = scroll;
        this.title = title;
        this.uploadTv = uploadTv;
        this.wordCounter = wordCounter;
    }

    @NonNull
    public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Supplies the default component and delegates to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and delegates to the two-argument overload, which
        // inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, always with
        // R.layout.activity_tool.
        return ViewDataBinding.<ActivityToolBinding>inflateInternal(inflater, R.layout.activity_tool, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root is inflated detached and gets no layout params
        // from a parent.
        return ViewDataBinding.<ActivityToolBinding>inflateInternal(inflater, R.layout.activity_tool, null, false, component);
    }

    public static ActivityToolBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityToolBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when the binding built for this view is an ActivityToolBinding.
        return (ActivityToolBinding)bind(component, view, R.layout.activity_tool);
    }
}
