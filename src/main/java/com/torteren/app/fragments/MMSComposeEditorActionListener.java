/*
 * Handles an editor action on the contact input of the group MMS compose screen. A valid number
 * that is not yet added becomes a chip in the recipient chip group, labeled with the contact name
 * found for it or with the number itself, and the field is then cleared. Empty input or an entry
 * that is already added clears the field and hides the keyboard. An invalid number shows a toast
 * and leaves the text in place.
 */
package com.torteren.app.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;

class MMSComposeEditorActionListener implements TextView.OnEditorActionListener {
    final MMSComposeGroupFragment fragment;

    MMSComposeEditorActionListener(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // Acts only when no key event comes with the action and actionId is IME_ACTION_DONE,
        // IME_ACTION_NEXT or IME_NULL; anything else returns false so default handling runs.
        if (keyEvent == null && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_NULL)) {
            if (this.fragment.editTextInputContacts.getText().toString().trim().length() > 0 && !this.fragment.isAlreadyAdded(this.fragment.editTextInputContacts.getText().toString())) {
                final String number = this.fragment.editTextInputContacts.getText().toString().trim();
                // Returning false after the toast leaves the action unconsumed and keeps the text
                // so it can be edited.
                if (!Utility.isNumberValid(number)) {
                    Utility.showToast(this.fragment.mContext, this.fragment.getResources().getString(R.string.invalid_contact));
                    return false;
                }
                String name;
                // When getNamePhone gives null, the trimmed number itself becomes the chip label.
                if ((name = this.fragment.getNamePhone(this.fragment.editTextInputContacts.getText().toString().trim())) == null) {
                    name = number;
                }
                if (name != null) {
                    // A non-negative id is passed to the chip as its string form and a negative
                    // one as null; for example, 42 gives "42" and -1 gives null.
                    final long contactId = this.fragment.updateListViewIfNumberPresent(this.fragment.editTextInputContacts.getText().toString().trim());
                    this.fragment.addChipToGroup(name, this.fragment.chipGroup, this.fragment.editTextInputContacts.getText().toString().trim(), (contactId >= 0L) ? String.valueOf(contactId) : null);
                    this.fragment.editTextInputContacts.setText("");
                }
                else if (name == null) {
                    Utility.hideKeyboard(this.fragment.editTextInputContacts);
                    Utility.showToast(this.fragment.mContext, this.fragment.getResources().getString(R.string.invalid_contact));
                }
                else {
                    Utility.hideKeyboard(this.fragment.editTextInputContacts);
                    this.fragment.editTextInputContacts.setText("");
                    Utility.showToast(this.fragment.mContext, this.fragment.getResources().getString(R.string.invalid_contact));
                }
            }
            else {
                // Blank input or a duplicate entry is discarded without a toast.
                this.fragment.editTextInputContacts.setText("");
                Utility.hideKeyboard(this.fragment.editTextInputContacts);
            }
            // Returns true for every action handled here, so the editor's default handling does
            // not run.
            return true;
        }
        return false;
    }
}
