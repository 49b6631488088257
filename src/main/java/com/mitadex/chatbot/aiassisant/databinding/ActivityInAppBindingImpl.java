/*
 * Concrete binding for activity_in_app. It finds the layout's 35 identified views and its root in
 * one pass, then passes the views to ActivityInAppBinding. The ScrollView root is kept in a
 * private field rather than exposed. The layout has no variables, so binding work is limited to a
 * dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it. All three touch the flag under the object's lock.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public class ActivityInAppBindingImpl extends ActivityInAppBinding {

    /**
     * Null because no other layouts are included through binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array slot, numbered 1 through 35. Slot 0 is taken by the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.atom, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.double_arrow, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.infinity, 6);
        sViewsWithIds.put(R.id.title3, 7);
        sViewsWithIds.put(R.id.no_ads, 8);
        sViewsWithIds.put(R.id.title4, 9);
        sViewsWithIds.put(R.id.weekly_plan, 10);
        sViewsWithIds.put(R.id.isActiveOutline, 11);
        sViewsWithIds.put(R.id.isActive, 12);
        sViewsWithIds.put(R.id.basic_price_tv, 13);
        sViewsWithIds.put(R.id.weekly_Price, 14);
        sViewsWithIds.put(R.id.discountWeekly, 15);
        sViewsWithIds.put(R.id.monthly_plan, 16);
        sViewsWithIds.put(R.id.isActiveOutline2, 17);
        sViewsWithIds.put(R.id.isActiveMonthly, 18);
        sViewsWithIds.put(R.id.monthly_price_tv, 19);
        sViewsWithIds.put(R.id.monthly, 20);
        sViewsWithIds.put(R.id.yearly_plan, 21);
        sViewsWithIds.put(R.id.isActiveOutline3, 22);
        sViewsWithIds.put(R.id.isActiveYearly, 23);
        sViewsWithIds.put(R.id.yearly_price_tv, 24);
        sViewsWithIds.put(R.id.yearly_price, 25);
        sViewsWithIds.put(R.id.saveYear, 26);
        sViewsWithIds.put(R.id.discountYearly, 27);
        sViewsWithIds.put(R.id.yearly_description, 28);
        sViewsWithIds.put(R.id.start, 29);
        sViewsWithIds.put(R.id.generate_tv, 30);
        sViewsWithIds.put(R.id.description, 31);
        sViewsWithIds.put(R.id.privacy, 32);
        sViewsWithIds.put(R.id.term, 33);
        sViewsWithIds.put(R.id.restore, 34);
        sViewsWithIds.put(R.id.inAppDescription, 35);
    }
    // root view of the layout
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityInAppBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: 35 id slots plus the root at index 0. Adding an id means raising
        // this count, or mapBindings writes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type the layout declares for that id, or construction throws
     * ClassCastException.
     */
    private ActivityInAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root. The cast requires the layout's root element to be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag used to locate the root. setRootTag then stores this binding on the root
        // for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. This includes the all-ones starting value,
            // which invalidateAll replaces with 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate. Zeroing the flag ends the pending state until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
