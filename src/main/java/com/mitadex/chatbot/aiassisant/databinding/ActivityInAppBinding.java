/*
 * Declares typed, non-null references to the views of the activity_in_app layout, plus the inflate
 * and bind entry points that create them. Every entry point passes R.layout.activity_in_app to the
 * library, which builds a concrete subclass. That subclass collects the views and forwards them to
 * the protected constructor, which stores them in final fields. The layout's ScrollView root is
 * not among these fields. Only the subclass keeps it, privately.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public abstract class ActivityInAppBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never reassigned. For example, atom
     * receives bindings[2], the slot registered for R.id.atom.
     */
    @NonNull
    public final ImageView atom;

    @NonNull
    public final TextView basicPriceTv;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView discountWeekly;

    @NonNull
    public final TextView discountYearly;

    @NonNull
    public final ImageView doubleArrow;

    @NonNull
    public final TextView generateTv;

    @NonNull
    public final TextView inAppDescription;

    @NonNull
    public final ImageView infinity;

    /**
     * The six isActive fields are typed as plain View because the subclass casts their slots only
     * to View (slots 12, 18, 11, 17, 22 and 23 for isActive, isActiveMonthly, isActiveOutline,
     * isActiveOutline2, isActiveOutline3 and isActiveYearly).
     */
    @NonNull
    public final View isActive;

    @NonNull
    public final View isActiveMonthly;

    @NonNull
    public final View isActiveOutline;

    @NonNull
    public final View isActiveOutline2;

    @NonNull
    public final View isActiveOutline3;

    @NonNull
    public final View isActiveYearly;

    @NonNull
    public final TextView monthly;

    /**
     * monthlyPlan, start, weeklyPlan and yearlyPlan are the four RelativeLayout references, from
     * slots 16, 29, 10 and 21.
     */
    @NonNull
    public final RelativeLayout monthlyPlan;

    @NonNull
    public final TextView monthlyPriceTv;

    @NonNull
    public final ImageView noAds;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView restore;

    @NonNull
    public final TextView saveYear;

    @NonNull
    public final RelativeLayout start;

    @NonNull
    public final TextView term;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    @NonNull
    public final RelativeLayout weeklyPlan;

    /**
     * Filled from slot 14, the slot registered for R.id.weekly_Price.
     */
    @NonNull
    public final TextView weeklyPrice;

    @NonNull
    public final TextView yearlyDescription;

    @NonNull
    public final RelativeLayout yearlyPlan;

    @NonNull
    public final TextView yearlyPrice;

    @NonNull
    public final TextView yearlyPriceTv;

    /**
     * Takes 35 views in alphabetical field order, matching the argument order the subclass uses.
     * Reordering parameters of the same type compiles but puts the wrong view in a field.
     */
    protected ActivityInAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView atom, TextView basicPriceTv, ImageView close, TextView description,
                                   TextView discountWeekly, TextView discountYearly, ImageView doubleArrow,
                                   TextView generateTv, TextView inAppDescription, ImageView infinity,
                                   View isActive, View isActiveMonthly, View isActiveOutline,
                                   View isActiveOutline2, View isActiveOutline3, View isActiveYearly,
                                   TextView monthly, RelativeLayout monthlyPlan, TextView monthlyPriceTv,
                                   ImageView noAds, TextView privacy, TextView restore, TextView saveYear,
                                   RelativeLayout start, TextView term, TextView title, TextView title2,
                                   TextView title3, TextView title4, RelativeLayout weeklyPlan,
                                   TextView weeklyPrice, TextView yearlyDescription, RelativeLayout yearlyPlan,
                                   TextView yearlyPrice, TextView yearlyPriceTv) {
        // _localFieldCount is 0 from the subclass, since no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.atom = atom;
        this.basicPriceTv = basicPriceTv;
        this.close = close;
        this.description = description;
        this.discountWeekly = discountWeekly;
        this.discountYearly = discountYearly;
        this.doubleArrow = doubleArrow;
        this.generateTv = generateTv;
        this.inAppDescription = inAppDescription;
        this.infinity = infinity;
        this.isActive = isActive;
        this.isActiveMonthly = isActiveMonthly;
        this.isActiveOutline = isActiveOutline;
        this.isActiveOutline2 = isActiveOutline2;
        this.isActiveOutline3 = isActiveOutline3;
        this.isActiveYearly = isActiveYearly;
        this.monthly = monthly;
        this.monthlyPlan = monthlyPlan;
        this.monthlyPriceTv = monthlyPriceTv;
        this.noAds = noAds;
        this.privacy = privacy;
        this.restore = restore;
        this.saveYear = saveYear;
        this.start = start;
        this.term = term;
        this.title = title;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.weeklyPlan = weeklyPlan;
        this.weeklyPrice = weeklyPrice;
        this.yearlyDescription = yearlyDescription;
        this.yearlyPlan = yearlyPlan;
        this.yearlyPrice = yearlyPrice;
        this.yearlyPriceTv = yearlyPriceTv;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, through the deprecated two-argument overload.
     */
    @NonNull
    public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path reaches inflateInternal with R.layout.activity_in_app. The library
     * returns the binding built for that layout.
     */
    @NonNull
    @Deprecated
    public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInAppBinding>inflateInternal(inflater, R.layout.activity_in_app, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and must be added by
        // the caller.
        return ViewDataBinding.<ActivityInAppBinding>inflateInternal(inflater, R.layout.activity_in_app, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_in_app, using the default component.
     */
    public static ActivityInAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returned a binding for activity_in_app, the layout id
        // passed here.
        return (ActivityInAppBinding)bind(component, view, R.layout.activity_in_app);
    }
}
