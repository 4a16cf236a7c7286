/*
 * Shows a dialog without a title that lists one contact's phone numbers and reports the chosen
 * number through an IContactNumberPicked listener. The caller builds it with a name, sets the
 * listener and fills the list with setNumbers. onCreate then binds the list to the adapter and
 * installs the click and cancel handlers. isNumberSelected is shared by the click handler and
 * onCancel, and it is reset each time the dialog starts.
 */
package com.torteren.app.UI.Contacts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torteren.app.Adapter.ContactNumberPickerAdapter;
import com.torteren.app.Extra.IContactNumberPicked;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.R;

import java.util.ArrayList;

public class ContactNumberPickerDialog extends Dialog implements  android.content.DialogInterface.OnCancelListener {

    TextView tvName;
    ListView lvNumbers;

    ContactNumberPickerAdapter mAdapter;

    IContactNumberPicked mContactNumberPickerListener;

    String mName = "Select a number";
    /**
     * This list object is handed to the adapter in the constructor and is never reassigned, only
     * cleared and refilled.
     */
    ArrayList<PhoneProfile> mNumbers = new ArrayList<PhoneProfile>();

    private boolean isNumberSelected = false;
    public ContactNumberPickerDialog(Context context, String name) {
        super(context);
        mAdapter = new ContactNumberPickerAdapter(mNumbers, context);
        mName = name;
    }

    public void setContactNumberPickerListener(IContactNumberPicked listener) {
        mContactNumberPickerListener = listener;
    }

    public void setNumbers(ArrayList<PhoneProfile> numbers) {
        this.mNumbers.clear();
        // Copies the entries into the same list object that the adapter was given. A null argument
        // throws at addAll.
        this.mNumbers.addAll(numbers);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isNumberSelected = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_number);
        isNumberSelected = false;

        tvName = (TextView)findViewById(R.id.tv_contact_name);
        tvName.setText(mName);

        lvNumbers = (ListView)findViewById(R.id.lv_numbers);
        lvNumbers.setAdapter(mAdapter);
        setOnCancelListener(this::onCancel);
        lvNumbers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mContactNumberPickerListener != null) {
                    // position indexes mNumbers directly. Without a listener the dialog still
                    // closes, but nothing is reported.
                    mContactNumberPickerListener.onNumberSelected(mNumbers.get(position).getNumber());
                    isNumberSelected = true;
                }
                // dismiss does not fire the cancel listener, so onCancel runs only when the dialog
                // is cancelled, for example by the back key.
                dismiss();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
            if(mContactNumberPickerListener != null){
                mContactNumberPickerListener.onDissmissWithoutSelecting(isNumberSelected);
                isNumberSelected = false;
            }
    }
}
