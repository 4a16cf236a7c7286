/*
 * Binds a bottom sheet layout with camera, gallery and cancel actions to a ChooserListener and a
 * DialogBottomSheetViewModel. Setters and the observed isLoading flag set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * does only the work they call for. Click listeners are attached on the full rebind the
 * constructor schedules, and they route through _internalCallbackOnClick, which reads the current
 * listener when the click happens. While loading, the main layout is hidden and the view in slot 5
 * is shown, and the reverse otherwise.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.generated.callback.OnClickListener;

public class FragmentDialogBottomSheetBindingImpl extends FragmentDialogBottomSheetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The loader has an id but no binding expression, so it is listed here; mapBindings puts
        // it in slot 6 of the bindings array, which the constructor passes on as the ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated tree into an array of 7 slots, which the private constructor
     * then splits among the fields.
     */
    public FragmentDialogBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register, matching the single
        // localFieldId 0 used for isLoading; each cast fixes which array slot becomes which button
        // or layout.
        super(bindingComponent, root, 1
            , (com.torteren.app.utils.CustomFontTextView) bindings[2]
            , (com.torteren.app.utils.CustomFontTextView) bindings[4]
            , (com.torteren.app.utils.CustomFontTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clearing each captured view's tag removes the marker mapBindings used to find it.
        this.cameraButton.setTag(null);
        this.cancelButton.setTag(null);
        this.galleryButton.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // This must follow the callback creation, because the full pass it schedules attaches
        // those callbacks to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit: it attaches the click listeners and, being inside
                // the 0xd mask, also recomputes visibility. Plain assignment drops earlier bits,
                // which the full pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the listener bit 0x2 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 11 are the generated ids for chooserListener and dialogBottomSheetViewModel; any
        // other id changes nothing and returns false, telling the caller the variable does not
        // belong to this layout.
        if (7 == variableId) {
            setChooserListener((com.torteren.app.upload.ChooserListener) variable);
        }
        else if (11 == variableId) {
            setDialogBottomSheetViewModel((com.torteren.app.upload.DialogBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooserListener(@Nullable com.torteren.app.upload.ChooserListener ChooserListener) {
        this.mChooserListener = ChooserListener;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new listener changes
            // no views; it still takes effect because the click callbacks read mChooserListener
            // when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDialogBottomSheetViewModel(@Nullable com.torteren.app.upload.DialogBottomSheetViewModel DialogBottomSheetViewModel) {
        this.mDialogBottomSheetViewModel = DialogBottomSheetViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so swapping the view model re-reads isLoading and
            // moves the observer to the new model's flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateRegistration for isLoading; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBottomSheetViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBottomSheetViewModelIsLoading(androidx.databinding.ObservableBoolean DialogBottomSheetViewModelIsLoading, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableBoolean reports, sets bit 0x1; any
        // other id returns false and schedules no rebind.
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
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogBottomSheetViewModelIsLoadingGet = false;
        com.torteren.app.upload.ChooserListener chooserListener = mChooserListener;
        com.torteren.app.upload.DialogBottomSheetViewModel dialogBottomSheetViewModel = mDialogBottomSheetViewModel;
        androidx.databinding.ObservableBoolean dialogBottomSheetViewModelIsLoading = null;
        int dialogBottomSheetViewModelIsLoadingViewVISIBLEViewGONE = 0;
        int dialogBottomSheetViewModelIsLoadingViewGONEViewVISIBLE = 0;

        // 0xd joins bits 0x1 (isLoading changed), 0x4 (new view model) and 0x8 (full rebind).
        if ((dirtyFlags & 0xdL) != 0) {



                if (dialogBottomSheetViewModel != null) {
                    // read dialogBottomSheetViewModel.isLoading
                    dialogBottomSheetViewModelIsLoading = dialogBottomSheetViewModel.isLoading();
                }
                // This runs even when the value is null, so a null or replaced view model removes
                // the observer from the previous ObservableBoolean in slot 0.
                updateRegistration(0, dialogBottomSheetViewModelIsLoading);


                // With no view model or no flag, loading stays false, so the main layout is shown.
                if (dialogBottomSheetViewModelIsLoading != null) {
                    // read dialogBottomSheetViewModel.isLoading.get()
                    dialogBottomSheetViewModelIsLoadingGet = dialogBottomSheetViewModelIsLoading.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(dialogBottomSheetViewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // dialogBottomSheetViewModel.isLoading.get() ? View.VISIBLE : View.GONE
            dialogBottomSheetViewModelIsLoadingViewVISIBLEViewGONE = ((dialogBottomSheetViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // dialogBottomSheetViewModel.isLoading.get() ? View.GONE : View.VISIBLE
        dialogBottomSheetViewModelIsLoadingViewGONEViewVISIBLE = ((dialogBottomSheetViewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }
        // Listeners are set only on a full rebind; passes caused by 0x1 or 0x4 alone leave them in
        // place.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.cameraButton.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback7);
            this.galleryButton.setOnClickListener(mCallback6);
        }
        // Example: isLoading true gives mainLayout GONE and mboundView5 VISIBLE; false, or a null
        // view model, gives mainLayout VISIBLE and mboundView5 GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mainLayout.setVisibility(dialogBottomSheetViewModelIsLoadingViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(dialogBottomSheetViewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Each case copies mChooserListener into a local before the null check, so a setter
            // running meanwhile cannot change it between the check and the call; with no listener
            // the click is ignored.
            case 3: {
                // localize variables for thread safety
                // chooserListener
                com.torteren.app.upload.ChooserListener chooserListener = mChooserListener;
                // chooserListener != null
                boolean chooserListenerJavaLangObjectNull = false;
                // chooserListener != null
                chooserListenerJavaLangObjectNull = (chooserListener) != (null);
                if (chooserListenerJavaLangObjectNull) {



                    chooserListener.onCancel();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // chooserListener != null
                boolean chooserListenerJavaLangObjectNull = false;
                // chooserListener != null
                com.torteren.app.upload.ChooserListener chooserListener = mChooserListener;
                chooserListenerJavaLangObjectNull = (chooserListener) != (null);
                if (chooserListenerJavaLangObjectNull) {


                    chooserListener.onCamera();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // chooserListener
                com.torteren.app.upload.ChooserListener chooserListener = mChooserListener;
                // chooserListener != null
                boolean chooserListenerJavaLangObjectNull = false;
                // chooserListener != null
                chooserListenerJavaLangObjectNull = (chooserListener) != (null);
                if (chooserListenerJavaLangObjectNull) {



                    chooserListener.onGallery();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogBottomSheetViewModel.isLoading
        flag 1 (0x2L): chooserListener
        flag 2 (0x4L): dialogBottomSheetViewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of dialogBottomSheetViewModel.isLoading.get()
    flag mapping end*/
}
