/*
 * Concrete binding for row_caller_id with no bound variables. It maps the layout's views into
 * fields once, at construction. After that it keeps only a dirty flag, so the data-binding
 * scheduler sees one pending pass after creation. executeBindings clears that flag without
 * touching any view.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public class RowCallerIdBindingImpl extends RowCallerIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 1 and 2 of the bindings array. Slot 0 holds the root,
        // which the constructor reads as itemView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbCallerId, 1);
        sViewsWithIds.put(R.id.check_image, 2);
    }

    public RowCallerIdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowCallerIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomFontTextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag the layout left on the root now that mapping is done; setRootTag then
        // records this binding on the root view.
        this.itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
