/*
 * Concrete binding for row_custom_tone. Setters record the new value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later swaps the flags to zero and updates only the views those
 * bits cover. The row's text follows data, and its check image is visible only when position
 * equals selected. A click on the root passes the current position to the selection listener.
 * Every read and write of mDirtyFlags outside the field initializer happens inside
 * synchronized(this).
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torteren.app.generated.callback.OnClickListener;
import com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener;
import com.torteren.app.utils.CustomFontTextView;

import java.util.Objects;

public class RowCustomToneBindingImpl extends RowCustomToneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the constructor reads slot 0 as the root ConstraintLayout, slot 1 as the
        // tone text and slot 2 as the check image.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback4;

    public RowCustomToneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowCustomToneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textTone.setTag(null);
        setRootTag(root);
        // One listener instance is built up front, with this binding as its target and source id
        // 1. executeBindings sets it on the root.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It alone triggers setting the click listener, and
                // it is part of both the visibility mask and the text mask.
                mDirtyFlags = 0x20L;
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
        // Routes each known variable id to its setter. An unknown id leaves the binding unchanged
        // and returns false.
        if (25 == variableId) {
            setPosition((Integer) variable);
        }
        else if (27 == variableId) {
            setRingtoneSelection((SelectionListener) variable);
        }
        else if (15 == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (10 == variableId) {
            setData((String) variable);
        }
        else if (28 == variableId) {
            setSelected((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setRingtoneSelection(@Nullable SelectionListener RingtoneSelection) {
        this.mRingtoneSelection = RingtoneSelection;
        synchronized(this) {
            // 0x2 updates no view, because the listener is read when a click happens, not during
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
    }
    public void setData(@Nullable String Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setSelected(@Nullable Integer Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so setters called during this pass
            // mark fresh work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        String data = mData;
        Integer selected = mSelected;
        int checkVisibility = 0;

        // 0x31 covers position, selected and a full refresh, the only inputs of the check mark.
        if ((dirtyFlags & 0x31L) != 0) {
            // the check mark is shown only on the selected row
            boolean positionIsSelected = Objects.equals(position, selected);
            if (positionIsSelected) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Example: position 3 with selected 3 gives VISIBLE; selected 5 gives GONE.
            // Objects.equals treats two nulls as equal, so a row with neither value set shows the
            // check.
            checkVisibility = positionIsSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView2.setVisibility(checkVisibility);
        }
        // 0x28 is data or a full refresh. A null data is passed through to setText as is.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.textTone, data);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both fields are read at click time, so the latest listener and position are used. With
        // no listener the click is ignored, and a null position is still passed on.
        SelectionListener ringtoneSelection = mRingtoneSelection;
        Integer position = mPosition;
        boolean ringtoneSelectionNotNull = (ringtoneSelection) != (null);
        if (ringtoneSelectionNotNull) {
            ringtoneSelection.onSelectRingtone(position);
        }
    }

    /**
     * All bits are set initially, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flags to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
