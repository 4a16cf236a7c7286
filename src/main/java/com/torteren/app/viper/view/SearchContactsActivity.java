/*
 * Full-screen contact search that returns a chosen phone number to its caller. Every text change
 * in the search box is passed to the embedded ContactsFgmt, which filters its list. An initial
 * query from the "searched_text" extra is written into the box, so the list filters at once. While
 * the activity is started, it listens on the BusProvider bus for CallEvents.NumberSelected, strips
 * brackets, whitespace and dashes from the number, and finishes with RESULT_OK and the number as
 * the result Uri.
 */
package com.torteren.app.viper.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.utils.BusProvider;
import com.torteren.app.utils.Utils;

import io.reactivex.disposables.Disposable;

public class SearchContactsActivity extends PermissionsSupportActivity {

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.et_search_contacts)
    EditText etSearchContacts;
    private Unbinder unbinder;
    Fragment contactFragment;
    Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contacts);
        unbinder = ButterKnife.bind(this);
        contactFragment = getSupportFragmentManager().findFragmentById(R.id.fgmt_Contacts);
        // The fgmt_Contacts fragment must be a ContactsFgmt, or this cast throws.
        ContactsFgmt mContactsFgmt = (ContactsFgmt) contactFragment;
        // RxTextView emits the box's current text on subscription and again after every edit.
        RxTextView.textChanges(etSearchContacts).subscribe(charSequence -> {
            mContactsFgmt.textChangeEvent(charSequence.toString());
        });

        // A tap on the left drawable closes the search
        etSearchContacts.setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Compares the raw screen x of the release with the width of the start drawable.
                // For example, with a 48 px icon, a release at screen x up to 48 closes the
                // activity without setting a result.
                if (motionEvent.getRawX() <= etSearchContacts.getCompoundDrawables()[0].getBounds().width()) {
                    hideSoftKeyBoard();
                    finish();
                    return true;
                }
            }
            // Other touches fall through, so the EditText still handles focus and typing.
            return false;
        });

        if (getIntent() != null) {
            String query = getIntent().getStringExtra("searched_text");
            if (Utils.isValidString(query)) {
                // setText triggers a text change, so the fragment filters with the query right
                // away.
                etSearchContacts.setText(query);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the activity subscribes in onStart and disposes in onStop, only numbers selected
        // while it is visible close it.
        setUpEventListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    private void setUpEventListener() {

        disposable = BusProvider.getInstance().toObserverable().subscribe(o -> {
            if (o instanceof CallEvents.NumberSelected) {
                CallEvents.NumberSelected num = (CallEvents.NumberSelected) o;
                // For example, "+1 (555) 010-2000" becomes "+15550102000"; the plus sign is kept.
                String number = num.number.replaceAll("[()\\s-]+", "");

                Intent returnIntent = new Intent();

                // The caller reads the bare number back from getData; the Uri has no scheme.
                returnIntent.setData(Uri.parse("" + number));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    private void hideSoftKeyBoard() {
        View view = this.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
