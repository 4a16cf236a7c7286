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
        // KEYCODE_BACK goes to the activity's back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.fragment.getActivity().onBackPressed();
            return true;
        }
        // Other keys are consumed unless their action is ACTION_DOWN.
        return keyEvent.getAction() != KeyEvent.ACTION_DOWN;
    }
}
