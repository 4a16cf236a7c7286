package com.torteren.app.fragments;

import android.text.InputType;
import android.view.View;

import com.torteren.app.R;

class MMSContactFragment$4 implements View.OnClickListener {
    final MMSContactFragment mmsContactFragment;

    MMSContactFragment$4(final MMSContactFragment mmsContactFragment) {
        this.mmsContactFragment = mmsContactFragment;
    }

    @Override
    public void onClick(View v) {
        // The view's tag holds the current mode and must be non-null. "keyboard" switches to text
        // input with the dial pad icon; any other tag switches to phone input.
        if (mmsContactFragment.img_keyboard_switch.getTag().toString().equalsIgnoreCase("keyboard")) {
            mmsContactFragment.img_keyboard_switch.setTag("dial_pad");
            mmsContactFragment.img_keyboard_switch.setImageDrawable(mmsContactFragment.mContext.getResources().getDrawable(R.drawable.dial_pad_icon));
            mmsContactFragment.editTextInputContacts.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mmsContactFragment.img_keyboard_switch.setTag("keyboard");
            mmsContactFragment.editTextInputContacts.setInputType(InputType.TYPE_CLASS_PHONE);
            mmsContactFragment.img_keyboard_switch.setImageDrawable(mmsContactFragment.mContext.getResources().getDrawable(R.drawable.icon_keyboard));
        }
    }
}
