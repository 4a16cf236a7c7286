package com.torteren.app.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;

class MMSContactFragment$5 implements TextView.OnEditorActionListener {
    final MMSContactFragment mmsContactFragment;

    MMSContactFragment$5(final MMSContactFragment mmsContactFragment) {
        this.mmsContactFragment = mmsContactFragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Because event must be null, the inner event != null test never holds. Only soft keyboard
        // DONE, NEXT or IME_NULL actions are handled; hardware key events return false.
        if (event == null && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_NULL)) {
            // Empty input clears the field, hides the keyboard and still counts as handled.
            if (mmsContactFragment.editTextInputContacts.getText().toString().length() > 0) {
                String mContact = mmsContactFragment.editTextInputContacts.getText().toString();
                if (!Utility.isNumberValid(mContact)) {
                    Utility.showToast(mmsContactFragment.mContext, mmsContactFragment.getResources().getString(R.string.invalid_contact));
                    // An invalid number returns false, so the text stays for correction and the
                    // action is not consumed.
                    return false;
                }
                if (mContact != null) {
                    // A valid number is added and the field emptied for the next entry.
                    mmsContactFragment.addToListAndMoveToMMSHistory(mmsContactFragment.editTextInputContacts.getText().toString());
                    mmsContactFragment.editTextInputContacts.setText("");
                } else if (mContact == null) {
                    Utility.hideKeyboard(mmsContactFragment.editTextInputContacts);
                    Utility.showToast(mmsContactFragment.mContext, mmsContactFragment.getResources().getString(R.string.invalid_contact));
                } else {
                    Utility.hideKeyboard(mmsContactFragment.editTextInputContacts);
                    mmsContactFragment.editTextInputContacts.setText("");
                    Utility.showToast(mmsContactFragment.mContext, mmsContactFragment.getResources().getString(R.string.invalid_contact));
                }
            } else {
                mmsContactFragment.editTextInputContacts.setText("");
                Utility.hideKeyboard(mmsContactFragment.editTextInputContacts);
            }
            handled = true;
        }
        return handled;
    }
}
