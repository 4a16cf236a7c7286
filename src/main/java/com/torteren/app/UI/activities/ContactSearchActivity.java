package com.torteren.app.UI.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torteren.app.Adapter.ContactSearchAdapter;
import com.torteren.app.Extra.IContactNumberPicked;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactNumberPickerDialog;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.app.model.ContactTrimData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a number from the stored contacts for the fax composer. The typed text filters by name or
 * number; a contact with several numbers asks which one. The number goes back under "faxnumber".
 */
public class ContactSearchActivity extends AppCompatActivity {
    private static final String TAG = "ContactSearchActivity";

    ImageView back;
    EditText etSearchText;
    IndexableListView lvSearchResults;
    LinearLayout layoutSearchDialer;
    ImageView clearSearchedText;

    private List<ContactTrimData> mContacts;
    private ContactSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
        ButterKnife.bind(this);

        mContacts = ContactsProvider.getInstance().getContactUsingQuery(this, "");
        mAdapter = new ContactSearchAdapter(this, mContacts);
        lvSearchResults.setAdapter(mAdapter);

        clearSearchedText.setOnClickListener(v -> etSearchText.setText(""));
        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearSearchedText.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mAdapter.getFilter().filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearSearchedText.setVisibility(View.GONE);
    }

    void cancelClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    void onContactClicked(int position) {
        ContactTrimData contact = mContacts.get(position);
        ArrayList<PhoneProfile> phones = ContactsProvider.getInstance()
                .fetchPhonesInContact(this, Long.parseLong(contact.getContact_id()));
        Utility.showLog(TAG, contact.getName() + " has " + phones.size() + " numbers");
        if (phones.isEmpty()) {
            Utility.showToast(this, getString(R.string.no_contact_number));
        } else if (phones.size() == 1) {
            returnNumber(phones.get(0).getNumber());
        } else {
            ContactNumberPickerDialog dialog = new ContactNumberPickerDialog(this, contact.getName());
            dialog.setNumbers(phones);
            dialog.setContactNumberPickerListener(new IContactNumberPicked() {
                @Override
                public void onNumberSelected(String number) {
                    returnNumber(number);
                }

                @Override
                public void onDissmissWithoutSelecting(boolean closeDialog) {
                }
            });
            dialog.show();
        }
    }

    private void returnNumber(String number) {
        Intent data = new Intent();
        data.putExtra("faxnumber", number); // ComposeFaxActivity.PHONE_NUMBER
        setResult(RESULT_OK, data);
        finish();
    }
}
