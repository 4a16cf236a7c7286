/*
 * Concrete binding for layout_caller_id: the child views are mapped into a five-slot array, and
 * changes are tracked with dirty bits in mDirtyFlags. Bit 0x1 marks a new CallerIdData, and 0x4
 * marks a full invalidation. setCallerIdData sets its bit and asks for a rebind, and
 * executeBindings later reads and clears the bits and then sets numberCaller's text from the
 * caller ID. setPosition only stores its value, and no view is bound to it here.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;

public class LayoutCallerIdBindingImpl extends LayoutCallerIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This map gives the array slot for each view found by ID: name 2, address 3, image 4. The
        // root takes slot 0, and numberCaller fills slot 1 without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_caller, 2);
        sViewsWithIds.put(R.id.address_caller, 3);
        sViewsWithIds.put(R.id.selected_image, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCallerIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, 0 to 4: the root plus the four child views that the superclass
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCallerIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order (address, name, number, image),
        // so the indices run 3, 2, 1, 4 instead of counting up.
        super(bindingComponent, root, 0
            , (com.torteren.app.utils.CustomFontTextView) bindings[3]
            , (com.torteren.app.utils.CustomFontTextView) bindings[2]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and numberCaller once mapping is done; setRootTag then tags
        // the root so the library can find this binding again.
        this.mboundView0.setTag(null);
        this.numberCaller.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets numberCaller even if no
        // data has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns, rather than ORs, the invalidate-all bit 0x4, which replaces the
                // initial all-ones value with a single bit.
                mDirtyFlags = 0x4L;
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
        // Variable ID 3 is routed to setCallerIdData and 25 to setPosition; any other ID leaves
        // this binding unchanged and returns false.
        if (3 == variableId) {
            setCallerIdData((com.torteren.app.model.CallerIdData) variable);
        }
        else if (25 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallerIdData(@Nullable com.torteren.app.model.CallerIdData CallerIdData) {
        this.mCallerIdData = CallerIdData;
        synchronized(this) {
            // Setting bit 0x1 under the lock lets the next executeBindings pass know the caller
            // data changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position is stored but sets no dirty bit and requests no rebind, so changing it alone
        // refreshes no view.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so any setter that runs during the
        // binding pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torteren.app.model.CallerIdData callerIdData = mCallerIdData;
        java.lang.String callerIdDataCallerId = null;

        // 0x5 is 0x1 | 0x4: the text updates after setCallerIdData or invalidateAll. For example,
        // with flags 0x1, 0x1 & 0x5 = 1, so the text is bound; with null data the text is set to
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (callerIdData != null) {
                    // read callerIdData.callerId
                    callerIdDataCallerId = callerIdData.getCallerId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberCaller, callerIdDataCallerId);
        }
    }
    /**
     * The all-ones starting value is overwritten by the constructor's call to invalidateAll, which
     * leaves only 0x4 set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
