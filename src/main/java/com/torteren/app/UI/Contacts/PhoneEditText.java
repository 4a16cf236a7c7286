package com.torteren.app.UI.Contacts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The dialer's number field. Digits come from the on-screen keypad, so the soft keyboard stays
 * hidden; text pasted or cut through the context menu is reported to the listener.
 */
public class PhoneEditText extends AppCompatEditText {
    private PhoneEditTextListener mListener;

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setShowSoftInputOnFocus(false);
    }

    public void setPhoneEditTextListener(PhoneEditTextListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        if (mListener != null && (id == android.R.id.paste || id == android.R.id.cut)) {
            mListener.onUpdate();
        }
        return consumed;
    }
}
