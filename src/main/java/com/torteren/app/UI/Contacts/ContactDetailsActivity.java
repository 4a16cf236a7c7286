/*
 * Shows one contact's details: a header with the name and first number, a list of the remaining
 * numbers and email addresses, and actions to call, message, favorite, block or unblock, edit,
 * delete, or add the number to contacts. onCreate works out the contact id, builds mContactProfile
 * and mContactPhones from ContactsProvider or from intent extras, binds the views, then calls
 * loadContactData and setView. resetDataForView repeats that load after block, unblock, delete and
 * add-contact results. EventBus delivers ContactResponse and ContactsProfile updates through the
 * onEvent methods while the activity is registered. Adapter positions are one less than the
 * matching index in the contact's phone list, because the first phone is shown in the header and
 * not in the list.
 */
package com.torteren.app.UI.Contacts;

import android.app.ActivityOptions;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Adapter.ContactDetailAdapter;
import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.DeviceContactHolder;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.Network.DeleteContactRequest;
import com.torteren.app.Network.PhoneRequests;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactDetailsInfo;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.activities.ComposeFaxActivity;
import com.torteren.app.UI.activities.SelectExistingContactsActivity;
import com.torteren.app.mms.enums.CallDetailEnum;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mvvm.repositories.MMSHistoryRepository;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.ContactModified;
import com.torteren.app.model.ContactResponse;
import com.torteren.app.model.PhoneDetailData;
import com.torteren.app.utils.CustomFontTextView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactDetailsActivity extends PermissionsSupportActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ContactDetailAdapter.OnActionItemClickListener, IOnMessageClick {
    /**
     * Intent extra keys that callers use to say which contact to show and where the screen was
     * opened from.
     */
    public static final String CONTACT_NUMBER = "contactnumber";
    public static final String CONTACT_NAME = "contactname";
    public static final String CONTACT_ID = "contact_id";
    public static final String CALL_NUMBER = "callNumber";
    public static final String CALL_TYPE = "callType";
    public static final String IS_FROM_RECENT_CALLS = "IS_FROM_RECENT_CALLS";
    private static final String TAG = "ContactDetailsActivity";
    public static final String VOIP_CONTACT_ID = "Voip_Contact_Id";
    /**
     * Lists every phone and email entry except the first, through mContactDetailAdapter.
     */
    @BindView(R.id.lv_contact_details)
    RecyclerView mLvContactDetails;
    /**
     * Phones shown on screen. Index 0 feeds the header and the call, message and add actions, and
     * list position p maps to index p + 1. It is replaced on each reload and on profile events.
     */
    private ArrayList<PhoneProfile> mContactPhones;
    /**
     * Local contact id. A value above 0 means a stored contact, and setView uses it to choose
     * between the edit/delete and add-to-contacts options.
     */
    private long mContactId;
    private ImageView mImgFavourite;
    private TextView mContactNo;
    private TextView mContactName;
    private TextView mBlockText;
    private ImageView mImgBlock;
    private Context mContext;
    private RelativeLayout parentPanel;
    private ContactsProfile mContactProfile;
    /**
     * Stays 0 unless the VOIP_CONTACT_ID extra is present. A positive value alone is enough to
     * take the fetch path in onCreate and resetDataForView.
     */
    private Long mVoipContactId = Long.valueOf(0);
    /**
     * Backing list shared with mContactDetailAdapter. It is cleared and refilled in place, so the
     * adapter must be notified after each change.
     */
    private ArrayList<PhoneDetailData> mPhoneDetailList;
    private ContactDetailAdapter mContactDetailAdapter;
    private LinearLayout mModifyContact,mEditContactLyt,mDeleteContactLyt,mAddContactLyt;
    private RoundedImageView mContactImage;
    /**
     * Set only from the IS_FROM_RECENT_CALLS extra. When true, every load looks up the contact id
     * again from recentCallerNumber.
     */
    private boolean isFromRecentCalls = false;
    private String recentCallerNumber;
    /**
     * Set when an add-contact screen reports success. It makes resetDataForView fetch the profile
     * again, and onBackPressed reports RESULT_OK to the caller.
     */
    private boolean isContactUpdated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getLong returns 0 when CONTACT_ID is absent. That value falls through to the
        // intent-built profile below unless a VoIP id or a number lookup supplies one.
        mContactId = getIntent().getExtras().getLong(CONTACT_ID);
        mContext = this;
        if (getIntent().hasExtra(IS_FROM_RECENT_CALLS)) {
            isFromRecentCalls = getIntent().getBooleanExtra(IS_FROM_RECENT_CALLS, false);
            // String.valueOf on a missing extra yields the text "null", not a null reference. That
            // text is what gets looked up and handed to the adapter.
            recentCallerNumber = String.valueOf(getIntent().getStringExtra(CONTACT_NUMBER));
        }

        if (getIntent().hasExtra(VOIP_CONTACT_ID)) {
            mVoipContactId = getIntent().getExtras().getLong(VOIP_CONTACT_ID);
        }
        // When CONTACT_PROFILE is absent, 2 is used in its place. It is compared only with the
        // PARTICIPANTS_SCREEN ordinal on the next line.
        int contactProfileType = (getIntent().hasExtra("CONTACT_PROFILE") ? getIntent().getIntExtra("CONTACT_PROFILE", CallDetailEnum.RECENT_CONTACT.ordinal()) : 2);
        if (isFromRecentCalls || (contactProfileType == CallDetailEnum.PARTICIPANTS_SCREEN.ordinal() && mContactId < 0)) {
            // Looks up the stored contact by caller number. A contact id that is not numeric makes
            // Integer.parseInt throw here.
            mContactId = Integer.parseInt(ContactsProvider.getInstance().getContactDataUsingNumber(this, recentCallerNumber).getContact_id());
        }
        // A positive VoIP id alone also takes this path, but the profile is still fetched by
        // mContactId.
        if (mContactId > 0 || mVoipContactId > 0) {
            mContactProfile = ContactsProvider.getInstance().fetchContactProfile(mContext, mContactId);
            // No stored profile was found, so the profile is built from the name and number
            // extras.
            if (mContactProfile == null || mContactProfile.getId() <= 0) {
                makeLocalContactProfile();
            }
            // Source 2 reads phones from the provider and emails from the device contacts by local
            // id. Source 1 reads phones only. Any other source keeps mContactPhones as it was, so
            // it stays null unless makeLocalContactProfile ran.
            if (mContactProfile != null && mContactProfile.getContactFrom() == 2) {
                ContentResolver cr = getContentResolver();
                mContactPhones = ContactsProvider.getInstance().fetchPhonesInContact(mContext, mContactId);
                ArrayList<String> emailId = ContactDetailsInfo.loadEmailsIds(cr, mContactProfile.getLocalContactId(), mContext);

                mContactProfile.setEmails(emailId);
            } else if (mContactProfile != null && mContactProfile.getContactFrom() == 1) {
                mContactPhones = ContactsProvider.getInstance().fetchPhonesInContact(mContext, mContactId);
            }
            // Overwrites the profile's own phones with the list just loaded, so the header, list
            // and actions all read one list.
            if (mContactProfile!=null)
            mContactProfile.setPhones(mContactPhones);
        } else {
            makeLocalContactProfile();
        }
        setContentView(R.layout.activity_contact_details);
        // Fills the @BindView field mLvContactDetails. It must run after setContentView and before
        // the RecyclerView setup below.
        ButterKnife.bind(this);
        parentPanel = (RelativeLayout) findViewById(R.id.parentPanel);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.contact_detail_toolbar);
        mPhoneDetailList = new ArrayList<>();
        mContactName = (TextView) findViewById(R.id.contact_name);
        mContactNo = (TextView) findViewById(R.id.contact_no);
        mContactImage = (RoundedImageView) findViewById(R.id.contact_image);
        LinearLayout callLayout = (LinearLayout) findViewById(R.id.linear_call_lyt);
        LinearLayout msgLayout = (LinearLayout) findViewById(R.id.linear_msg_lyt);
        LinearLayout favoriteLayout = (LinearLayout) findViewById(R.id.favorite_lyt);
        mImgFavourite = (ImageView) findViewById(R.id.img_favourite);
        LinearLayout blockLayout = (LinearLayout) findViewById(R.id.block_lyt);
        mBlockText = (TextView) findViewById(R.id.block_text);
        mImgBlock = findViewById(R.id.img_block);
        mModifyContact = findViewById(R.id.card_number_option);
        mEditContactLyt = findViewById(R.id.edit_contact_lyt);
        mDeleteContactLyt = findViewById(R.id.delete_contact_lyt);
        mAddContactLyt = findViewById(R.id.add_contact_lyt);
        CustomFontTextView addToContactsTv = findViewById(R.id.add_to_contacts_text);
        addToContactsTv.setTextColor(getResources().getColor(R.color.colorDrawerText));

        CustomFontTextView addToExistingContactsTv = findViewById(R.id.add_to_existing_contacts_text);
        addToExistingContactsTv.setTextColor(getResources().getColor(R.color.colorDrawerText));

        myToolbar.setTitle("Details");
        myToolbar.setTitleTextColor(getResources().getColor(R.color.colorDrawerText));
        setSupportActionBar(myToolbar);
        myToolbar.setNavigationIcon(R.drawable.back_arrow_black);
        myToolbar.setOverflowIcon(getResources().getDrawable(R.drawable.overflow_icon));

        callLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        blockLayout.setOnClickListener(this);
        mEditContactLyt.setOnClickListener(this);
        mDeleteContactLyt.setOnClickListener(this);
        addToExistingContactsTv.setOnClickListener(this);
        addToContactsTv.setOnClickListener(this);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        // onDestroy undoes it. A profile left sticky before this screen opened is not its own.
        EventBus.getDefault().removeStickyEvent(ContactsProfile.class);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mLvContactDetails.setLayoutManager(new LinearLayoutManager(this));

        // No divider after the last item
        mLvContactDetails.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL) {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The last adapter position gets an empty offset rect, so no divider space is
                // reserved below it. For example, with 3 items, position 2 gets zero offsets and
                // positions 0 and 1 get the default vertical divider offset.
                int position = parent.getChildAdapterPosition(view);

                if (position == state.getItemCount() - 1) {
                    outRect.setEmpty();
                }
                else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });
        mLvContactDetails.setNestedScrollingEnabled(false);
        // The adapter wraps the same mPhoneDetailList instance, and this activity receives its
        // message, call and email clicks. The positions it reports index into that list.
        mContactDetailAdapter = new ContactDetailAdapter(this, mPhoneDetailList);
        mContactDetailAdapter.setOnMessageClickListener(this);
        mContactDetailAdapter.setOnCallIconClickListener(this);
        mContactDetailAdapter.setRecentCallNumber(recentCallerNumber);
        mLvContactDetails.setAdapter(mContactDetailAdapter);

        // Must follow the adapter setup, because loadPhoneDetails notifies mContactDetailAdapter.
        // setView then sets the block, favorite and add/edit visibility from the loaded data.
        loadContactData();
        setView();
    }

    /**
     * Builds a profile from intent extras only and replaces both mContactProfile and
     * mContactPhones with it, holding a single phone typed "Cell". The name falls back to the
     * number when CONTACT_NAME is absent or equals "-1". For example, name "-1" with number
     * "+15551234567" gives the name "+15551234567".
     */
    private void makeLocalContactProfile() {
        String mCContactName = null;
        if (getIntent().hasExtra(CONTACT_NAME)) {
            mCContactName = String.valueOf(getIntent().getStringExtra(CONTACT_NAME));
        }
        String mContactNumber = String.valueOf(getIntent().getStringExtra(CONTACT_NUMBER));
        // Null only when the CONTACT_NAME extra is absent. A present but null extra becomes the
        // text "null" through String.valueOf.
        if (mCContactName == null) {
            mCContactName = mContactNumber;
        }
        if (mCContactName.equalsIgnoreCase("-1")) {
            mCContactName = mContactNumber;
        }
        mContactProfile = new ContactsProfile();
        mContactProfile.setCombinedName(mCContactName);
        mContactProfile.setEscapedName(mCContactName);
        mContactProfile.setFirstName(mCContactName);
        mContactPhones = new ArrayList<>();
        PhoneProfile profile = new PhoneProfile();
        profile.setNumber(mContactNumber);
        profile.setDisplayType("Cell");
        mContactPhones.add(profile);
        mContactProfile.setPhones(mContactPhones);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_call_lyt:
                // Header actions use phone index 0, so they expect at least one phone in the list.
                if (mContactPhones.get(0).getNumber() != null)
                    callTheNumber(mContactPhones.get(0).getNumber());
                else
                    Toast.makeText(mContext, "No Contact Number", Toast.LENGTH_SHORT).show();


                break;
            case R.id.linear_msg_lyt:
                // Passing -1 makes onMessageClicked read index -1 + 1 = 0, the header phone, from
                // the profile's phone list.
                onMessageClicked(-1, mContactPhones.get(0).getNumber());
                break;
            case R.id.favorite_lyt:
                onFavoriteClicked();
                break;
            case R.id.edit_contact_lyt:
                showEditContactActivity(mContactId);
                break;
            case R.id.delete_contact_lyt:
                // Connectivity is checked once before the dialog is shown and again when Yes is
                // pressed, because the connection can change while the dialog is open.
                if (Utility.isConnectedToInternet()) {
                    new AlertDialog.Builder(this,R.style.AlertDialogTheme)
                            .setMessage("Are you sure you want to delete this contact?")
                            .setPositiveButton("Yes", (dialog, which)->{
                                if (Utility.checkInternetConnection(mContext)) {
                                    // A contact with a VoIP id is deleted on the server first, and
                                    // sendDeleteContactRequest removes the local rows only after
                                    // the server succeeds. Without one, only the device contact is
                                    // deleted, with flag true.
                                    if (mContactProfile.getVoIpContactId() > 0) {
                                        showProgressCircularDialog("Deleting Contact...");
                                        sendDeleteContactRequest(mContactProfile.getVoIpContactId());
                                    } else {
                                        Toast.makeText(mContext, "No Voip ID: Local contact deleted", Toast.LENGTH_SHORT).show();
                                        long result = ContactsProvider.getInstance().deleteContact(mContext, mContactProfile, true);
                                        // Listeners are notified only when a row was actually
                                        // removed. The screen closes either way.
                                        if (result > 0) {
                                            sendContactUpdateEvent();
                                        }
                                        finish();
                                    }

                                } else {

                                    Toast.makeText(this, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton("No",(dialog, which)->{dialog.dismiss();})
                            .show();

                }else {

                    Toast.makeText(mContext, R.string.check_ur_internet_conn_try_again, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.block_lyt:

                // Opens the confirm dialog. It blocks or unblocks based on the current text of
                // mBlockText, which setView maintains.
                if (Utility.isConnectedToInternet())
                    showAlertDialogBox(mContext);
                else
                    Toast.makeText(mContext, R.string.check_ur_internet_conn_try_again, Toast.LENGTH_SHORT).show();
                break;
            case R.id.add_to_contacts_text:
                Intent addNewContactIntent = new Intent(this, AddNewContactActivity.class);
                // Both add actions share request code EDIT_ADD_CONTACT_REQUEST_CODE, so
                // onActivityResult handles a new contact and an existing contact the same way.
                addNewContactIntent.putExtra("numberToSave", mContactPhones.get(0).getNumber());
                // Tags where the add screen was opened from. Only the new-contact path sets this
                // extra.
                addNewContactIntent.putExtra("from","recent_call_detail");
                startActivityForResult(addNewContactIntent,Constants.EDIT_ADD_CONTACT_REQUEST_CODE);
                break;
            case R.id.add_to_existing_contacts_text:
                Intent addExistingContactIntent = new Intent(this, SelectExistingContactsActivity.class);
                addExistingContactIntent.putExtra("numberToSave", mContactPhones.get(0).getNumber());
                startActivityForResult(addExistingContactIntent,Constants.EDIT_ADD_CONTACT_REQUEST_CODE);
                break;

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_contact_details, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Edit and delete are offered only for source 1. Setting the source to 2 and calling
        // invalidateOptionsMenu hides them again.
        if (mContactProfile.getContactFrom() != 1) {
            menu.findItem(R.id.contact_detail_edit).setVisible(false);
            menu.findItem(R.id.contact_detail_delete).setVisible(false);
        }
        else
        {
            menu.findItem(R.id.contact_detail_edit).setVisible(true);
            menu.findItem(R.id.contact_detail_delete).setVisible(true);

        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.contact_detail_delete:
                // Same confirm-and-delete flow as the delete button. The difference is that a
                // successful local delete here also moves the profile to source 2, refreshes the
                // menu and reloads the views before finishing.
                new AlertDialog.Builder(mContext,R.style.AlertDialogTheme)
                        .setMessage("Are you sure you want to delete this contact?")
                        .setPositiveButton("Yes", (dialog, which)->{
                            if (Utility.checkInternetConnection(mContext)) {
                                if (mContactProfile.getVoIpContactId() > 0) {
                                    showProgressCircularDialog("Deleting Contact...");
                                    sendDeleteContactRequest(mContactProfile.getVoIpContactId());
                                } else {
                                    Toast.makeText(mContext, "No Voip ID: Local contact deleted", Toast.LENGTH_SHORT).show();
                                    long result = ContactsProvider.getInstance().deleteContact(mContext, mContactProfile, true);
                                    if (result > 0) {
                                        mContactProfile.setContactFrom(2);
                                        invalidateOptionsMenu();
                                        resetDataForView();
                                        sendContactUpdateEvent();

                                    }
                                    finish();
                                }

                            } else {

                                Toast.makeText(this, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton("No",(dialog, which)->{dialog.dismiss();})
                        .show();

                return true;
            case R.id.contact_detail_edit:
                showEditContactActivity(mContactId);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the editor for the given id with a slide-in animation. It is not started for a result,
     * so onActivityResult never sees its outcome.
     */
    public void showEditContactActivity(long contactId) {

        ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.pull_in_from_right, R.anim.hold);
        Intent mEditContact = new Intent(mContext, ContactEditActivity.class);
        mEditContact.putExtra(CONTACT_ID, contactId);
        startActivity(mEditContact, options.toBundle());
    }

    /**
     * Needs both a profile and a phone list, otherwise it changes nothing. It rebuilds
     * mPhoneDetailList, loads the photo and fills the header, then drops the first list entry that
     * the header already shows.
     */
    private void loadContactData() {
        if (mContactProfile != null && mContactPhones != null) {
            loadPhoneDetails();

            if (Utility.validateString(mContactProfile.getImageUrl())) {
                Picasso.get().load(mContactProfile.getImageUrl()).into(mContactImage);
            }

            if (mContactProfile.getEscapedName() != null ) {
                // The name is passed through formatPhoneNumber because it can itself be a number
                // when it came from makeLocalContactProfile.
                mContactName.setText(Utility.formatPhoneNumber(mContactProfile.getEscapedName()));

                // The number line is filled only when the name is not a valid number, so a contact
                // named by its own number does not show it twice.
                if (mContactProfile.getEscapedName() != null && !Utility.isNumberValid(mContactProfile.getEscapedName())) {

                    if (!mContactPhones.isEmpty())
                        mContactNo.setText(Utility.formatPhoneNumber(mContactPhones.get(0).getNumber()));

                }
            } else {
                if (!mContactPhones.isEmpty()) {

                    // With no name, the cached device contacts are searched by the normalized
                    // first number. Failing that, the number itself becomes the title and the
                    // number row is hidden.
                    if (DeviceContactHolder.getInstance().getContacts().containsKey(Utility.stringFromPhoneNumber(mContactPhones.get(0).getNumber()))) {
                        String  key = Utility.stringFromPhoneNumber(mContactPhones.get(0).getNumber());
                        String name = DeviceContactHolder.getInstance().getContacts().get(key).name;
                        mContactName.setText(Utility.formatPhoneNumber(name));
                    } else if (mContactPhones != null && mContactPhones.size() > 0) {
                        mContactName.setText(Utility.formatPhoneNumber(mContactPhones.get(0).getNumber()));

                    }

                    mContactNo.setVisibility(View.GONE);
                } else {
                    // No name and no phones means there is nothing to show, so the list and
                    // section visibility are left untouched.
                    return;
                }
            }
            // The first entry is shown in the header, the list holds the others
            if (mPhoneDetailList.size() > 0)
                mPhoneDetailList.remove(0);
            // For example, 2 phones and 1 email give 3 entries, and 2 remain after the header
            // entry is removed, so both sections are shown. A contact with one phone and no email
            // hides them.
            if (mPhoneDetailList.size() == 0)
            {
                findViewById(R.id.other_contacts).setVisibility(View.GONE);
                findViewById(R.id.card_last_layout).setVisibility(View.GONE);
            }
            else
            {
                findViewById(R.id.other_contacts).setVisibility(View.VISIBLE);
                findViewById(R.id.card_last_layout).setVisibility(View.VISIBLE);
            }
            // Hands the same list to the adapter again and redraws it after the in-place changes
            // above.
            mContactDetailAdapter.setPhoneDetailDataList(mPhoneDetailList);
            mContactDetailAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Fills mPhoneDetailList in order: each phone with a non-empty number, then each email typed
     * "Email". That order is what the position + 1 mapping into mContactPhones relies on.
     */
    private void loadPhoneDetails() {
        mPhoneDetailList.clear();
        // Notifies right after clearing, so the adapter is not left describing rows that no longer
        // exist.
        mContactDetailAdapter.notifyDataSetChanged();
        if(mContactPhones ==null)
            return;
        int phoneSize = mContactPhones.size();

        for (int i = 0; i < phoneSize; i++) {
            PhoneProfile element = mContactPhones.get(i);
            if (element.getNumber() != null && !element.getNumber().isEmpty()) {
                // A display label from the provider is used as it is. Otherwise setPhoneType maps
                // the numeric type.
                if (element.getDisplayType() != null) {
                    PhoneDetailData phoneDetailData = new PhoneDetailData(element.getNumber(), element.getDisplayType());
                    mPhoneDetailList.add(phoneDetailData);
                } else {
                    setPhoneType(element);
                }
            }
        }
        if (mContactProfile.getEmails() != null && mContactProfile.getEmails().size() > 0) {
            for (String emailId : mContactProfile.getEmails()) {
                PhoneDetailData phoneDetailData = new PhoneDetailData(emailId, "Email");
                mPhoneDetailList.add(phoneDetailData);
            }
        }
    }

    private void setPhoneType(PhoneProfile element) {
        // getType holds a ContactsContract phone type as text. A null type counts as TYPE_HOME,
        // and text that is not a number makes parseInt throw. For example, "3" is TYPE_WORK and
        // gives "Work", and any unlisted type gives "Home".
        switch (element.getType() != null ? Integer.parseInt(element.getType()) : ContactsContract.CommonDataKinds.Phone.TYPE_HOME) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                mPhoneDetailList.add(new PhoneDetailData(element.getNumber(), "Work"));
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                mPhoneDetailList.add(new PhoneDetailData(element.getNumber(), "Fax"));
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                mPhoneDetailList.add(new PhoneDetailData(element.getNumber(), "Cell"));
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                mPhoneDetailList.add(new PhoneDetailData(element.getNumber(), "Pager"));
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
            default:
                mPhoneDetailList.add(new PhoneDetailData(element.getNumber(), "Home"));
                break;
        }

    }

    /**
     * The mode is read from the label once, before the dialog is shown. Any case of "block" means
     * block, and any other text means unblock.
     */
    private void showAlertDialogBox(Context context) {

        String blockString = mBlockText.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AlertDialogTheme);
        if (blockString.equalsIgnoreCase("block")) {
            builder.setTitle(getResources().getString(R.string.block_contact));
            builder.setMessage("Are you sure you want to block this contact? You won't be able to receive calls or text messages from this phone number.");
        } else {
            builder.setTitle(getResources().getString(R.string.unblock_contact));
            builder.setMessage("Are you sure you want to unblock this contact?");
        }
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> {
            // Block sends one request per phone, each with its own progress dialog and reload.
            // Unblock sends requests only for phones that carry a blocked id.
            for (int x = 0; x < mContactPhones.size(); x++)
            {
                if (blockString.equalsIgnoreCase("block")) {
                    blockContact(mContactPhones.get(x).getNumber());
                } else {
                    if (mContactPhones.get(x).getmBlockedID() != null &&
                            mContactPhones.get(x).getmBlockedID().length() > 0)
                        unBlockContact(mContactPhones.get(x));
                }
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> {

        });
        builder.show();
    }

    /**
     * Sends the token and number. A JSON "error" is shown in a snackbar. A "result" of "ok" in any
     * case stores the returned "id" as the number's blocked id, which makes setView show the
     * unblock state after the reload.
     */
    private void blockContact(final String blockedNumber) {
        showProgressCircularDialog("Blocking in progress...");
        HashMap<String, String> params = new HashMap<>();
        if (mContactPhones != null && mContactPhones.size() > 0) {
            params.put("token", SharedPreferenceData.getInSharedPreference("token"));
            params.put("did", blockedNumber);
            new ContactsRequest().blockContact(mContext, response -> {
                try {
                    dismissProgressCircularDialog();
                    JSONObject mJsonObject = new JSONObject(response);
                    if (mJsonObject.has("error")) {
                        String error = mJsonObject.getString("error");
                        showSnackBar(getResources().getString(R.string.an_error_occured) + error);
                    } else if (mJsonObject.has("result")) {
                        String result = mJsonObject.getString("result");
                        if (result.equalsIgnoreCase("ok")) {
                            ContactsProvider.updateBlockedId(ContactDetailsActivity.this, mContactId, blockedNumber, mJsonObject.optString("id"));
                            showSnackBar(blockedNumber + getResources().getString(R.string.is_now_blocked));
                        }
                    }
                    // Reloads in every parsed case, so the block label reflects whatever the
                    // provider now holds.
                    resetDataForView();
                } catch (JSONException e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    resetDataForView();
                }
            }, error -> {
                dismissProgressCircularDialog();
                resetDataForView();
                showSnackBar(error.getMessage());
            },params);
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.no_contact_to_block), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the stored blacklist id. Unlike blockContact, success requires a "result" of exactly
     * "OK", and the stored blocked id is then set to empty, which setView treats as not blocked.
     */
    public void unBlockContact(PhoneProfile contact) {
        showProgressCircularDialog("Unblocking in progress...");
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferenceData.getInSharedPreference("token"));
        params.put("blacklist_id", contact.getmBlockedID());
        new ContactsRequest().unBlockContact(mContext, response -> {
            try {
                dismissProgressCircularDialog();
                JSONObject mJsonObject = new JSONObject(response);
                if (mJsonObject.has("result")) {
                    String result = mJsonObject.getString("result");
                    if (result.equals("OK")) {
                        ContactsProvider.updateBlockedId(ContactDetailsActivity.this, mContactId, contact.getNumber(), "");
                        showSnackBar(contact.getNumber() + getResources().getString(R.string.is_now_unblocked));
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
                resetDataForView();
            } catch (JSONException e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
                resetDataForView();
            }
        }, error -> {
            dismissProgressCircularDialog();
            resetDataForView();
            showSnackBar(error.getMessage());
        }, params);
    }

    /**
     * Runs the server delete off the main thread, and onPostExecute handles the outcome. On
     * success the local rows are removed with flag false, listeners are notified when rows went
     * away, and the screen closes.
     */
    private void sendDeleteContactRequest(final long voipContactId) {
        new AsyncTaskCoroutine<Void, Boolean>() {

            @Override
            public Boolean doInBackground(Void... params) {
                return new PhoneRequests(mContext).deleteContactRequest(voipContactId);
            }

            @Override
            public void onPostExecute(Boolean result) {
                if (result) {
                    long row = ContactsProvider.getInstance().deleteContact(mContext, mContactProfile, false);
                    if (row > 0) {
                        mContactProfile.setContactFrom(2);
                        invalidateOptionsMenu();
                        resetDataForView();
                        sendContactUpdateEvent();
                    }
                    dismissProgressCircularDialog();
                    finish();
                } else {
                    dismissProgressCircularDialog();
                    // Shows the error text saved by DeleteContactRequest when there is one. The
                    // text is then cleared so a later failure does not show it again.
                    if (DeleteContactRequest.Companion.getSDeleteContactError() != null) {
                        showAlertDialog(getResources().getString(R.string.deleting_contact_server_error) + ": " + DeleteContactRequest.Companion.getSDeleteContactError());
                        DeleteContactRequest.Companion.setSDeleteContactError(null);

                    } else {
                        showAlertDialog(getResources().getString(R.string.deleting_contact_server_error));

                    }
                }
            }

        }.execute();
    }

    /**
     * Posts the profile and a ContactModified flag as sticky events, so subscribers that register
     * later still receive them. It also stores "contact_update" as true in shared preferences.
     * While this activity is registered, the profile post also reaches its own onEvent.
     */
    private void sendContactUpdateEvent() {
        EventBus.getDefault().postSticky(mContactProfile);

        ContactModified contactModified = new ContactModified();
        contactModified.setContactModified(true);
        SharedPreferenceData.putInSharedPreference("contact_update",true);
        EventBus.getDefault().postSticky(contactModified);
    }

    /**
     * Non-cancelable, so it closes only through the OK button.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.AlertDialogTheme);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.alert_dialog_ok), (dialog, id) -> {
                    dialog.dismiss();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * mFavouriteValue is the target state: "0" when the contact is a favorite now, "1" otherwise.
     */
    void onFavoriteClicked() {
        String mFavouriteValue;
        mFavouriteValue = mContactProfile.getIsFavorite() ? "0" : "1";
        // Source 1 contacts are updated through a server request, and the UI changes only when
        // onEvent(ContactResponse) calls setFavouriteItem with the returned value. Other contacts
        // are updated locally at once by profile id, with a toast.
        if (mContactProfile.getContactFrom() == 1) {
            if (Utility.isConnectedToInternet()) {
                mContactProfile.setIsFavorite(mContactProfile.getIsFavorite());
                ContactsProfile mCurrentContact = mContactProfile;
                HashMap<String, String> params = mCurrentContact.getParams();
                String contactId = "" + mCurrentContact.getVoIpContactId();
                String token = SharedPreferenceData.getInSharedPreference("token");
                params.put("voip_contact_id", contactId);
                params.put("update", "yes");
                params.put("favorite", mFavouriteValue);
                params.put("token", token);
                new ContactsRequest().contactFavoriteRequest(this, params, mContactId);
            }
            else
            {
                Toast.makeText(this, getResources().getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
            }
        } else {
            setFavouriteItem(Integer.parseInt(mFavouriteValue), mContactProfile.getId(), true);
        }
    }

    /**
     * Observable.just evaluates updateFavorite on the calling thread when the chain is built, so
     * only the delivery of its row count is scheduled. onNext runs on the main thread. The id used
     * here is the parameter, not the field.
     */
    private void setFavouriteItem(int fav, long mContactId, boolean showToast) {
        Observable.just(ContactsProvider.getInstance().updateFavorite(mContext, fav, mContactId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        this.disposable = disposable;
                    }

                    @Override
                    public void onNext(Integer result) {
                        // The toast text depends only on fav and is shown even if no row changed.
                        if (showToast) {
                            String message = (fav == 1) ? getResources().getString(R.string.contacts_added_to_favorites) : getResources().getString(R.string.contacts_removd_favorites);
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                        if (result > 0) {
                            // Marks the image as unchanged so that the onEvent(ContactsProfile)
                            // this post triggers does not evict the cached photo.
                            mContactProfile.setImageNotDirty(true);
                            mContactProfile.setIsFavorite(fav == 1);
                            if (mContactProfile.getIsFavorite()) {
                                mImgFavourite.setImageResource(R.drawable.favorite_call_selected);
                            } else {
                                mImgFavourite.setImageResource(R.drawable.favorite_call_unselected);
                            }
                            EventBus.getDefault().post(mContactProfile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Releases the subscription once the single value has been delivered.
                        if (disposable != null && !disposable.isDisposed())
                            disposable.dispose();
                    }
                });
    }

    /**
     * Checks fields in order, and the first one present wins. A favorite result shows its toast
     * only when the message is "voip_contact_id updated".
     */
    public void onEvent(ContactResponse response) {
        if (response.error != null) {
            showSnackBar(response.error);
        } else if (response.message != null) {
            setFavouriteItem(response.favorite, response.localContactId, "voip_contact_id updated".equalsIgnoreCase(response.message));
        } else if (response.contact_id != null) {
            showSnackBar("Contact created successfully");
        }
    }

    /**
     * Replaces the profile and phone list with the posted ones and redraws the header and list.
     * The URL checked is the incoming profile's, and it is evicted from Picasso's cache unless the
     * profile is marked as not dirty.
     */
    public void onEvent(ContactsProfile contactsProfile) {
        if (contactsProfile == null) {
            Log.e(TAG, "Contact Profile is returned as null");
            return;
        }

        this.mContactProfile = contactsProfile;
        this.mContactPhones = mContactProfile.getPhones();

        String oldUrl = mContactProfile.getImageUrl();
        if (oldUrl != null && !contactsProfile.isImageNotDirty()) {
            Picasso.get().invalidate(oldUrl);
        }
        loadContactData();
    }

    public void showSnackBar(String msg) {
        // Anchored to parentPanel, which onCreate sets after setContentView, so it needs the
        // layout to be loaded.
        Snackbar.make(parentPanel, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The contact counts as blocked if any phone has a non-empty blocked id, and the label then
     * offers unblock. showAlertDialogBox later reads that label to choose the action. With no
     * phone list, the block controls keep their current state.
     */
    public void setView() {
        boolean isBlocked = false;
        if (mContactPhones != null) {
            for (int i=0;i<mContactPhones.size();i++) {
                if (mContactPhones.get(i).getmBlockedID() != null &&
                        mContactPhones.get(i).getmBlockedID().length() > 0) {
                    isBlocked = true;
                    break;
                }
            }


            if (isBlocked) {
                mImgBlock.setImageResource(R.drawable.unblock_contact_gray);
                mBlockText.setText(getString(R.string.unblock));
            } else {
                mImgBlock.setImageResource(R.drawable.block_contact_gray);
                mBlockText.setText(getString(R.string.block));
            }
        }

        if (mContactProfile.getIsFavorite()) {
            mImgFavourite.setImageResource(R.drawable.favorite_call_selected);
        } else {
            mImgFavourite.setImageResource(R.drawable.favorite_call_unselected);
        }
        // A stored contact hides the add-to-contacts card. Otherwise edit and delete are hidden
        // and both add options are shown.
        if (mContactId > 0)
        {
            mModifyContact.setVisibility(View.GONE);
        }
        else
        {
            mEditContactLyt.setVisibility(View.GONE);
            mDeleteContactLyt.setVisibility(View.GONE);
            mModifyContact.setVisibility(View.VISIBLE);
            mAddContactLyt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reloads after block, unblock, delete or add results. Unlike onCreate, it fetches the profile
     * again only when the screen came from recent calls or a contact was just added. Otherwise it
     * keeps the current profile and reloads only its phones, and also its emails for source 2.
     */
    private void resetDataForView() {
        if (getIntent().hasExtra(VOIP_CONTACT_ID)) {
            mVoipContactId = getIntent().getExtras().getLong(VOIP_CONTACT_ID);
        }
        // && binds tighter than ||, so this reads isFromRecentCalls || (isContactUpdated &&
        // mContactId < 0). For example, a number opened outside recent calls with id -1 gets its
        // new id here after it is saved as a contact.
        if (isFromRecentCalls || isContactUpdated && mContactId < 0) {
            mContactId = Integer.parseInt(ContactsProvider.getInstance().getContactDataUsingNumber(this, recentCallerNumber).getContact_id());
        }
        if (mContactId > 0 || mVoipContactId > 0) {
            if (isFromRecentCalls || isContactUpdated) {
                mContactProfile = ContactsProvider.getInstance().fetchContactProfile(mContext, mContactId);
            }

            if (mContactProfile == null || mContactProfile.getId() <= 0) {
                makeLocalContactProfile();
            }
            if (mContactProfile != null && mContactProfile.getContactFrom() == 2) {
                ContentResolver cr = getContentResolver();
                mContactPhones = ContactsProvider.getInstance().fetchPhonesInContact(mContext, mContactId);
                ArrayList<String> emails = ContactDetailsInfo.loadEmailsIds(cr, mContactProfile.getLocalContactId(), mContext);

                mContactProfile.setEmails(emails);
            } else if (mContactProfile != null && mContactProfile.getContactFrom() == 1) {

                mContactPhones = ContactsProvider.getInstance().fetchPhonesInContact(mContext, mContactId);
            }
            if(mContactProfile !=null)
            mContactProfile.setPhones(mContactPhones);
        } else {
            makeLocalContactProfile();
        }

        loadContactData();
        setView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes a profile posted sticky while this screen was open but not visible (onCreate drops
        // older ones) and removes it so it is applied only once.
        ContactsProfile profile = EventBus.getDefault().getStickyEvent(ContactsProfile.class);
        // Only the profile and phones are swapped in here. The views are redrawn on the next
        // loadContactData call.
        if (profile != null) {
            mContactProfile = profile;
            mContactPhones = mContactProfile.getPhones();
            EventBus.getDefault().removeStickyEvent(profile);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the guarded register in onCreate. Once unregistered, onEvent no longer receives
        // anything.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the adapter list. The number comes from mContactPhones at position + 1,
        // because the header phone is not in the list.
        PhoneDetailData phoneDetailData = mPhoneDetailList.get(position);
        String phoneNumber = "";
        try {
            // Same header offset as onMessageClicked. Any lookup failure is reported and the click
            // is ignored.
            phoneNumber = mContactPhones.get(position + 1).getNumber();
        }catch (Exception ex){
            ErrorLogger.INSTANCE.reportCaughtException(ex);
            return;
        }
        // Numbers outside +1 are dialed with the 011 international prefix
        if (phoneNumber!=null && phoneNumber.length() > 2 && !phoneNumber.substring(0,2).equals("+1"))
        {
            // String.replace changes every "+" in the number. For example, "+441234567890" becomes
            // "011441234567890", while "+15551234567" is left unchanged.
            phoneNumber = phoneNumber.replace("+","011");

        }
        if (phoneDetailData != null) {
            // Fax entries open the fax composer with the converted number. Email entries use the
            // entry's own text as the mailto address. Any other type does nothing.
            switch (phoneDetailData.getContactType()) {
                case "Fax":
                    Intent mIntent = new Intent(this, ComposeFaxActivity.class);
                    mIntent.putExtra("faxnumber", phoneNumber);
                    startActivity(mIntent);
                    break;
                case "Email":
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", phoneDetailData.getContactText(), null));
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    break;
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Tells the caller a contact was added only if an add screen reported success while this
        // screen was open.
        if (isContactUpdated) {
            Intent intent = new Intent();
            intent.putExtra("contact_added", "success");
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add screens use this request code. Only an explicit "contact_added" value of
        // "success" triggers the reload, the conversation table update and the menu refresh.
        if(requestCode==Constants.EDIT_ADD_CONTACT_REQUEST_CODE && resultCode==RESULT_OK) {
            if(data!=null && data.getExtras()!=null && data.getExtras().containsKey("contact_added") && data.getExtras().getString("contact_added").equalsIgnoreCase("success")){
                isContactUpdated = true;
                resetDataForView();
                updateConversationList();
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Rewrites the contact data in the conversation table off the main thread and reports nothing
     * back.
     */
    private void updateConversationList(){
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                MMSHistoryRepository.getInstance().updateContactsInConversationTable();
                return null;
            }

        }.execute();
    }

    @Override
    public void onMessageClicked(int position, String messagePhone) {
        Intent intent = new Intent(this, MMSHistoryOrCreateActivity.class);
        // The number is taken from the profile's phones at position + 1, not from messagePhone.
        // For example, the list's first row (position 0) sends phone index 1, and the header's -1
        // sends index 0.
        intent.putExtra("CONTACT_NUMBER", "" + mContactProfile.getPhones().get(position + 1).getNumber());
        intent.putExtra("CONTACT_NAME", mContactProfile.getEscapedName());
        intent.putExtra("compose from", 2);

        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing message screen in the task and closes the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCallIconClick(int position) {
        // Uses the same header offset and 011 conversion as onItemClick. A failed lookup is
        // reported and the tap is ignored.
        PhoneDetailData phoneDetailData = mPhoneDetailList.get(position);
        String phoneNumber = "";
        try {
            phoneNumber = mContactPhones.get(position + 1).getNumber();
        }catch (Exception ex){
            ErrorLogger.INSTANCE.reportCaughtException(ex);
            return;
        }
        // Numbers outside +1 are dialed with the 011 international prefix
        if (phoneNumber!=null && phoneNumber.length() > 2 && !phoneNumber.substring(0,2).equals("+1"))
        {
            phoneNumber = phoneNumber.replace("+","011");

        }
        if (phoneDetailData != null) {
                // A phone entry with a null number shows a toast instead of dialing.
                if (phoneNumber != null) {
                    callTheNumber(phoneNumber);
                } else {
                    Toast.makeText(mContext,getString(R.string.no_contact_number),Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onEmailClick(int position) {
        // Opens a mail composer through ACTION_SENDTO. The address comes from the list entry's
        // text and is passed in EXTRA_EMAIL, with an empty subject.
        PhoneDetailData phoneDetailData = mPhoneDetailList.get(position);
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{phoneDetailData.getContactText()});
        i.putExtra(Intent.EXTRA_SUBJECT, "");
        startActivity(i);
    }
}
