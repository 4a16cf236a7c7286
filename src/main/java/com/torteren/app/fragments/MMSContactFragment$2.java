package com.torteren.app.fragments;

import android.view.View;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;

class MMSContactFragment$2 implements View.OnClickListener {
    final MMSContactFragment mmsContactFragment;

    MMSContactFragment$2(final MMSContactFragment mmsContactFragment) {
        this.mmsContactFragment = mmsContactFragment;
    }

    /**
     * The typed number must pass Utility.isNumberValid. Otherwise a toast is shown and
     * addToListAndMoveToMMSHistory is not called.
     */
    public void onClick(View view) {
        if (!Utility.isNumberValid(mmsContactFragment.tv_send_to_number.getText().toString())) {
            Utility.showToast(mmsContactFragment.mContext, mmsContactFragment.getResources().getString(R.string.invalid_contact));
            return;
        }
        mmsContactFragment.addToListAndMoveToMMSHistory(mmsContactFragment.tv_send_to_number.getText().toString());
    }
}
