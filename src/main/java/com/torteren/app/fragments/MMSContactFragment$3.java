package com.torteren.app.fragments;

import android.view.View;
import android.widget.AdapterView;

class MMSContactFragment$3 implements AdapterView.OnItemClickListener {
    final MMSContactFragment mmsContactFragment;

    MMSContactFragment$3(final MMSContactFragment mmsContactFragment) {
        this.mmsContactFragment = mmsContactFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the row position is passed on; the clicked view and row id are ignored.
        mmsContactFragment.onContactClicked(position);
    }
}
