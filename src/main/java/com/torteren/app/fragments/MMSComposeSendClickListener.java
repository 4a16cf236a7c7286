/*
 * Handles the send-to tap on the group MMS compose screen. It adds the number shown in the send-to
 * label as a recipient chip, then clears the input and the label, hides the send-to row, and shows
 * the chip row and divider.
 */
package com.torteren.app.fragments;

import android.view.View;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;

class MMSComposeSendClickListener implements View.OnClickListener {
    final MMSComposeGroupFragment fragment;

    MMSComposeSendClickListener(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public void onClick(final View view) {
        final String number = this.fragment.tv_send_to_number.getText().toString().trim();
        // An empty or already added number adds no chip; the input field is cleared and the
        // keyboard is hidden.
        if (number.length() > 0 && !this.fragment.isAlreadyAdded(number)) {
            // An invalid number returns after the toast and leaves the label and the send-to row
            // as they are.
            if (!Utility.isNumberValid(number)) {
                Utility.showToast(this.fragment.mContext, this.fragment.getResources().getString(R.string.invalid_contact));
                return;
            }
            final String namePhone = this.fragment.getNamePhone(number);
            final String chipLabel = (namePhone == null) ? number : namePhone;
            // A contact id of 0 or more is passed as its string, and a negative result means no
            // matching contact, so null is passed instead.
            final long contactId = this.fragment.updateListViewIfNumberPresent(number);
            this.fragment.addChipToGroup(chipLabel, this.fragment.chipGroup, number, (contactId >= 0L) ? String.valueOf(contactId) : null);
            this.fragment.editTextInputContacts.setText("");
            this.fragment.send_to_lyt.setVisibility(View.GONE);
            this.fragment.tv_send_to_number.setText("");
            this.fragment.chipGroupHorizontalView.setVisibility(View.VISIBLE);
            this.fragment.lineDivider.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.editTextInputContacts.setText("");
        Utility.hideKeyboard(this.fragment.editTextInputContacts);
    }
}
