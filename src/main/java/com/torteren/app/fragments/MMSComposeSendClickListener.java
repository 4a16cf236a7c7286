package com.torteren.app.fragments;

import android.view.View;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;

/**
 * Adds the typed number as a recipient chip.
 */
class MMSComposeSendClickListener implements View.OnClickListener {
    final MMSComposeGroupFragment fragment;

    MMSComposeSendClickListener(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public void onClick(final View view) {
        final String trim = this.fragment.tv_send_to_number.getText().toString().trim();
        // Empty input and numbers already added fall through to just clearing the field.
        if (trim.toString().length() > 0 && !this.fragment.isAlreadyAdded(trim.toString())) {
            if (!Utility.isNumberValid(trim)) {
                Utility.showToast(this.fragment.mContext, this.fragment.getResources().getString(R.string.invalid_contact));
                return;
            }
            final String namePhone = this.fragment.getNamePhone(trim.toString());
            // Without a matching contact name the chip shows the raw number.
            final String chipLabel = (namePhone == null) ? trim : namePhone;
            final long updateListViewIfNumberPresent = this.fragment.updateListViewIfNumberPresent(trim);
            // A negative lookup result means no contact id, so null is passed.
            this.fragment.addChipToGroup(chipLabel, this.fragment.chipGroup, trim, (updateListViewIfNumberPresent >= 0L) ? String.valueOf(updateListViewIfNumberPresent) : null);
            // Resets the input and swaps the suggestion row for the chip strip.
            this.fragment.editTextInputContacts.setText((CharSequence)"");
            this.fragment.send_to_lyt.setVisibility(View.GONE);
            this.fragment.tv_send_to_number.setText((CharSequence)"");
            this.fragment.chipGroupHorizontalView.setVisibility(View.VISIBLE);
            this.fragment.lineDivider.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.editTextInputContacts.setText((CharSequence)"");
        Utility.hideKeyboard(this.fragment.editTextInputContacts);
    }
}
