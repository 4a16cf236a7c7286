/*
 * Concrete binding for activity_permission that records which inputs changed as bits in
 * mDirtyFlags and applies only those changes in executeBindings. Bit 0x1 marks the list contents,
 * 0x2 the adapter, 0x4 the view model, 0x8 the selection interface and 0x10 a full invalidation.
 * Setters and the observed list field OR in their bit and request a rebind. executeBindings takes
 * and clears the mask under the lock, then runs each branch whose mask overlaps it. A click on
 * imageCancel goes through the generated callback into _internalCallbackOnClick, which calls
 * onCancel when an interface is set.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;

/**
 * CLass to handle the permission view like cancel and permission List.
 */
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding implements com.torteren.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created once in the constructor; its source id 1 is what _internalCallbackOnClick receives.
     */
    private final View.OnClickListener mCallback34;

    /**
     * Maps ids of views without binding expressions to bindings-array slots 3, 4 and 5, which the
     * constructor casts to topBar, cancel and permissionText.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.permission_text, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x10.
     */
    private long mDirtyFlags = (long) -1;

    public ActivityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a six-slot array: slots 0 to 2 hold the tagged root, image and list
        // views, and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field slot 0 for the view model's listPermission field.
        super(bindingComponent, root, 1
        , (com.torteren.app.utils.CustomFontTextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.torteren.app.utils.CustomFontTextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views.
        this.imageCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permission.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.torteren.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so every branch of executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a full pass starts from 0x10 alone; 0x10 is part of
                // masks 0x15, 0x12 and 0x10, so every branch runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps ids 22, 23 and 24 to the matching setters; an unknown id returns false so the
        // caller learns the variable does not belong here.
        if (22 == variableId) {
            setPermissionAdapter((com.torteren.app.permission.PermissionAdapter) variable);
        }
        else if (24 == variableId) {
            setPermissionViewModel((com.torteren.app.permission.PermissionViewModel) variable);
        }
        else if (23 == variableId) {
            setPermissionSelectionInterface((com.torteren.app.permission.interactors.PermissionSelectionInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionAdapter(@Nullable com.torteren.app.permission.PermissionAdapter PermissionAdapter) {
        this.mPermissionAdapter = PermissionAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 22 that setVariable maps to the adapter, so property listeners and
        // setVariable agree.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPermissionViewModel(@Nullable com.torteren.app.permission.PermissionViewModel PermissionViewModel) {
        this.mPermissionViewModel = PermissionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPermissionSelectionInterface(@Nullable com.torteren.app.permission.interactors.PermissionSelectionInterface PermissionSelectionInterface) {
        this.mPermissionSelectionInterface = PermissionSelectionInterface;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the listPermission field registered in executeBindings; no other slot is
            // registered, so other ids return false.
            return onChangePermissionViewModelListPermission((androidx.databinding.ObservableField<java.util.List<com.torteren.app.permission.model.Permissions>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermissionViewModelListPermission(androidx.databinding.ObservableField<java.util.List<com.torteren.app.permission.model.Permissions>> PermissionViewModelListPermission, int fieldId) {
        // Only field id 0, a replacement of the whole value, marks bit 0x1; other ids report no
        // change and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a setter that runs during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torteren.app.permission.PermissionAdapter permissionAdapter = mPermissionAdapter;
        com.torteren.app.permission.PermissionViewModel permissionViewModel = mPermissionViewModel;
        com.torteren.app.permission.interactors.PermissionSelectionInterface permissionSelectionInterface = mPermissionSelectionInterface;
        java.util.List<com.torteren.app.permission.model.Permissions> permissionViewModelListPermission = null;
        androidx.databinding.ObservableField<java.util.List<com.torteren.app.permission.model.Permissions>> permissionViewModelListPermission1 = null;

        // 0x15 is 0x10, 0x4 and 0x1 combined. For example, setPermissionViewModel sets 0x4, and
        // 0x4 & 0x15 is nonzero, so the list is read again.
        if ((dirtyFlags & 0x15L) != 0) {



                if (permissionViewModel != null) {
                    // read permissionViewModel.listPermission
                    permissionViewModelListPermission1 = permissionViewModel.getListPermission();
                }
                // Moves the slot 0 listener onto the current field; passing null when there is no
                // view model drops the listener on the old field.
                updateRegistration(0, permissionViewModelListPermission1);


                if (permissionViewModelListPermission1 != null) {
                    // read permissionViewModel.listPermission.get()
                    permissionViewModelListPermission = permissionViewModelListPermission1.get();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full pass; the callback reads mPermissionSelectionInterface at
            // click time, so changing the interface needs no re-attachment.
            this.imageCancel.setOnClickListener(mCallback34);
        }
        // 0x12 covers an adapter change (0x2) or a full pass (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            com.torteren.app.core.BindingAdapterClass.setRecyclerViewProperties(this.permission, permissionAdapter);
        }
        // Runs after the adapter branch, so when both are dirty the adapter is set before the
        // list; the list is null when the view model or its field is null.
        if ((dirtyFlags & 0x15L) != 0) {

            com.torteren.app.core.BindingAdapterClass.setRecyclerViewProperties(this.permission, permissionViewModelListPermission);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // permissionSelectionInterface != null
        boolean permissionSelectionInterfaceJavaLangObjectNull = false;
        // permissionSelectionInterface
        com.torteren.app.permission.interactors.PermissionSelectionInterface permissionSelectionInterface = mPermissionSelectionInterface;



        // With no interface set the click does nothing; sourceId is not checked because only one
        // callback exists.
        permissionSelectionInterfaceJavaLangObjectNull = (permissionSelectionInterface) != (null);
        if (permissionSelectionInterfaceJavaLangObjectNull) {




            permissionSelectionInterface.onCancel();
        }
    }
}
