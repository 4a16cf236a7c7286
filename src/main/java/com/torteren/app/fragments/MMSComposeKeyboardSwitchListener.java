/*
 * Switches the contact input between a text keyboard and a phone keypad, using the switch icon's
 * tag to hold the current mode.
 */
package com.torteren.app.fragments;

import android.text.InputType;
import android.view.View;

import com.torteren.app.R;

class MMSComposeKeyboardSwitchListener implements View.OnClickListener {
    final MMSComposeGroupFragment fragment;

    MMSComposeKeyboardSwitchListener(final MMSComposeGroupFragment mmsComposeGroupFragment) {
        this.fragment = mmsComposeGroupFragment;
    }

    public void onClick(final View view) {
        // Tag "keyboard" means the phone keypad is active, so a tap switches to text input and
        // shows the dial pad icon, and the next tap switches back. In each mode the icon shows the
        // other mode. The tag must be set before the first tap, or toString() fails.
        if (this.fragment.img_keyboard_switch.getTag().toString().equalsIgnoreCase("keyboard")) {
            this.fragment.img_keyboard_switch.setTag("dial_pad");
            this.fragment.img_keyboard_switch.setImageDrawable(this.fragment.mContext.getResources().getDrawable(R.drawable.dial_pad_icon));
            this.fragment.editTextInputContacts.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        else {
            this.fragment.img_keyboard_switch.setTag("keyboard");
            this.fragment.editTextInputContacts.setInputType(InputType.TYPE_CLASS_PHONE);
            this.fragment.img_keyboard_switch.setImageDrawable(this.fragment.mContext.getResources().getDrawable(R.drawable.icon_keyboard));
        }
    }
}
