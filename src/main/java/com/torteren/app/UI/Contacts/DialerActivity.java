/*
 * Standalone dialer screen that reuses DialerFragment's static keypad and add-to-contacts helpers
 * on the shared dialer_layout, then dials with callTheNumber from PermissionsSupportActivity.
 * Unlike the dialer tab, it has no "newcall" hand-off: every non-empty number is dialed.
 */
package com.torteren.app.UI.Contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torteren.app.Extra.DoubleTapLayout;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;

/**
 * The dialer as a screen of its own: the same keypad, backspace, add to contacts and call button
 * as the dialer tab.
 */
public class DialerActivity extends PermissionsSupportActivity {
    ProgressBar progressBarCallerId;
    ImageView mAddContact;
    PhoneEditText mNumberDisplay;
    ImageView mBackSpace;
    LinearLayout mNumber1, mNumber2, mNumber3, mNumber4, mNumber5, mNumber6, mNumber7, mNumber8, mNumber9;
    LinearLayout mNumberStar, mNumber0, mNumberHash;
    DoubleTapLayout mCallLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialer_layout);
        ButterKnife.bind(this);
        progressBarCallerId.setVisibility(View.GONE);
        // Keys must go in the order 0-9, *, # because bindKeypad gives the i-th key
        // KEYS.charAt(i); the first key (0) also gets the long-press "+".
        DialerFragment.bindKeypad(this, mNumberDisplay, mBackSpace, mNumber0, mNumber1, mNumber2, mNumber3, mNumber4,
                mNumber5, mNumber6, mNumber7, mNumber8, mNumber9, mNumberStar, mNumberHash);
        mAddContact.setOnClickListener(v -> DialerFragment.addToContacts(this, mNumberDisplay));
        mCallLayout.setDoubleTapListener(new DoubleTapLayout.DoubleTapListener() {
            @Override
            public void onDoubleTap() {
                dial();
            }

            @Override
            public void onSingleTap() {
                dial();
            }
        });
    }

    /** Calls the typed number; an empty number is refused. */
    void dial() {
        // Trimming means a field holding only spaces counts as empty.
        String number = mNumberDisplay.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(this, R.string.number_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // The field is cleared only when callTheNumber returns true; otherwise the typed number
        // stays so it can be dialed again.
        if (callTheNumber(number)) {
            mNumberDisplay.setText("");
        }
    }
}
