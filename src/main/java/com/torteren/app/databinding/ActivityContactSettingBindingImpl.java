/*
 * Connects the contact-settings layout to a view model and a click-listener object. Three
 * observable booleans on the view model control the visibility of two progress bars and of two
 * order markers that are never shown together. Six clickable views forward to syncContact or
 * setOrder on the listener object. Setters, observable changes and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Bits 0x1, 0x2 and 0x4 track the three observables, 0x8 the
 * listener object, 0x10 the view model and 0x20 a full refresh.
 */
package com.torteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.app.R;

public class ActivityContactSettingBindingImpl extends ActivityContactSettingBinding implements com.torteren.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that appear in no expression are listed here with their slot in the bindings array
        // that mapBindings fills. Slots 11 to 15 hold the card, toolbar, toolbar title and the two
        // section labels, while slots 0 to 10 hold the root and the views updated in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 11);
        sViewsWithIds.put(R.id.toolBar, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.text_contacts, 14);
        sViewsWithIds.put(R.id.text_order_contact, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Each callback field pairs this binding with a source id, set in the constructor, that
     * _internalCallbackOnClick switches on. The digits in the field name are not that id; for
     * example mCallback42 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;

    public ActivityContactSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 16 so that slots 0 through 15, every index the private constructor
        // reads, exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityContactSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can watch, matching localFieldId
        // cases 0 to 2 in onFieldChange. Each cast assumes the layout puts a view of that type at
        // that slot and fails with ClassCastException otherwise.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.torteren.app.utils.CustomFontTextView) bindings[14]
            , (com.torteren.app.utils.CustomFontTextView) bindings[4]
            , (com.torteren.app.utils.CustomFontTextView) bindings[7]
            , (com.torteren.app.utils.CustomFontTextView) bindings[9]
            , (com.torteren.app.utils.CustomFontTextView) bindings[15]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.torteren.app.utils.CustomFontTextView) bindings[13]
            );
        // Tags are cleared on each view that executeBindings touches; setRootTag then records this
        // binding on the root so it can be looked up from the view later.
        this.extensionContactProgress.setTag(null);
        this.extensionContactSwitch.setTag(null);
        this.imageFirst.setTag(null);
        this.imageLast.setTag(null);
        this.localContactProgress.setTag(null);
        this.localContactSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textExtContact.setTag(null);
        this.textFirstName.setTag(null);
        this.textLastName.setTag(null);
        this.textSyncLocal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.torteren.app.generated.callback.OnClickListener(this, 5);
        // Source ids map to views as attached in executeBindings: 1 textSyncLocal, 2
        // localContactSwitch, 3 textExtContact, 4 extensionContactSwitch, 5 textFirstName, 6
        // textLastName.
        mCallback44 = new com.torteren.app.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.torteren.app.generated.callback.OnClickListener(this, 1);
        mCallback47 = new com.torteren.app.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.torteren.app.generated.callback.OnClickListener(this, 4);
        mCallback43 = new com.torteren.app.generated.callback.OnClickListener(this, 2);
        // Called last, once every view and callback field is assigned, so the first
        // executeBindings pass sees bit 0x20 and both evaluates all expressions and attaches the
        // click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed. 0x20 alone is enough because each mask
                // in executeBindings (0x31, 0x32, 0x34) includes it, so all three visibility
                // groups and the click handlers are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next executeBindings clears the flags,
            // including a lone 0x8 from setContactActionListeners that no view update depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 9 are the two variables this binding accepts. Any other id changes nothing and
        // returns false, so the caller can tell the variable is not part of this layout. A value
        // of the wrong type fails here with ClassCastException.
        if (8 == variableId) {
            setContactActionListeners((com.torteren.app.newsettings.contact.ContactActionListeners) variable);
        }
        else if (9 == variableId) {
            setContactSettingViewModel((com.torteren.app.newsettings.contact.ContactSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactActionListeners(@Nullable com.torteren.app.newsettings.contact.ContactActionListeners ContactActionListeners) {
        // Bit 0x8 is in none of the masks executeBindings tests, so a new listener object causes
        // no view updates. Clicks read mContactActionListeners when they happen, so the new object
        // takes effect on the next click without rebinding.
        this.mContactActionListeners = ContactActionListeners;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setContactSettingViewModel(@Nullable com.torteren.app.newsettings.contact.ContactSettingViewModel ContactSettingViewModel) {
        // Bit 0x10 is in all three masks 0x31, 0x32 and 0x34. A new view model, or null, therefore
        // makes the next pass re-read and re-register all three observables; with null, every one
        // of them reads as false.
        this.mContactSettingViewModel = ContactSettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // loadingContact, 1 isOrderByFirstName, 2 loadingExtension. A true result means a dirty
        // bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeContactSettingViewModelLoadingContact((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContactSettingViewModelIsOrderByFirstName((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContactSettingViewModelLoadingExtension((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactSettingViewModelLoadingContact(androidx.databinding.ObservableField<java.lang.Boolean> ContactSettingViewModelLoadingContact, int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableField sends when its value is set. Any
        // other field id is ignored and returns false; the same rule holds in the two handlers
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactSettingViewModelIsOrderByFirstName(androidx.databinding.ObservableField<java.lang.Boolean> ContactSettingViewModelIsOrderByFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactSettingViewModelLoadingExtension(androidx.databinding.ObservableField<java.lang.Boolean> ContactSettingViewModelLoadingExtension, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one synchronized block matters for changes that arrive
        // while views are being updated. Such a change sets fresh bits and causes another pass
        // instead of being lost to a later reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> contactSettingViewModelLoadingContact = null;
        androidx.databinding.ObservableField<java.lang.Boolean> contactSettingViewModelIsOrderByFirstName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> contactSettingViewModelLoadingExtension = null;
        java.lang.Boolean contactSettingViewModelLoadingContactGet = null;
        java.lang.Boolean contactSettingViewModelIsOrderByFirstNameGet = null;
        java.lang.Boolean contactSettingViewModelLoadingExtensionGet = null;
        boolean loadingContactUnboxed = false;
        boolean isOrderByFirstNameUnboxed = false;
        boolean loadingExtensionUnboxed = false;
        int localContactProgressVisibility = 0;
        int imageFirstVisibility = 0;
        int imageLastVisibility = 0;
        int extensionContactProgressVisibility = 0;
        com.torteren.app.newsettings.contact.ContactSettingViewModel contactSettingViewModel = mContactSettingViewModel;

        // 0x37 is the union of the three group masks; each group mask is its observable's bit plus
        // 0x10 and 0x20. For example, a lone 0x2 change passes 0x37 and 0x32 but fails 0x31 and
        // 0x34, so only the order markers are recomputed.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (contactSettingViewModel != null) {
                    // read contactSettingViewModel.loadingContact
                    contactSettingViewModelLoadingContact = contactSettingViewModel.getLoadingContact();
                }
                // Registers for changes on the observable the view model now holds in slot 0 and
                // drops the registration on whatever was there before. With a null view model the
                // slot is cleared, so a replaced or absent field stops causing rebinds.
                updateRegistration(0, contactSettingViewModelLoadingContact);

                if (contactSettingViewModelLoadingContact != null) {
                    // read contactSettingViewModel.loadingContact.get()
                    contactSettingViewModelLoadingContactGet = contactSettingViewModelLoadingContact.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model, a null field
                // or an unset value all set localContactProgress to GONE.
                loadingContactUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(contactSettingViewModelLoadingContactGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(loadingContactUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read contactSettingViewModel.loadingContact.get() ? View.VISIBLE : View.GONE
                localContactProgressVisibility = ((loadingContactUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The two order markers are opposites: true shows imageFirst and hides imageLast,
            // while false or null shows imageLast. Whenever this group is applied, exactly one of
            // them is visible.
            if ((dirtyFlags & 0x32L) != 0) {
                if (contactSettingViewModel != null) {
                    // read contactSettingViewModel.isOrderByFirstName
                    contactSettingViewModelIsOrderByFirstName = contactSettingViewModel.isOrderByFirstName();
                }
                updateRegistration(1, contactSettingViewModelIsOrderByFirstName);

                if (contactSettingViewModelIsOrderByFirstName != null) {
                    // read contactSettingViewModel.isOrderByFirstName.get()
                    contactSettingViewModelIsOrderByFirstNameGet = contactSettingViewModelIsOrderByFirstName.get();
                }
                isOrderByFirstNameUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(contactSettingViewModelIsOrderByFirstNameGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(isOrderByFirstNameUnboxed) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read contactSettingViewModel.isOrderByFirstName.get() ? View.VISIBLE : View.GONE
                imageFirstVisibility = ((isOrderByFirstNameUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read contactSettingViewModel.isOrderByFirstName.get() ? View.GONE : View.VISIBLE
                imageLastVisibility = ((isOrderByFirstNameUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Handled like loadingContact but in slot 2; only extensionContactProgress depends on
            // it.
            if ((dirtyFlags & 0x34L) != 0) {
                if (contactSettingViewModel != null) {
                    // read contactSettingViewModel.loadingExtension
                    contactSettingViewModelLoadingExtension = contactSettingViewModel.getLoadingExtension();
                }
                updateRegistration(2, contactSettingViewModelLoadingExtension);

                if (contactSettingViewModelLoadingExtension != null) {
                    // read contactSettingViewModel.loadingExtension.get()
                    contactSettingViewModelLoadingExtensionGet = contactSettingViewModelLoadingExtension.get();
                }
                loadingExtensionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(contactSettingViewModelLoadingExtensionGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(loadingExtensionUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read contactSettingViewModel.loadingExtension.get() ? View.VISIBLE : View.GONE
                extensionContactProgressVisibility = ((loadingExtensionUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Views are written only for groups whose bits were set, so an unrelated change leaves
        // them untouched. The visibility locals default to 0, which is VISIBLE, but each is
        // applied only under the same mask that recomputed it above.
        if ((dirtyFlags & 0x34L) != 0) {

            this.extensionContactProgress.setVisibility(extensionContactProgressVisibility);
        }
        // Click handlers are attached only on a full refresh, which happens at construction
        // through invalidateAll. They stay in place across later partial rebinds.
        if ((dirtyFlags & 0x20L) != 0) {

            this.extensionContactSwitch.setOnClickListener(mCallback45);
            this.localContactSwitch.setOnClickListener(mCallback43);
            this.textExtContact.setOnClickListener(mCallback44);
            this.textFirstName.setOnClickListener(mCallback46);
            this.textLastName.setOnClickListener(mCallback47);
            this.textSyncLocal.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.imageFirst.setVisibility(imageFirstVisibility);
            this.imageLast.setVisibility(imageLastVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.localContactProgress.setVisibility(localContactProgressVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // contactActionListeners
        com.torteren.app.newsettings.contact.ContactActionListeners contactActionListeners = mContactActionListeners;
        // contactActionListeners != null
        boolean contactActionListenersJavaLangObjectNull = (contactActionListeners) != (null);

        // Ids 1 and 2 (local sync label and switch) call syncContact(true), and ids 3 and 4
        // (extension label and switch) call syncContact(false). Id 5 calls setOrder(true) and id 6
        // setOrder(false). With no listener object set, or with any other id, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                if (contactActionListenersJavaLangObjectNull) {
                    // syncContact
                    contactActionListeners.syncContact(true);
                }
                break;
            }
            case 2: {
                if (contactActionListenersJavaLangObjectNull) {
                    // syncContact
                    contactActionListeners.syncContact(true);
                }
                break;
            }
            case 3: {
                if (contactActionListenersJavaLangObjectNull) {
                    // syncContact
                    contactActionListeners.syncContact(false);
                }
                break;
            }
            case 4: {
                if (contactActionListenersJavaLangObjectNull) {
                    // syncContact
                    contactActionListeners.syncContact(false);
                }
                break;
            }
            case 5: {
                if (contactActionListenersJavaLangObjectNull) {
                    // setOrder
                    contactActionListeners.setOrder(true);
                }
                break;
            }
            case 6: {
                if (contactActionListenersJavaLangObjectNull) {
                    // setOrder
                    contactActionListeners.setOrder(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
