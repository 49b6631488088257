/*
 * Concrete binding for activity_tool that gathers twenty-three named views and the root into a
 * 24-slot array and passes them to ActivityToolBinding. The static table gives each view id a
 * slot, mapBindings fills the array from the root view, and the private constructor casts each
 * slot in the parent's parameter order. Tracing one case: R.id.attach maps to slot 16, and
 * bindings[16] is the fifth argument, which becomes the attach field. There are no variables, so
 * mDirtyFlags is the only state after construction, and it is guarded by the object's lock.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public class ActivityToolBindingImpl extends ActivityToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids occupy slots 1 to 23, in the order shown.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.model, 3);
        sViewsWithIds.put(R.id.model_icon, 4);
        sViewsWithIds.put(R.id.model_txt, 5);
        sViewsWithIds.put(R.id.ad_layout, 6);
        sViewsWithIds.put(R.id.close_ad, 7);
        sViewsWithIds.put(R.id.ad_container, 8);
        sViewsWithIds.put(R.id.adView, 9);
        sViewsWithIds.put(R.id.prompt_outer_layout, 10);
        sViewsWithIds.put(R.id.icon, 11);
        sViewsWithIds.put(R.id.upload_tv, 12);
        sViewsWithIds.put(R.id.promptLayout, 13);
        sViewsWithIds.put(R.id.prompt, 14);
        sViewsWithIds.put(R.id.pdf_file, 15);
        sViewsWithIds.put(R.id.attach, 16);
        sViewsWithIds.put(R.id.wordCounter, 17);
        sViewsWithIds.put(R.id.scroll, 18);
        sViewsWithIds.put(R.id.outputTv, 19);
        sViewsWithIds.put(R.id.generate, 20);
        sViewsWithIds.put(R.id.generate_tv, 21);
        sViewsWithIds.put(R.id.animationView, 22);
        sViewsWithIds.put(R.id.generate_layout, 23);
    }
    // root view of the layout
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityToolBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 = root slot 0 plus 23 ids; it must exceed the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type for that id, or construction throws
        // ClassCastException; e.g. slot 20 must be a RelativeLayout and slot 23 an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup from that view returns it.
        setRootTag(root);
        // By now the field initializer has set all ones; this sets the flag to 1 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value, reports success, and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; running the bindings only resets the flag, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
