package com.torteren.app.fragments;

import android.view.KeyEvent;
import android.view.View;

/**
 * Routes hardware keys for the compose screen.
 */
class MMSComposeKeyListener implements View.OnKeyListener {
    final MMSComposeGroupFragment fragment;

    MMSComposeKeyListener(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        // Key code 4 goes to the activity's back handling.
        if (keyCode == 4) {
            this.fragment.getActivity().onBackPressed();
            return true;
        }
        // Other keys are consumed unless their action is 0.
        return keyEvent.getAction() != 0;
    }
}
