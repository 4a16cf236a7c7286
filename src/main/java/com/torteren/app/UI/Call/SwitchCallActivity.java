/*
 * Lets the user enter, check and store the number used to switch a call to the carrier. The stored
 * SWITCH_TO_CARRIER_NUMBER preference prefills the field, and the optional Title extra picks the
 * layout and toolbar title. The done action validates the input, saves it, and returns RESULT_OK
 * with numberSavedForSwitch set before closing.
 */
package com.torteren.app.UI.Call;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.utils.Utils;

public class SwitchCallActivity extends PermissionsSupportActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.usernameWrapper)
    com.google.android.material.textfield.TextInputLayout usernameWrapper;
    @BindView(R.id.main_layout)
    ConstraintLayout mainLayout;
    @BindView(R.id.tv_switch_call_msg)
    TextView tvSwitchCallMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the presence of the Title extra matters, not its value. Present selects the
        // add-number layout and a "Call" title; absent selects the calling-screen layout with an
        // empty title. Both layouts must contain every bound id.
        if (!getIntent().hasExtra("Title"))
            setContentView(R.layout.activity_switch_call_add_number_from_calling_screen);
        else
            setContentView(R.layout.activity_switch_call_add_number);

        // Binding must follow setContentView, and setToolBar and setNumber must follow binding,
        // since both use bound views.
        ButterKnife.bind(this);
        setToolBar();
        setNumber();
    }

    private void setToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarTitle));
        mToolbar.setSubtitleTextColor(getResources().getColor(R.color.colorToolbarTitle));
        mToolbar.setCollapseIcon(getResources().getDrawable(R.drawable.search_view_back_arrow));
        mToolbar.setContentInsetStartWithNavigation(0);
        if (!getIntent().hasExtra("Title"))
            getSupportActionBar().setTitle("");
        else
            getSupportActionBar().setTitle("Call");
    }

    private void setNumber() {
        String switchCarrierNumber = SharedPreferenceData.getInSharedPreference("SWITCH_TO_CARRIER_NUMBER");
        etPhoneNumber.setText(switchCarrierNumber);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {
            // Up navigation closes the keyboard and behaves like back, without setting any result.
            case android.R.id.home:
                Utils.closeKeyboard(getCurrentFocus());
                onBackPressed();
                return true;
            case R.id.done:
                // Trimmed, so input made only of spaces counts as empty.
                String etPhoneNumberStr = etPhoneNumber.getText().toString().trim();
                // Check for a valid phone number.
                String error = getResources().getString(R.string.pls_enter_valid_number);
                // Three checks must pass in turn: non-empty, Utils.isValidMobile, then
                // Utility.isNumberValid below. Any failure shows the same error, focuses the field
                // and returns true, so the screen stays open.
                if (TextUtils.isEmpty(etPhoneNumberStr)) {
                    etPhoneNumber.setError(error);
                    etPhoneNumber.requestFocus();
                    return true;
                } else if (!Utils.isValidMobile(etPhoneNumberStr)) {
                    etPhoneNumber.setError(error);
                    etPhoneNumber.requestFocus();
                    return true;
                }
                Utils.closeKeyboard(getCurrentFocus());
                if (Utility.isNumberValid(etPhoneNumberStr)) {
                    // Saved under the key that setNumber reads, so the next opening of this screen
                    // is prefilled with it.
                    saveSwitchToCarrierNumber(etPhoneNumber.getText().toString().trim());
                    Intent intent=new Intent();
                    intent.putExtra("numberSavedForSwitch", true);
                    // The result must be set before onBackPressed finishes the activity; otherwise
                    // the caller receives RESULT_CANCELED.
                    setResult(RESULT_OK,intent);
                    onBackPressed();
                } else {
                    etPhoneNumber.setError(error);
                    etPhoneNumber.requestFocus();
                    return true;
                }
                return true;
        }

        // Any other menu item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void saveSwitchToCarrierNumber(String number) {
        // need to save this number in shared preference
        SharedPreferenceData.putInSharedPreference("SWITCH_TO_CARRIER_NUMBER", number);
    }
}
