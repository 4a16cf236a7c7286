package com.torteren.app.UI.Contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.DoubleTapLayout;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Call.PermissionsSupportFragment;
import com.torteren.app.UI.activities.CallerIdActivity;
import com.torteren.app.utils.BusProvider;

/**
 * The dialer tab: a keypad that types into the number field, backspace, add to contacts and the
 * call button. Opened from the add-call screen ("newcall"), the number goes back to it instead of
 * being called. The strip above the keypad shows the outgoing caller id and opens its picker.
 */
public class DialerFragment extends PermissionsSupportFragment {
    private static final String TAG = "DialerFragment";
    /** Keypad order of the keys passed to bindKeypad. */
    private static final String KEYS = "0123456789*#";

    RelativeLayout rldialerlayout;
    RoundedImageView toolbar_dialer_img;
    TextView toolbar_dialer_contact_shortname;
    ProgressBar progressBarCallerId;
    ImageView mAddContact;
    PhoneEditText mNumberDisplay;
    ImageView mBackSpace;
    LinearLayout mNumber1, mNumber2, mNumber3, mNumber4, mNumber5, mNumber6, mNumber7, mNumber8, mNumber9;
    LinearLayout mNumberStar, mNumber0, mNumberHash;
    DoubleTapLayout mCallLayout;
    ConstraintLayout mCalleridLyt, mDialerLyt, mCalleridMain, mDialBtnLyt;
    RecyclerView mCalleridRv;
    TextView mCalleridTv;

    private Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialer_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        bindKeypad(getContext(), mNumberDisplay, mBackSpace, mNumber0, mNumber1, mNumber2, mNumber3, mNumber4,
                mNumber5, mNumber6, mNumber7, mNumber8, mNumber9, mNumberStar, mNumberHash);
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
        mAddContact.setOnClickListener(v -> addToContacts(getContext(), mNumberDisplay));
        // The caller ids are listed and chosen on the caller-id screen; the strip shows the choice.
        progressBarCallerId.setVisibility(View.GONE);
        mCalleridLyt.setVisibility(View.GONE);
        mCalleridMain.setOnClickListener(v -> startActivity(new Intent(getContext(), CallerIdActivity.class).putExtra("Title", "Call")));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String callerId = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
        mCalleridTv.setText(callerId.isEmpty() || callerId.equalsIgnoreCase("Private Number") ? callerId : Utility.formatPhoneNumber(callerId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onFragmentVisible() {
        if (getActivity() instanceof ContactsActivity) {
            ContactsActivity activity = (ContactsActivity) getActivity();
            activity.showToolbar();
            activity.clearSelectedDeleteCallLogsAndNotify();
            activity.mToolBarTitle.setText(R.string.tab_dialer);
        }
        super.onFragmentVisible();
    }

    /**
     * Calls the typed number, or in "newcall" mode hands it to the add-call screen and closes. An
     * empty number is refused.
     */
    void dial() {
        String number = mNumberDisplay.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(getContext(), R.string.number_required, Toast.LENGTH_SHORT).show();
            return;
        }
        if (getActivity() != null && getActivity().getIntent().getBooleanExtra("newcall", false)) {
            BusProvider.getInstance().send(new CallEvents.NumberSelected(number));
            getActivity().finish();
            return;
        }
        Utility.showLog(TAG, "Dialing " + number);
        if (callTheNumber(number)) {
            mNumberDisplay.setText("");
        }
    }

    /**
     * Wires the twelve keys (in the order 0-9, *, #) and backspace to the number field: a key types
     * its character at the cursor with its tone, a long press on 0 types "+", backspace removes the
     * character before the cursor and a long press on it clears the field. Pasted text keeps only
     * the characters a number can hold.
     */
    static void bindKeypad(Context context, PhoneEditText display, ImageView backSpace, LinearLayout... keys) {
        for (int i = 0; i < keys.length; i++) {
            String key = String.valueOf(KEYS.charAt(i));
            keys[i].setOnClickListener(v -> {
                Utility.playSound(key + ".wav", context);
                typeAtCursor(display, key);
            });
        }
        keys[0].setOnLongClickListener(v -> {
            typeAtCursor(display, "+");
            return true;
        });
        backSpace.setOnClickListener(v -> {
            Editable text = display.getText();
            int start = display.getSelectionStart(), end = display.getSelectionEnd();
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        });
        backSpace.setOnLongClickListener(v -> {
            display.setText("");
            return true;
        });
        display.setPhoneEditTextListener(() -> {
            String cleaned = display.getText().toString().replaceAll("[^0-9+*#]", "");
            display.setText(cleaned);
            display.setSelection(cleaned.length());
        });
    }

    private static void typeAtCursor(PhoneEditText display, String key) {
        Editable text = display.getText();
        int start = display.getSelectionStart(), end = display.getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        text.replace(Math.min(start, end), Math.max(start, end), key);
    }

    /** Opens the new-contact screen with the typed number; with no number there is nothing to add. */
    static void addToContacts(Context context, PhoneEditText display) {
        String number = display.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(context, R.string.number_required, Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(new Intent(context, AddNewContactActivity.class).putExtra("numberToSave", number));
    }
}
