/*
 * Second concrete binding for activity_chat. It finds the same 21 ids plus the root and passes
 * them to ActivityChatBinding, but stores model_txt and model_icon in each other's slots. The
 * constructor collects the views through mapBindings, tags the root, and marks the binding dirty.
 * The dirty flag is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public class ActivityChatBindingLdrtlImpl extends ActivityChatBinding {

    /**
     * Null since this layout includes no other layouts through binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array slot. Slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainToolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.mainToolbarTitle, 3);
        sViewsWithIds.put(R.id.model, 4);
        // model_txt and model_icon take slots 5 and 6 here, the reverse of
        // ActivityChatBindingImpl. The constructor reads modelIcon from bindings[6] and modelTxt
        // from bindings[5] to match.
        sViewsWithIds.put(R.id.model_txt, 5);
        sViewsWithIds.put(R.id.model_icon, 6);
        sViewsWithIds.put(R.id.creditLayout, 7);
        sViewsWithIds.put(R.id.count, 8);
        sViewsWithIds.put(R.id.pro, 9);
        sViewsWithIds.put(R.id.speak, 10);
        sViewsWithIds.put(R.id.ad_layout, 11);
        sViewsWithIds.put(R.id.close_ad, 12);
        sViewsWithIds.put(R.id.ad_container, 13);
        sViewsWithIds.put(R.id.loading_ad, 14);
        sViewsWithIds.put(R.id.adView, 15);
        sViewsWithIds.put(R.id.chat_recycler, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.scanner, 18);
        sViewsWithIds.put(R.id.textLayout, 19);
        sViewsWithIds.put(R.id.search_et, 20);
        sViewsWithIds.put(R.id.send, 21);
    }

    public ActivityChatBindingLdrtlImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover ids 1 through 21 plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor. Only the modelIcon and modelTxt slots differ
     * from the other activity_chat binding.
     */
    private ActivityChatBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.gms.ads.AdView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            );
        // Removes the root's lookup tag, then records this binding on the root.
        this.main.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so a flag set
            // on another thread is seen here.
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
            // Resets the flag. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
