/*
 * Click handler on the group MMS compose screen that asks the fragment to move to the MMS history
 * screen.
 */
package com.torteren.app.fragments;

import android.view.View;

class MMSComposeHistoryClickListener implements View.OnClickListener {
    final MMSComposeGroupFragment fragment;

    MMSComposeHistoryClickListener(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public void onClick(final View view) {
        this.fragment.moveToMMSHistroyScreen();
    }
}
