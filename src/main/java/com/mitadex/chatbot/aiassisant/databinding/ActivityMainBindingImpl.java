/*
 * Binds activity_main by wiring view references by slot index; it has no variables or expressions,
 * so a rebind only clears its dirty flag. mapBindings walks the layout once using the static id
 * table and fills a 20-slot array, which the private constructor casts into the typed fields.
 */
package com.mitadex.chatbot.aiassisant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitadex.chatbot.aiassisant.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the 19 ids take slots 1 to 19. For example,
        // R.id.icHamber maps to slot 1 and becomes the icHamber field through bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icHamber, 1);
        sViewsWithIds.put(R.id.mainToolbarTitle, 2);
        sViewsWithIds.put(R.id.model, 3);
        sViewsWithIds.put(R.id.model_icon, 4);
        sViewsWithIds.put(R.id.model_txt, 5);
        sViewsWithIds.put(R.id.creditLayout, 6);
        sViewsWithIds.put(R.id.count, 7);
        sViewsWithIds.put(R.id.new_chat, 8);
        sViewsWithIds.put(R.id.speak, 9);
        sViewsWithIds.put(R.id.pro, 10);
        sViewsWithIds.put(R.id.chatbot_tab, 11);
        sViewsWithIds.put(R.id.chatbot_icon, 12);
        sViewsWithIds.put(R.id.chatbot_tv, 13);
        sViewsWithIds.put(R.id.tools_tab, 14);
        sViewsWithIds.put(R.id.tools_icon, 15);
        sViewsWithIds.put(R.id.tools_tv, 16);
        sViewsWithIds.put(R.id.history_tab, 17);
        sViewsWithIds.put(R.id.history_icon, 18);
        sViewsWithIds.put(R.id.history_tv, 19);
    }

    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 here must equal the slot count: 19 id entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // The root's tag is cleared once mapping has used it, and setRootTag then tags the root
        // with this binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, since there are no variables that need bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with every bit set and the constructor's invalidateAll narrows them
            // to 0x1, so this reports true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing, as the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so executing only resets the flag and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
