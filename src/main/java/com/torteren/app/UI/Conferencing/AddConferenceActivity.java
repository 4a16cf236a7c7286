/*
 * Provides a form for creating or editing a saved conference (title, conference ID, optional PIN)
 * and stores it through ConferenceProvider. onCreate starts in add mode; when the intent carries
 * any extras it switches to edit mode. In edit mode it loads the profile by the "confrence_id"
 * extra, fills the fields, keeps the row's database id in mConferenceUniqueID and shows the delete
 * button. The add button calls onAddConference, which runs checkInput to copy the field text into
 * the mConference* fields. It then builds a ConferenceProfile and either updates the stored row,
 * when an id is held, or saves a new one, and closes the screen.
 */
package com.torteren.app.UI.Conferencing;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.torteren.app.Profiles.ConferenceProfile;
import com.torteren.app.Providers.ConferenceProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;

public class AddConferenceActivity extends PermissionsSupportActivity {

    private static final String TAG = "AddConferenceActivity";

    private Context mContext;

    private ConferenceProvider mConferenceProvider;

    /**
     * Database id of the conference being edited; it stays null in add mode, and onAddConference
     * uses that null to choose between saving a new row and updating an existing one.
     */
    private Long mConferenceUniqueID;

    /**
     * Filled by checkInput from the form; onAddConference reads them only after checkInput has
     * returned true.
     */
    private String mConferenceTitle;
    private String mConferenceId;
    private String mConferencePin;

    // Layout
    @BindView(R.id.add_conference_layout)
    RelativeLayout addConferenceLayout;

    // Edit texts
    @BindView(R.id.conference_title)
    EditText conferenceTitle;
    @BindView(R.id.conference_id)
    EditText conferenceId;
    @BindView(R.id.conference_pin)
    EditText conferencePin;

    // Text views
    @BindView(R.id.add_conference_btn)
    TextView addConferenceBtn;

    @BindView(R.id.add_conference_toolbar)
    Toolbar mToolBar;


    @BindView(R.id.delete_conference_btn)
    Button deleteConferenceBtn;
    @BindView(R.id.add_conference_title)
    TextView txtTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_add_conference);
        // Fills every @BindView field and wires the add button's click handler, so no bound view
        // may be touched before this call.
        ButterKnife.bind(this);

        mConferenceProvider = new ConferenceProvider(mContext);

        // Defaults the screen to add mode; the extras branch below switches these same views to
        // edit mode.
        deleteConferenceBtn.setVisibility(View.INVISIBLE);
        addConferenceBtn.setText("ADD");

        Bundle mBundle = getIntent().getExtras();

        // Any extras at all select edit mode; "confrence_id" is the key
        // ConferenceCallActivity.addConference uses to pass the profile's database id as a string.
        if(mBundle != null){
            // update case
            ConferenceProfile conferenceProfile = mConferenceProvider.getConferenceProfile(mBundle.getString("confrence_id"));

            // Holding the id here is what later makes onAddConference update instead of insert,
            // and it is the value the delete listener passes.
            mConferenceUniqueID = conferenceProfile.getId();

            conferenceId.setText(conferenceProfile.getConferenceId());
            conferencePin.setText(conferenceProfile.getConferencePin());
            conferenceTitle.setText(conferenceProfile.getTitle());

            deleteConferenceBtn.setVisibility(View.VISIBLE);
            addConferenceBtn.setText("UPDATE");
            txtTitle.setText("Edit Conference");

            deleteConferenceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by database id and closes the screen without asking for
                    // confirmation.
                    mConferenceProvider.deleteConference(mConferenceUniqueID.toString());
                    finish();
                }
            });

        }

        // The back arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);



        // Open the keyboard for the title field.
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(conferenceTitle, InputMethodManager.SHOW_IMPLICIT);
    }


    @OnClick(R.id.add_conference_btn)
    void onAddConference(){
        if(checkInput()){
            // The profile is built without its database id; in update mode that id travels
            // separately as the second argument.
            ConferenceProfile mConfProfile = new ConferenceProfile(mConferenceTitle,
                    mConferenceId, mConferencePin);

            if(mConferenceUniqueID != null){
                // update case so id will be present
                mConferenceProvider.updateConferenceInDB(mConfProfile, mConferenceUniqueID.toString());
            }else{
                mConferenceProvider.saveConferenceInDB(mConfProfile);
            }

            finish();

        }else{
            // show msg
            showSnackbar();
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, so a blank ID after a valid title
     * leaves mConferenceTitle updated but mConferenceId at its old value. For example, title
     * "Team" with an empty ID stores "Team" and then returns false. An empty PIN is stored as ""
     * rather than null, which the list screen relies on when it calls isEmpty.
     */
    private boolean checkInput(){
        if(conferenceTitle.getText() == null || conferenceTitle.getText().toString().isEmpty()){
            return false;
        }
        mConferenceTitle = conferenceTitle.getText().toString();

        if(conferenceId.getText() == null || conferenceId.getText().toString().isEmpty()){
            return false;
        }
        mConferenceId = conferenceId.getText().toString();

        if(conferencePin.getText() == null || conferencePin.getText().toString().isEmpty()){
            mConferencePin = "";
        } else{
            mConferencePin = conferencePin.getText().toString();
        }

        return true;
    }


    /**
     * The message names exactly the two fields that checkInput requires.
     */
    private void showSnackbar(){
        Snackbar.make(addConferenceLayout,"Title and Conference ID are required",
                Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to the previous activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }

}
