/*
 * Screen that collects a new contact's name, typed phone numbers (up to five) and up to two
 * emails, checks them on save, and sends a create request through PhoneRequests before storing the
 * contact locally. onCreate attaches the activity as click listener to the screen's buttons and
 * may prefill one phone row from the numberToSave extra. Phone rows are inflated into mPhoneList
 * by addPhoneViewToLayout and addPhoneViewChildren, which also keep mEtPhoneCollection in step
 * with the rows; onClick reads the rows back when saving. mContactProfile is shared state, filled
 * by the save path and cleared in part by the email cancel buttons, then handed to
 * sendCreateContactRequest. That request's background result picks either a local save plus event
 * posting, or an error dialog.
 */
package com.torteren.app.UI.Contacts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.CreateNewContactRequest;
import com.torteren.app.Network.PhoneRequests;
import com.torteren.app.Profiles.ContactTypeProfile;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactTypesProvider;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.ContactModified;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.utils.Utils;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class AddNewContactActivity extends PermissionsSupportActivity
        implements View.OnClickListener {
    private static final String TAG = "AddNewContactActivity";
    private RoundedImageView mContactImage;
    private EditText mContactName, etEmail1, etEmail2;
    private ImageView mCancelImage, mProfileImage, mCancelEmail1, mCancelEmail2;
    private TextView mSaveContact, addPhone, addEmail;
    private Context mContext;
    /**
     * Labels added to the picker adapter in this order, so Gallery sits at index 0 and Camera at
     * index 1, matching the switch in showImageSelectPopUp.
     */
    private static final String CAMERA = "Camera";
    private static final String GALLERY = "Gallery";
    /**
     * Request codes passed to startActivityForResult and Utility.startCameraActivity;
     * onActivityResult tells the two sources apart by them.
     */
    private static final int GALLERY_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;
    private RelativeLayout mainLayout;
    /**
     * Output URI returned by Utility.startCameraActivity; the camera result is read from here
     * rather than from the result Intent.
     */
    private Uri imageUri;
    private static final int BITMAP_HEIGHT = 500;
    /**
     * Payload object built up across clicks and sent by sendCreateContactRequest; the email cancel
     * handlers and the save path write into it.
     */
    private ContactsProfile mContactProfile;
    private Bitmap mUserPhoto;
    private ArrayList<String> mContactTypes;

    /**
     * Rebuilt from scratch on each save attempt, so rows removed since the last attempt are not
     * carried over.
     */
    private ArrayList<PhoneProfile> mContactPhones;
    /**
     * Server-side id returned by the create request, copied into the profile as its VoIP contact
     * id.
     */
    private long mVoipID;
    private RelativeLayout mProfileImageLayout, parentPanel;
    private LinearLayout mPhoneList, emailPanel1, emailPanel2;
    private long mContactId;
    /**
     * One entry per phone row's EditText in mPhoneList; addPhoneViewChildren adds to it and each
     * row's cancel button removes from it, so its size counts the rows for the five-number limit.
     */
    private ArrayList<EditText> mEtPhoneCollection;
    /**
     * Caller tag from the "from" extra; it stays empty when the extra is absent, and only
     * "recent_call_detail" changes what happens after a successful save.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_new_contact);

        Intent intent = getIntent();
        // Reads "from" only when the extras bundle exists and has that key.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("from")) {
            from = intent.getExtras().getString("from");
        }

        mSaveContact = (TextView) findViewById(R.id.save_contact);
        mContactName = (EditText) findViewById(R.id.contact_name);
        mCancelImage = (ImageView) findViewById(R.id.cancel_new_contact);
        mCancelEmail1 = findViewById(R.id.cancel_email_1);
        mCancelEmail2 = findViewById(R.id.cancel_email_2);
        // The Done action on the name field closes the keyboard instead of moving to the next
        // field.
        mContactName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mProfileImageLayout = (RelativeLayout) findViewById(R.id.profile_image_layout);
        mainLayout = findViewById(R.id.main_layout);
        mContactImage = (RoundedImageView) findViewById(R.id.profile_image);

        parentPanel = findViewById(R.id.parentPanel);
        mPhoneList = (LinearLayout) findViewById(R.id.list_phone);
        emailPanel1 = findViewById(R.id.emailPanel1);
        emailPanel2 = findViewById(R.id.emailPanel2);
        etEmail1 = findViewById(R.id.edit_email_field_text);
        etEmail2 = findViewById(R.id.edit_email2_field_text);
        addPhone = findViewById(R.id.add_phone);
        addEmail = findViewById(R.id.add_email);

        mContactTypes = new ArrayList<>();
        mEtPhoneCollection = new ArrayList<>();

        // Fills mContactTypes with each type name, in the order the provider returns them.
        ArrayList<ContactTypeProfile> contactTypeProfiles =
                ContactTypesProvider.fetchAllContactTypes(mContext);

        for (int i = 0; i < contactTypeProfiles.size(); i++) {
            mContactTypes.add(contactTypeProfiles.get(i).getType());
        }

        // A tap on the background layout reaches onClick and hides the keyboard.
        mainLayout.setOnClickListener(this);
        mProfileImageLayout.setOnClickListener(this);
        mSaveContact.setOnClickListener(this);
        mCancelImage.setOnClickListener(this);
        mContactImage.setOnClickListener(this);
        addPhone.setOnClickListener(this);
        addEmail.setOnClickListener(this);
        mCancelEmail2.setOnClickListener(this);
        mCancelEmail1.setOnClickListener(this);
        // A fresh, empty profile; nothing is loaded into it here, so every value sent comes from
        // what the user enters.
        mContactProfile = new ContactsProfile();
        PhoneProfile phoneProfile = new PhoneProfile();
        // The number comes from the "numberToSave" extra and may be null when the screen is opened
        // without one; the row is labelled Cell.
        phoneProfile.setNumber(getIntent().getStringExtra("numberToSave"));
        phoneProfile.setDisplayType("Cell");

        if (intent != null) {
            // When the check passes, one row is added showing this number, which also registers it
            // in mEtPhoneCollection.
            if (Utility.validateString(phoneProfile.toString())) {
                addPhoneViewToLayout(phoneProfile);

            }
        }
    }

    /**
     * Copies mContactProfile's image, name, phones and emails into the views. Only the first five
     * phones get rows (indexes 0 to 4), the same cap onAddPhoneNumber keeps.
     */
    void setPhoneView() {
        if (Utility.validateString(mContactProfile.getImageUrl())) {
            Picasso.get()
                    .load(mContactProfile.getImageUrl())
                    .into(mContactImage);
        }
        String contactName = mContactProfile.getEscapedName();

        if (!TextUtils.isEmpty(contactName)) {
            mContactName.setText(contactName);
        }

        for (int i = 0; i < mContactProfile.getPhones().size(); i++) {
            if (i < 5) {
                addPhoneViewToLayout(mContactProfile.getPhones().get(i));
            }
        }
        if (Utility.validateString(mContactProfile.getEmailId())) {
            emailPanel1.setVisibility(View.VISIBLE);
            etEmail1.setText(mContactProfile.getEmailId());
        }
        if (Utility.validateString(mContactProfile.getEmailId2())) {
            emailPanel2.setVisibility(View.VISIBLE);
            etEmail2.setText(mContactProfile.getEmailId2());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A single handler for every view registered in onCreate, branching on the view id.
        if (id == R.id.main_layout) {
            Utility.hideKeyboard(this);
        } else if (id == R.id.add_email) {
            addEmail();
        } else if (id == R.id.add_phone) {
            onAddPhoneNumber();
        } else if (id == R.id.save_contact) {
            // Save is checked for connectivity first; offline, nothing is validated and only a
            // toast is shown.
            if (Utility.isConnectedToInternet()) {
                // Only a visible email panel is checked, so a panel hidden by its cancel button
                // skips validation and leaves the cleared value from that handler.
                if (emailPanel1.getVisibility() == View.VISIBLE) {
                    String email1 = etEmail1.getEditableText().toString();
                    // A failed check stops the whole save. When the field was empty, the stored
                    // email is also reset to "".
                    if (!Utility.isValidEmail(email1)) {
                        showSnackBar("Email 1 is invalid");
                        if (email1 == null || email1.equals("")) {
                            mContactProfile.setEmailId("");
                        }
                        return;
                    }
                    if (!TextUtils.isEmpty(email1)) {
                        mContactProfile.setEmailId(email1);
                    } else {
                        mContactProfile.setEmailId("");
                    }
                }
                // Same rule as the first email, applied to the second panel and setEmailId2.
                if (emailPanel2.getVisibility() == View.VISIBLE) {
                    String email2 = etEmail2.getEditableText().toString();
                    if (!Utility.isValidEmail(email2)) {
                        showSnackBar("Email 2 is invalid");
                        if (email2 == null || email2.equals("")) {
                            mContactProfile.setEmailId2("");
                        }
                        return;
                    }
                    if (!TextUtils.isEmpty(email2)) {
                        mContactProfile.setEmailId2(email2);
                    } else {
                        mContactProfile.setEmailId2("");
                    }
                }
                mContactPhones = new ArrayList<>();
                // Each child of mPhoneList is one inflated add_phone_item row; the number and its
                // type label are read from that row. Blank rows are skipped, so three rows with
                // one blank give two PhoneProfiles.
                for (int i = 0; i < mPhoneList.getChildCount(); i++) {
                    View subChild = mPhoneList.getChildAt(i);
                    EditText phoneView = subChild.findViewById(R.id.et_phone);
                    String number = phoneView.getText().toString();
                    TextView tvType = subChild.findViewById(R.id.phone_type);
                    if ((number != null) && (!number.isEmpty())) {
                        PhoneProfile phoneProfile = new PhoneProfile();
                        // Numbers are passed through Utility.stringFromPhoneNumber before storing,
                        // while the type label text is kept as shown.
                        phoneProfile.setNumber(Utility.stringFromPhoneNumber(number));
                        phoneProfile.setDisplayType(String.valueOf(tvType.getText()));
                        mContactPhones.add(phoneProfile);
                    }
                }
                // Phones are checked before the name, so with no numbers and no name only the
                // phone message appears.
                if (mContactPhones.isEmpty()) {
                    showSnackBar("Please enter phone details");
                    return;
                }
                String contactName = mContactName.getEditableText().toString();
                // The length limit is checked before emptiness, and focus moves back to the name
                // field so the user can shorten it.
                if (contactName.length() > Constants.CONTACT_NAME_MAX_LIMIT) {
                    showSnackBar(getString(R.string.error_contact_name_length));
                    mContactName.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(contactName)) {
                    showSnackBar("Please enter contact name");
                    return;
                }
                mContactProfile.setEscapedName(contactName);
                mContactProfile.setPhones(mContactPhones);
                // Long.parseLong throws NumberFormatException if the stored extension id is not a
                // plain number, and that exception is not caught here.
                mContactProfile.setExtensionId(
                        Long.parseLong(SharedPreferenceData.getExistingExtensionId()));
                // Hides the keyboard before the progress dialog opens in sendCreateContactRequest.
                Utility.hideKeyboard(mContactName);
                sendCreateContactRequest();
            } else {
                Toast.makeText(
                        this, getString(R.string.check_ur_internet_conn_try_again),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.profile_image) {
            // Tapping the profile image does nothing
        } else if (id == R.id.cancel_new_contact) {
            // finish only schedules the close, so the focused view is still there when the
            // keyboard is closed on the next line.
            finish();
            Utils.closeKeyboard(getCurrentFocus());
        } else if (id == R.id.cancel_email_1) {
            // Hiding the panel also clears the field and the profile value, so a later save sends
            // an empty email for this slot.
            emailPanel1.setVisibility(View.GONE);
            etEmail1.setText("");
            mContactProfile.setEmailId("");
        } else if (id == R.id.cancel_email_2) {
            emailPanel2.setVisibility(View.GONE);
            etEmail2.setText("");
            mContactProfile.setEmailId2("");
        }
    }

    /**
     * Every validation message goes through here, anchored to parentPanel.
     */
    public void showSnackBar(String s) {
        Snackbar.make(parentPanel, s, Snackbar.LENGTH_LONG).show();
    }

    private void noContactError() {
        Toast.makeText(mContext, "No Id associated with this contact", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Returns true when every registered phone field has text after trimming; with no rows yet, it
     * is true.
     */
    boolean arePhoneEtFilled() {
        for (EditText et : mEtPhoneCollection) {
            if (et.getEditableText().toString().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A new row is offered only when each existing row is filled and fewer than five exist. With
     * five rows the size is 5, 5 > 4, and the request is refused.
     */
    void onAddPhoneNumber() {
        if (!arePhoneEtFilled()) {
            showSnackBar("Please enter a phone number");
            return;
        }
        if (mEtPhoneCollection.size() > 4) {
            showSnackBar("Each contact may only have five phone numbers");
            return;
        }
        // Bottom sheet listing the five phone types; picking one adds an empty row with that label
        // and closes the sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AddNewContactActivity.this,
                R.style.BottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(getApplicationContext())
                .inflate(
                        R.layout.phone_type_bottom_sheet,
                        findViewById(R.id.bottomSheetContainer));

        bottomSheetView.findViewById(R.id.mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoneViewToLayout("Cell");

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetView.findViewById(R.id.work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoneViewToLayout("Work");

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetView.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoneViewToLayout("Home");

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetView.findViewById(R.id.fax).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoneViewToLayout("Fax");

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetView.findViewById(R.id.pager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoneViewToLayout("Pager");

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

        // The keyboard is closed after the sheet is shown, so it does not cover the type choices.
        Utils.closeKeyboard(getCurrentFocus());
    }

    /**
     * Fills email slots in order: the first hidden panel is shown and focused. If the user hides
     * panel 1 while panel 2 is open, the next tap reopens panel 1.
     */
    void addEmail() {
        if (emailPanel1.getVisibility() == View.GONE) {
            emailPanel1.setVisibility(View.VISIBLE);
            etEmail1.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Forces the soft keyboard up for the newly focused email field.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (emailPanel2.getVisibility() == View.GONE) {
            emailPanel2.setVisibility(View.VISIBLE);
            etEmail2.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            showSnackBar("Each contact may only have two emails");
        }
    }

    /**
     * Builds a row from an existing PhoneProfile. The type label is replaced only when the profile
     * has a non-empty type, otherwise the layout's default text stays.
     */
    private void addPhoneViewToLayout(PhoneProfile phoneProfile) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the row takes mPhoneList's layout params but is
        // added only once, by addView in addPhoneViewChildren.
        View addView = inflater.inflate(R.layout.add_phone_item, mPhoneList, false);
        EditText number = addView.findViewById(R.id.et_phone);
        number.requestFocus();
        TextView tvType = addView.findViewById(R.id.phone_type);
        if (phoneProfile.getDisplayType() != null && (!phoneProfile.getDisplayType().isEmpty())) {
            tvType.setText(phoneProfile.getDisplayType());
        }
        number.setText(phoneProfile.getNumber());

        addPhoneViewChildren(addView, number);
    }

    /**
     * Builds an empty row labelled with the type picked in the bottom sheet; a null or empty type
     * keeps the layout's default label.
     */
    private void addPhoneViewToLayout(String phone) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.add_phone_item, mPhoneList, false);

        TextView tvType = addView.findViewById(R.id.phone_type);
        if (phone != null && (!phone.isEmpty())) {
            tvType.setText(phone);
        }
        EditText mNewPhoneNumberET = addView.findViewById(R.id.et_phone);
        mNewPhoneNumberET.requestFocus();
        addPhoneViewChildren(addView, mNewPhoneNumberET);
    }

    /**
     * Common finishing step for both row builders: shows the keyboard, registers the EditText,
     * wires the row's cancel and type-label taps, and appends the row at the end of mPhoneList.
     */
    private void addPhoneViewChildren(View addView, EditText mNewPhoneNumberET) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        mEtPhoneCollection.add(mNewPhoneNumberET);
        ImageView cancel = addView.findViewById(R.id.cancel);
        // Removing both the view and its EditText keeps mEtPhoneCollection in step with
        // mPhoneList, which the five-row limit and arePhoneEtFilled depend on.
        cancel.setOnClickListener(view -> {
            mPhoneList.removeView(addView);
            mEtPhoneCollection.remove(mNewPhoneNumberET);
        });
        TextView view = addView.findViewById(R.id.phone_type);
        // Tapping a row's type label reopens the type sheet, but here the choice only relabels
        // this row and adds no new one.
        view.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AddNewContactActivity.this,
                    R.style.BottomSheetDialogTheme);
            View bottomSheetView = LayoutInflater.from(getApplicationContext())
                    .inflate(
                            R.layout.phone_type_bottom_sheet,
                            findViewById(R.id.bottomSheetContainer));

            bottomSheetView.findViewById(R.id.mobile).setOnClickListener(v1 -> {
                view.setText("Cell");
                bottomSheetDialog.dismiss();
            });

            bottomSheetView.findViewById(R.id.work).setOnClickListener(v1 -> {
                view.setText("Work");
                bottomSheetDialog.dismiss();
            });

            bottomSheetView.findViewById(R.id.home).setOnClickListener(v1 -> {
                view.setText("Home");
                bottomSheetDialog.dismiss();
            });

            bottomSheetView.findViewById(R.id.fax).setOnClickListener(v1 -> {
                view.setText("Fax");
                bottomSheetDialog.dismiss();
            });

            bottomSheetView.findViewById(R.id.pager).setOnClickListener(v1 -> {
                view.setText("Pager");
                bottomSheetDialog.dismiss();
            });

            bottomSheetDialog.setContentView(bottomSheetView);
            bottomSheetDialog.show();
        });

        mPhoneList.addView(addView);
    }

    @SuppressLint("StaticFieldLeak")
    private void sendCreateContactRequest() {
        new AsyncTaskCoroutine<Void, Long>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgressCircularDialog("Adding new contact...");
            }

            @Override
            public Long doInBackground(Void... params) {
                // Returns the new contact's id from the server request; onPostExecute treats null
                // or -1 as failure.
                return new PhoneRequests(mContext).createNewContactRequest(mContactProfile);
            }

            @Override
            public void onPostExecute(Long voipId) {
                dismissProgressCircularDialog();
                if (voipId != null && voipId != -1) {
                    mVoipID = voipId;

                    mContactProfile.setVoIpContactId(mVoipID);
                    // When the profile carries a base64 image, it is saved through
                    // Utility.saveAndGetUrl under the profile's resource id, or under a random
                    // UUID when it has none. An empty returned URL leaves the image URL unchanged.
                    if (Utility.validateString(mContactProfile.getBitmapInBase64())) {
                        String bit64 = mContactProfile.getBitmapInBase64();
                        mContactProfile.setBitmapInBase64(bit64);
                        String resourceID = mContactProfile.getResourceId() != null ? mContactProfile.getResourceId() : UUID.randomUUID()
                                .toString();
                        String url = Utility.saveAndGetUrl(mContext, bit64,
                                resourceID);
                        if (!url.isEmpty()) {
                            mContactProfile.setImageUrl(url);
                        }
                    }
                    // The contact is marked with source value 1 before it is written to the local
                    // store.
                    mContactProfile.setContactFrom(1);

                    ContactsProvider.getInstance().saveContactInDB(mContext, mContactProfile);

                    // Events go out only after the DB write, so subscribers that reload see the
                    // new contact.
                    sendContactUpdateEvent();

                    // Only a caller tagged recent_call_detail gets RESULT_OK with
                    // contact_added=success; other callers get no result set.
                    if (from.equalsIgnoreCase("recent_call_detail")) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("contact_added", "success");
                        ((AddNewContactActivity) mContext).setResult(Activity.RESULT_OK, intent2);
                    }
                    finish();
                    Utils.closeKeyboard(getCurrentFocus());
                } else {
                    // The request class keeps the last server error in a shared static field. It
                    // is shown with the generic message, then reset to null so a later failure
                    // does not reuse it.
                    if (CreateNewContactRequest.Companion.getSCreateContactError() != null) {
                        showAlertDialog(getResources().getString(R.string.creating_contact_server_error)
                                + ": "
                                + CreateNewContactRequest.Companion.getSCreateContactError());
                        CreateNewContactRequest.Companion.setSCreateContactError(null);
                    } else {
                        showAlertDialog(
                                getResources().getString(R.string.creating_contact_server_error));
                    }
                }
            }
        }.execute();
    }

    /**
     * Posts the profile itself, sets the contact_update flag in shared preferences, then posts a
     * sticky ContactModified. Being sticky, it is also delivered to subscribers that register
     * later.
     */
    private void sendContactUpdateEvent() {
        EventBus.getDefault().post(mContactProfile);
        ContactModified contactModified = new ContactModified();
        contactModified.setContactModified(true);
        SharedPreferenceData.putInSharedPreference("contact_update", true);
        EventBus.getDefault().postSticky(contactModified);
    }

    /**
     * Not cancelable by back or outside taps; only the OK button closes it.
     */
    private void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(msg).setCancelable(false).setPositiveButton(getResources()
                .getString(R.string.alert_dialog_ok), (dialog, id) -> dialog.dismiss());

        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void selectImagePopUp() {
        showImageSelectPopUp();
    }

    /**
     * EasyPermissions calls this method again after the user grants request code
     * EXTERNAL_STORAGE_CODE, which must match the code passed below.
     */
    @AfterPermissionGranted(PermissionConstant.EXTERNAL_STORAGE_CODE)
    private void openGallery() {
        // Needs write access to external storage before opening the gallery; otherwise it asks for
        // it, and the annotation re-runs this method once access is granted.
        if (PermissionsHelper.INSTANCE.checkPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");

            // The chooser result returns with GALLERY_REQUEST, and onActivityResult reads the
            // picked image from data.getData().
            startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_REQUEST);
        } else {
            PermissionsHelper.INSTANCE.requestPermissions(this,
                    PermissionConstant.RATIONAL_STORAGE,
                    PermissionConstant.EXTERNAL_STORAGE_CODE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Re-invoked after request code CAMERA_CODE is granted. The code must match the one passed
     * below.
     */
    @AfterPermissionGranted(PermissionConstant.CAMERA_CODE)
    private void openCamera() {
        if (PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.CAMERA)) {
            // Keeps the URI the camera will write to; onActivityResult crops from this field
            // because the camera result Intent is not used as the image source.
            imageUri = Utility.startCameraActivity(this, CAMERA_REQUEST);
        } else {
            PermissionsHelper.INSTANCE.requestPermissions(this,
                    PermissionConstant.RATIONAL_CAMERA, PermissionConstant.CAMERA_CODE,
                    Manifest.permission.CAMERA);
        }
    }

    private void showImageSelectPopUp() {
        AlertDialog.Builder builderSingle =
                new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builderSingle.setTitle("Select Profile Photo");

        final ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(mContext, R.layout.simple_selectable_list_item_custom);
        arrayAdapter.add(GALLERY);
        arrayAdapter.add(CAMERA);

        builderSingle.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        // The which index follows the adapter order: 0 is Gallery and 1 is Camera.
        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            switch (which) {
                case 0:
                    dialog.dismiss();
                    openGallery();
                    break;
                case 1:
                    dialog.dismiss();
                    openCamera();
                    break;
            }
        });

        // The negative button is fetched from the dialog returned by show, and then styled to span
        // the full width and be centred.
        Button btnCancel = builderSingle.show().getButton(DialogInterface.BUTTON_NEGATIVE);
        btnCancel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        btnCancel.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        btnCancel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        btnCancel.setTextColor(getResources().getColor(R.color.colorButtonText));
        btnCancel.setBackgroundColor(getResources().getColor(R.color.colorButton));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local shadows the imageUri field; it holds the gallery pick and may be null when
        // the result has no Intent.
        Uri imageUri = data != null ? data.getData() : null;

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST || requestCode == CAMERA_REQUEST) {
                // Both sources go to a fixed-aspect rectangular crop, which returns here with
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(requestCode == CAMERA_REQUEST ? this.imageUri : imageUri)
                        .setFixAspectRatio(true)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .start(this);
            }
            // A separate check from the branch above, since the crop screen returns here as its
            // own result.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri croppedImageUri = result.getUri();
                try {
                    mUserPhoto =
                            MediaStore.Images.Media.getBitmap(getContentResolver(), croppedImageUri);
                    // The cropped bitmap is scaled to 300 by 300 pixels; the fixed aspect ratio
                    // set for the crop limits distortion from this scaling.
                    mUserPhoto = Bitmap.createScaledBitmap(mUserPhoto, 300, 300, true);
                    Picasso.get().load(croppedImageUri).into(mProfileImage);
                } catch (IOException e) {
                    // A failed bitmap read is only logged, and the screen keeps its previous
                    // image.
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }

            }
        }
    }
}
