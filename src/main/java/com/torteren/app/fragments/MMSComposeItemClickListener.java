/*
 * Toggles the selection of a tapped contact in the group MMS compose list. It keeps three things
 * in step: the model's selected flag, the adapter's map from selected contact id to name, and the
 * chip row. The position indexes mContactList directly, so the list view must show that list in
 * the same order.
 */
package com.torteren.app.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.torteren.app.mms.models.ComposeMMSContactsModel;

class MMSComposeItemClickListener implements AdapterView.OnItemClickListener {
    final MMSComposeGroupFragment fragment;

    MMSComposeItemClickListener(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Selecting sets the flag, records the contact id and name in the adapter map, and
        // refreshes the list, then passes the position to onContactClicked.
        if (!this.fragment.mContactList.get(position).isContactSelected()) {
            this.fragment.mContactList.get(position).setContactSelected(true);
            this.fragment.composeMMSContactsAdapter.getSelectedContactsList().put(Integer.valueOf(this.fragment.mContactList.get(position).getContactTrimData().getContact_id()), this.fragment.mContactList.get(position).getContactTrimData().getName());
            this.fragment.composeMMSContactsAdapter.notifyDataSetChanged();
            this.fragment.onContactClicked(position);
        }
        else {
            // Deselecting reverses this: it clears the flag, removes the map entry keyed by the
            // contact id, and removes the chip for that same id.
            this.fragment.mContactList.get(position).setContactSelected(false);
            this.fragment.composeMMSContactsAdapter.getSelectedContactsList().remove(Integer.valueOf(this.fragment.mContactList.get(position).getContactTrimData().getContact_id()));
            this.fragment.removeChip(this.fragment.mContactList.get(position).getContactTrimData().getContact_id());
            this.fragment.composeMMSContactsAdapter.notifyDataSetChanged();
        }
    }
}
