package com.torteren.app.fragments;

import android.view.KeyEvent;
import android.view.View;

class MMSContactFragment$6 implements View.OnKeyListener {
    final MMSContactFragment mmsContactFragment;

    MMSContactFragment$6(final MMSContactFragment mmsContactFragment) {
        this.mmsContactFragment = mmsContactFragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed to the activity's back handling and consumed. Other keys pass through
            // on down and are consumed on up.
            mmsContactFragment.getActivity().onBackPressed();
            return true;
        }
        return event.getAction()!=KeyEvent.ACTION_DOWN;
    }
}
