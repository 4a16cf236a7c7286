/*
 * Lets the user edit a stored contact's name, up to five typed phone numbers, up to two emails and
 * a cropped profile photo, then sends the edited profile through ContactsRequest. onCreate loads
 * the profile and its phones from ContactsProvider using the "contact_id" extra, builds one
 * editable row per phone in mPhoneList, and registers with EventBus. onSave checks the visible
 * email panels, rebuilds the phone list from the rows, and fires updateContactRequest behind a
 * progress dialog. The reply arrives later through the onEvent methods, which dismiss that dialog,
 * update local storage and post sticky change events; the ContactUpdate handler also closes the
 * screen on success. A photo picked from the gallery or camera passes through a crop step in
 * onActivityResult and then waits on mContactProfile as base64 until the next save.
 */
package com.torteren.app.UI.Contacts;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.model.ContactModified;
import com.torteren.app.model.ContactResponse;
import com.torteren.app.model.ContactUpdate;
import com.torteren.app.permission.PermissionConstant;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class ContactEditActivity extends PermissionsSupportActivity {

  private static final String TAG = "EditContact";

  /**
   * Request codes matched in onActivityResult; they must stay different from each other and from
   * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, because that method tests all three codes one
   * after another on the same result.
   */
  private static final int GALLERY_REQUEST = 1;
  private static final int CAMERA_REQUEST = 2;

  /**
   * Labels for the photo source dialog; the order in which showImageSelectPopUp adds them sets the
   * list positions 0 and 1 that its click handler switches on.
   */
  private static final String CAMERA = "Camera";
  private static final String GALLERY = "Gallery";

  private Context mContext;
  private Activity mActivity;
  private RelativeLayout mProfileImageLayout;
  private RoundedImageView mContactImage;

  private LinearLayout mPhoneList;
  private LinearLayout mEmailList;
  private TextView mContactName;
  private TextView mAddPhone;
  private TextView mAddEmail;
  private TextView mSaveButton;
  private TextView mEmailType;
  private ImageView mCancelImage;
  private ArrayAdapter<String> mSpinnerAdapter;
  private ContactsProfile mContactProfile;
  /**
   * Last number seen for each phone type while onCreate scans the stored phones; a type that
   * appears twice keeps only its later number.
   */
  private String mPersonalNumber;
  private String mHomeNumber;
  private String mWorkNumber;
  private String mFaxNumber;
  private String mPagerNumber;
  /**
   * First non-empty stored email, taken from the first email field and falling back to the second.
   */
  private String mEmailId;
  private ArrayList<String> mContactTypes;
  private Toolbar mToolBar;
  private ViewSwitcher switcherEditName;
  private EditText mEtEditName;
  private ProgressDialog mProgressDialog;

  /**
   * Local id from the "contact_id" extra; zero or negative makes onCreate show an error and
   * finish.
   */
  private long mContactId;
  /**
   * Target location returned when the camera is started; onActivityResult crops from this stored
   * value rather than from the returned Intent when the camera result comes back.
   */
  private Uri imageUri;
  /**
   * Caller tag from the "from" extra, empty when absent so the equalsIgnoreCase checks never meet
   * null. "addExistingContacts" appends an extra number on load, and it or "recent_call_detail"
   * makes a successful save return RESULT_OK.
   */
  private String from = "";
  /**
   * One EditText for each phone row currently in mPhoneList, added by both addPhoneViewToLayout
   * overloads and removed by the row's cancel icon; its size is the row count used for the
   * five-number cap.
   */
  private ArrayList<EditText> mEtPhoneCollection;
  private ArrayList<PhoneProfile> mContactPhones;
  private ImageButton mCaliingButton;
  @BindView(R.id.main_layout)
  RelativeLayout mainLayout;

  @BindView(R.id.emailPanel1)
  LinearLayout emailPanel1;

  @BindView(R.id.cancel_email_1)
  ImageView cancelEmail1;

  @BindView(R.id.edit_email_field_text)
  EditText etEmail1;

  @BindView(R.id.emailPanel2)
  LinearLayout emailPanel2;

  @BindView(R.id.cancel_email_2)
  ImageView cancelEmail2;

  @BindView(R.id.edit_email2_field_text)
  EditText etEmail2;

  public static final String PHONE = "Phone";
  public static final String EMAIL = "Email";
  @BindView(R.id.parentPanel)
  RelativeLayout parentPanel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_edit);
    // ButterKnife.bind must follow setContentView and come before any use of the @BindView fields,
    // such as mainLayout and emailPanel1 below.
    ButterKnife.bind(this);
    mActivity = this;
    mEtPhoneCollection = new ArrayList<>();
    // getExtras() must be non-null, so callers need to pass extras; getLong yields 0 when the key
    // is missing, which falls into the error branch below.
    mContactId = getIntent().getExtras().getLong("contact_id");
    if (getIntent().hasExtra("from")) {
      from = getIntent().getStringExtra("from");
    }
    mContext = this;
    if (mContactId > 0) {
      mContactProfile = ContactsProvider.getInstance()
          .fetchContactProfile(mContext, mContactId);
      // The provider found no profile for this id; noContactError starts finishing, and the return
      // stops onCreate before setPhoneView reads the null profile.
      if (mContactProfile == null) {
        noContactError();
        return;
      }
      mContactPhones =
          ContactsProvider.getInstance().fetchPhonesInContact(mContext, mContactId);
      mContactProfile.setPhones(mContactPhones);
      // When opened to add a number to an existing contact, the number from the "numberToSave"
      // extra is appended to the profile's phones as a Cell entry, so it appears as an extra row
      // and is saved with the rest.
      if (from.equalsIgnoreCase("addExistingContacts")) {
        PhoneProfile newRecordPhoneProfile = new PhoneProfile();
        newRecordPhoneProfile.setNumber(getIntent().getStringExtra("numberToSave"));
        newRecordPhoneProfile.setDisplayType("Cell");
        mContactProfile.getPhones().add(newRecordPhoneProfile);
      }
    } else {
      // An id of zero or less means there is no stored contact to edit.
      noContactError();
      return;
    }

    // The second email is used only when the first is null or empty.
    if (mContactProfile.getEmailId() != null
        && !mContactProfile.getEmailId().isEmpty()) {
      mEmailId = mContactProfile.getEmailId();
    } else if (mContactProfile.getEmailId2() != null
        && !mContactProfile.getEmailId2().isEmpty()) {
      mEmailId = mContactProfile.getEmailId2();
    }

    if (mContactPhones != null) {
      for (int iPhoneCount = 0; iPhoneCount < mContactPhones.size(); iPhoneCount++) {
        // Phones with no type are treated as Cell, which also keeps the string switch below from
        // receiving null.
        if (mContactPhones.get(iPhoneCount).getDisplayType() == null) {
          mContactPhones.get(iPhoneCount).setDisplayType("Cell");
        }
        // Type strings other than these five match no case and are skipped.
        switch (mContactPhones.get(iPhoneCount).getDisplayType()) {
          case "Home":
            mHomeNumber = mContactPhones.get(iPhoneCount).getNumber();
            break;
          case "Work":
            mWorkNumber = mContactPhones.get(iPhoneCount).getNumber();
            break;
          case "Cell":
            mPersonalNumber = mContactPhones.get(iPhoneCount).getNumber();
            break;
          case "Fax":
            mFaxNumber = mContactPhones.get(iPhoneCount).getNumber();
            break;
          case "Pager":
            mPagerNumber = mContactPhones.get(iPhoneCount).getNumber();
            break;
        }
      }
    }
    mProfileImageLayout = (RelativeLayout) findViewById(R.id.edit_profile_image_layout);
    mContactImage = findViewById(R.id.profile_image);

    mContactName = (TextView) findViewById(R.id.edit_contact_name);

    mPhoneList = (LinearLayout) findViewById(R.id.list_phone);
    mAddPhone = (TextView) findViewById(R.id.add_phone);
    mEmailList = (LinearLayout) findViewById(R.id.list_email);
    mEmailType = (TextView) findViewById(R.id.edit_email_category);
    mAddEmail = (TextView) findViewById(R.id.add_email);
    mSaveButton = (TextView) findViewById(R.id.edit_save_contact);
    mCancelImage = (ImageView) findViewById(R.id.cancel_edit_contact);
    switcherEditName = (ViewSwitcher) findViewById(R.id.switch_edit_name);
    mEtEditName = (EditText) findViewById(R.id.hidden_edit_name);
    // Closing discards all edits: nothing is saved or sent, the keyboard is hidden and the
    // activity finishes.
    mCancelImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Utility.hideKeyboard(mCancelImage);
        finish();
      }
    });
    // Tapping empty space in the main layout hides the soft keyboard.
    mainLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Utility.hideKeyboard(ContactEditActivity.this);
      }
    });
    // Both email panels start hidden, so only addresses stored on the profile, shown by
    // setPhoneView, or panels opened through addEmail become visible.
    emailPanel1.setVisibility(View.GONE);
    emailPanel2.setVisibility(View.GONE);
    // setPhoneView needs mContactProfile and every view above to be set, so it runs after all of
    // them.
    setPhoneView();
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // onCreate can return early through noContactError before reaching register, so unregistering
    // is done only for a subscriber that was actually registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Shows the message and calls finish; finish does not end the running method, so every caller
   * returns right after it.
   */
  private void noContactError() {
    Toast.makeText(mContext, "No Id associated with this contact", Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * Adds a new blank phone row only when every existing row holds a number and fewer than five
   * rows exist; with five rows mEtPhoneCollection.size() is 5, 5 > 4, so the limit message shows
   * instead. The type picked in the bottom sheet becomes the new row's label.
   */
  @OnClick(R.id.add_phone)
  void onAddPhoneNumber() {
    if (!arePhoneEtFilled()) {
      showSnackBar("Please enter a phone number");
    } else if (mEtPhoneCollection.size() > 4) {
      showSnackBar("Each contact may only have five phone numbers");
    } else {
      // The sheet is built fresh on every tap; each of its five options creates one row of that
      // type and closes the sheet.
      final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
      View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(
          R.layout.phone_type_bottom_sheet,
          (ViewGroup) findViewById(R.id.bottomSheetContainer)
      );
      bottomSheetView.findViewById(R.id.mobile).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          addPhoneViewToLayout("Cell");
          bottomSheetDialog.dismiss();
        }
      });
      bottomSheetView.findViewById(R.id.work).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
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
    }
  }

  /**
   * Hides the first email panel and clears its field; onSave skips hidden panels.
   */
  @OnClick(R.id.cancel_email_1)
  void setCancelEmail1() {
    emailPanel1.setVisibility(View.GONE);
    etEmail1.setText("");
  }

  @OnClick(R.id.cancel_email_2)
  void setCancelEmail2() {
    emailPanel2.setVisibility(View.GONE);
    etEmail2.setText("");
  }

  /**
   * Opens the first hidden email panel, preferring panel 1, focuses its field and forces the
   * keyboard up; with both panels showing it only tells the user about the two-email limit.
   */
  @OnClick(R.id.add_email)
  void addEmail() {
    if (emailPanel1.getVisibility() == View.GONE) {
      emailPanel1.setVisibility(View.VISIBLE);
      etEmail1.requestFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    } else if (emailPanel2.getVisibility() == View.GONE) {
      emailPanel2.setVisibility(View.VISIBLE);
      etEmail2.requestFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    } else {
      showSnackBar("Each contact may only have two emails");
    }
  }

  /**
   * Returns true when no phone field is blank after trimming, and also when there are no rows, so
   * the first row can always be added; fields "555" and "  " give false.
   */
  boolean arePhoneEtFilled() {
    for (EditText editText : mEtPhoneCollection) {
      if (editText.getEditableText().toString().trim().isEmpty()) {
        return false;
      }
    }
    return true;
  }

  @OnClick({R.id.profile_image, 2131361897})
  void selectImagePopUp() {
  }

  /**
   * Runs its checks in order and stops at the first failure: connectivity, each visible email
   * panel, at least one non-empty phone row, name length, then a non-empty name. Email values are
   * written into mContactProfile as they pass, so they stay set even if a later check stops the
   * save; the update request is sent only after every check passes.
   */
  @OnClick(R.id.edit_save_contact)
  void onSave() {
    if (!Utility.isConnectedToInternet()) {
      Toast.makeText(this, getString(R.string.check_ur_internet_conn_try_again), Toast.LENGTH_SHORT).show();
      return;
    }
    String emailText = "";
    // A hidden panel is skipped, which leaves the profile's current value for that email slot as
    // it was.
    if (emailPanel1.getVisibility() == View.VISIBLE) {
      emailText = etEmail1.getEditableText().toString();
      // Text rejected by Utility.isValidEmail stops the save; if the rejected text was empty, that
      // slot on the profile is blanked first.
      if (!Utility.isValidEmail(emailText)) {
        showSnackBar("Email 1 is invalid");
        if (emailText == null || emailText.equals("")) {
          mContactProfile.setEmailId("");
        }
        return;
      } else if (!TextUtils.isEmpty(emailText)) {
        mContactProfile.setEmailId(emailText);
      } else {
        mContactProfile.setEmailId("");
      }
    }
    if (emailPanel2.getVisibility() == View.VISIBLE) {
      emailText = etEmail2.getEditableText().toString();
      if (!Utility.isValidEmail(emailText)) {
        showSnackBar("Email 2 is invalid");
        if (emailText == null || emailText.equals("")) {
          mContactProfile.setEmailId2("");
        }
        return;
      } else if (!TextUtils.isEmpty(emailText)) {
        mContactProfile.setEmailId2(emailText);
      } else {
        mContactProfile.setEmailId2("");
      }
    }
    // Phones are rebuilt from the rows on screen in their displayed order, each number passed
    // through Utility.stringFromPhoneNumber and typed by the row's label; rows with an empty field
    // are dropped, so rows "123"/Home and ""/Work give one Home phone.
    ArrayList<PhoneProfile> phoneProfiles = new ArrayList<>();
    for (int i = 0; i < mPhoneList.getChildCount(); i++) {
      View childView = mPhoneList.getChildAt(i);
      EditText etPhone = (EditText) childView.findViewById(R.id.et_phone);
      String phoneNumberStr = etPhone.getText().toString();

      TextView tvPhoneType = (TextView) childView.findViewById(R.id.phone_type);
      if (phoneNumberStr != null && !phoneNumberStr.isEmpty()) {
        PhoneProfile phoneProfile = new PhoneProfile();
        phoneProfile.setNumber(Utility.stringFromPhoneNumber(phoneNumberStr));
        phoneProfile.setDisplayType(String.valueOf(tvPhoneType.getText()));
        phoneProfiles.add(phoneProfile);
      }
    }
    // At least one row must hold a number; otherwise the save stops with the same message used for
    // an empty name.
    if (phoneProfiles.isEmpty()) {
      showSnackBar(getString(R.string.msg_enter_phone_details));
      return;
    }
    // The name is read from the hidden EditText behind the ViewSwitcher, which setPhoneView fills
    // with the stored name, not from the display TextView.
    String name = mEtEditName.getEditableText().toString();
    // A name longer than Constants.CONTACT_NAME_MAX_LIMIT characters stops the save.
    if (name.length() > Constants.CONTACT_NAME_MAX_LIMIT) {
      showSnackBar(getString(R.string.error_contact_name_length));
      mContactName.requestFocus();
      return;
    }
    // Only here are the name and the rebuilt phones written to the profile; an empty name stops
    // the save.
    if (!TextUtils.isEmpty(name)) {
      mContactProfile.setEscapedName(name);
      mContactProfile.setPhones(phoneProfiles);
      Utility.hideKeyboard(mEtEditName);
      // The request is sent without waiting for it; the non-cancelable progress dialog blocks
      // input until an onEvent handler dismisses it.
      if (Utility.isConnectedToInternet()) {
        showProgressDialog(getString(R.string.msg_saving_contact));
        new ContactsRequest().updateContactRequest(mContactProfile);
      } else {
        Toast.makeText(this, getString(R.string.check_ur_internet_conn_try_again), Toast.LENGTH_SHORT).show();
      }
    } else {
      showSnackBar(getString(R.string.msg_enter_phone_details));
    }
  }

  /**
   * Advances the switcher to its next child; with two children each tap alternates between them.
   */
  @OnClick(R.id.edit_contact_name)
  void editNameClicked() {
    switcherEditName.showNext();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_contact_edit, menu);
    return true;
  }

  /**
   * Fills the form from mContactProfile: the photo via Picasso when the URL passes
   * Utility.validateString, the name into both the label and the field, one row per phone, and
   * each stored email into its panel.
   */
  void setPhoneView() {
    if (Utility.validateString(mContactProfile.getImageUrl())) {
      Picasso.get().load(mContactProfile.getImageUrl()).into(mContactImage);
    }
    String userName = mContactProfile.getEscapedName();
    if (!TextUtils.isEmpty(userName)) {
      mContactName.setText(userName);
      mEtEditName.setText(userName);
    }

    // Only the first five phones get rows, matching the cap in onAddPhoneNumber; with seven stored
    // phones, indices 0 to 4 are shown, and since onSave rebuilds phones from the rows, those five
    // are what gets sent.
    for (int phoneCount = 0; phoneCount < mContactProfile.getPhones().size(); phoneCount++) {
      if (phoneCount < 5) {
        addPhoneViewToLayout(mContactProfile.getPhones().get(phoneCount));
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

  /**
   * The settings item is consumed without any action; every other item goes to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_settings) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Builds one phone row prefilled from a stored PhoneProfile. The row is inflated with
   * attachToRoot false so it takes layout params from mPhoneList, and it is added only at the end,
   * once its listeners are set. Returns true in every case.
   */
  private boolean addPhoneViewToLayout(final PhoneProfile mNumberData) {
    LayoutInflater inflater =
        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View v = inflater.inflate(R.layout.add_phone_item, mPhoneList, false);
    final EditText mNewPhoneNumberET = (EditText) v.findViewById(R.id.et_phone);
    mNewPhoneNumberET.requestFocus();
    final TextView tvPhoneType = (TextView) v.findViewById(R.id.phone_type);
    // A missing or empty type leaves the label text from the layout.
    if (mNumberData.getDisplayType() != null && !mNumberData.getDisplayType().isEmpty()) {
      tvPhoneType.setText(mNumberData.getDisplayType());
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    // Registering the field here keeps mEtPhoneCollection aligned with the rows in mPhoneList,
    // which the five-row cap and arePhoneEtFilled rely on.
    mEtPhoneCollection.add(mNewPhoneNumberET);
    mNewPhoneNumberET.setText(mNumberData.getNumber());
    ImageView mCancelImage = (ImageView) v.findViewById(R.id.cancel);
    // Removing the row and its field together keeps the row count and the field list in step.
    mCancelImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        mPhoneList.removeView(v);
        mEtPhoneCollection.remove(mNewPhoneNumberET);
      }
    });
    final TextView phoneTypeTextView = (TextView) v.findViewById(R.id.phone_type);
    // Tapping the type label opens a bottom sheet to retype this row; the choice only changes the
    // label text, which onSave reads back as the phone's type.
    phoneTypeTextView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        // The keyboard is hidden first, when some view has focus, so it does not cover the sheet.
        if (mActivity.getCurrentFocus() != null) {
          InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(
              Context.INPUT_METHOD_SERVICE);
          inputManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        }
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ContactEditActivity.this, R.style.BottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(
            R.layout.phone_type_bottom_sheet,
            (ViewGroup) findViewById(R.id.bottomSheetContainer)
        );
        bottomSheetView.findViewById(R.id.mobile).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Cell");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetView.findViewById(R.id.work).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Work");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetView.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Home");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetView.findViewById(R.id.fax).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Fax");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetView.findViewById(R.id.pager).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Pager");
            bottomSheetDialog.dismiss();
          }
        });
        if (bottomSheetDialog.isShowing()) {
          bottomSheetDialog.dismiss();
        } else {
          bottomSheetDialog.setContentView(bottomSheetView);
          bottomSheetDialog.show();
        }
      }
    });
    mPhoneList.addView(v);
    return true;
  }

  /**
   * Returns the index of the first entry in mContactTypes that equals the given type ignoring
   * case, or -1 when none matches; mContactTypes must be set before this is called.
   */
  private int textPositionInArray(String mTypeToDisplay) {
    for (int i = 0; i < mContactTypes.size(); i++) {
      if (mContactTypes.get(i).equalsIgnoreCase(mTypeToDisplay)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Builds an empty phone row labelled with the type picked in onAddPhoneNumber. Apart from
   * starting without a number and not hiding the keyboard before its type sheet, it wires the row
   * the same way as the PhoneProfile overload.
   */
  private boolean addPhoneViewToLayout(String type) {

    LayoutInflater inflater =
        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View v = inflater.inflate(R.layout.add_phone_item, mPhoneList, false);
    final TextView tvPhoneType = (TextView) v.findViewById(R.id.phone_type);
    if (type != null && !type.isEmpty()) {
      tvPhoneType.setText(type);
    }

    final EditText mNewPhoneNumberET = (EditText) v.findViewById(R.id.et_phone);
    mNewPhoneNumberET.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    mEtPhoneCollection.add(mNewPhoneNumberET);
    ImageView mCancelImage = (ImageView) v.findViewById(R.id.cancel);
    mCancelImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        mPhoneList.removeView(v);
        mEtPhoneCollection.remove(mNewPhoneNumberET);
      }
    });
    final TextView phoneTypeTextView = (TextView) v.findViewById(R.id.phone_type);
    phoneTypeTextView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ContactEditActivity.this, R.style.BottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(
            R.layout.phone_type_bottom_sheet,
            (ViewGroup) findViewById(R.id.bottomSheetContainer)
        );
        bottomSheetView.findViewById(R.id.mobile).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Cell");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetView.findViewById(R.id.work).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Work");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetView.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Home");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetView.findViewById(R.id.fax).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Fax");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetView.findViewById(R.id.pager).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            phoneTypeTextView.setText("Pager");
            bottomSheetDialog.dismiss();
          }
        });
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
      }
    });
    mPhoneList.addView(v);
    return true;
  }

  /**
   * EventBus calls this by its name and parameter type whenever a ContactResponse is posted. The
   * first non-null of error, message and contact_id picks the outcome; on a message the favorite
   * flag from the reply is written locally, and only when that changed at least one record are the
   * profile flags set and change events posted. Unlike the ContactUpdate handler, this one leaves
   * the screen open.
   */
  public void onEvent(ContactResponse resp) {
    dissmissProgressDialog();
    if (resp.error != null) {
      showSnackBar(resp.error);
    } else if (resp.message != null) {
      showSnackBar(resp.message);
      int updatedFavRecords =
          ContactsProvider.getInstance().updateFavorite(mContext, resp.favorite,resp.localContactId);
      if (updatedFavRecords > 0) {
        Log.e("favorite", "value inserted");
        boolean isFavorite;
        mContactProfile.setImageNotDirty(true);
        sendContactUpdateEvent();
        // A resp.favorite of 1 means favorite; any other value means not.
        isFavorite = resp.favorite == 1;
        mContactProfile.setIsFavorite(isFavorite);
      }
    } else if (resp.contact_id != null) {
      showSnackBar("Contact created successfully");
    }
  }

  /**
   * postSticky keeps the last event of each type on the bus, so subscribers that register later
   * still receive the updated profile and the modified flag.
   */
  private void sendContactUpdateEvent() {
    EventBus.getDefault().postSticky(mContactProfile);
    ContactModified contactModified = new ContactModified();
    contactModified.setContactModified(true);
    EventBus.getDefault().postSticky(contactModified);
  }

  /**
   * Handles the reply to updateContactRequest. On a message it stores any new photo locally,
   * writes the changed profile to ContactsProvider, posts it as sticky, sets the result for the
   * two callers that expect one, posts the change events and finishes. A reply with only a
   * contact_id also finishes; an error keeps the screen open so the user can try again.
   */
  public void onEvent(ContactUpdate contactUpdate) {
    dissmissProgressDialog();
    ContactResponse resp = contactUpdate.getContactResponse();
    if (resp.error != null) {
      showSnackBar(resp.error);
    } else if (resp.message != null) {
      showSnackBar(resp.message);
      String base64ImageString = contactUpdate.getContactsProfile().getBitmapInBase64();
      // A photo picked in this session exists as base64; it is saved to local storage, and the
      // returned location becomes the profile's image URL before the local record is updated.
      if (base64ImageString != null) {
        String imageUrl = Utility.saveAndGetUrl(mContext, base64ImageString
            , contactUpdate.getContactsProfile().getResourceId());
        contactUpdate.getContactsProfile().setImageUrl(imageUrl);
      }
      ContactsProvider.getInstance().updateContactDetails(mContext, contactUpdate.getContactsProfile());
      EventBus.getDefault().postSticky(contactUpdate.getContactsProfile());
      // Only these callers get RESULT_OK with "contact_added" set to "success"; setResult has to
      // run before finish for the caller to see it.
      if (from.equalsIgnoreCase("addExistingContacts") ||
          from.equalsIgnoreCase("recent_call_detail")) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("contact_added", "success");
        setResult(Activity.RESULT_OK, returnIntent);
      }
      sendContactUpdateEvent();
      finish();
    } else if (resp.contact_id != null) {
      showSnackBar("Contact created successfully");
      finish();
    }
  }

  /**
   * Messages are attached to parentPanel and stay for Snackbar.LENGTH_LONG.
   */
  public void showSnackBar(String s) {
    Snackbar.make(parentPanel, s, Snackbar.LENGTH_LONG).show();
  }

  /**
   * The EXTERNAL_STORAGE_CODE here must match the request code passed to requestPermissions for
   * storage. That match is how this method runs again after the permission is granted.
   */
  @AfterPermissionGranted(PermissionConstant.EXTERNAL_STORAGE_CODE)
  private void openGallery() {

    // The permission is checked again here, and the picker opens only when it is held.
    boolean gaveWriteExternalPermission = PermissionsHelper.INSTANCE.checkPermission(this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (gaveWriteExternalPermission) {
      Intent intent = new Intent(Intent.ACTION_PICK,
          android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      intent.setType("image/*");
      startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_REQUEST);
    }
  }

  /**
   * The CAMERA_CODE here must match the request code passed to requestPermissions for the camera.
   */
  @AfterPermissionGranted(PermissionConstant.CAMERA_CODE)
  private void openCamera() {

    boolean gaveCameraPermission = PermissionsHelper.INSTANCE.checkPermission(this,
        Manifest.permission.CAMERA);

    if (gaveCameraPermission) {
      // Utility.startCameraActivity starts the capture and returns the target Uri, which is kept
      // in imageUri for the crop step.
      imageUri = Utility.startCameraActivity(this, CAMERA_REQUEST);
    }
  }

  /**
   * Offers Gallery and Camera in a list. Each choice starts the matching activity when the
   * permission is already held; otherwise it asks for the permission with the request code that
   * openGallery or openCamera is annotated with, so the choice continues there after the grant.
   */
  private void showImageSelectPopUp() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
        R.style.AlertDialogTheme);
    builder.setTitle("Select Profile Photo");
    final ArrayAdapter<String> dataAdapter =
        new ArrayAdapter<String>(mContext, android.R.layout.simple_selectable_list_item);
    dataAdapter.add(GALLERY);
    dataAdapter.add(CAMERA);
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

      @Override public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
      }
    });
    builder.setAdapter(dataAdapter, new DialogInterface.OnClickListener() {

      @Override public void onClick(DialogInterface dialog, int which) {

        // which is the list position: 0 is Gallery and 1 is Camera, following the add order above.
        switch (which) {
          case 0:
            dialog.dismiss();
            boolean gaveWriteExternalPermission = PermissionsHelper.INSTANCE.checkPermission(
                ContactEditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (gaveWriteExternalPermission) {
              Intent intent = new Intent(Intent.ACTION_PICK,
                  android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
              intent.setType("image/*");
              startActivityForResult(Intent.createChooser(intent, "Select File"), GALLERY_REQUEST);
            } else {
              PermissionsHelper.INSTANCE.requestPermissions(ContactEditActivity.this,
                  PermissionConstant.RATIONAL_STORAGE,
                  PermissionConstant.EXTERNAL_STORAGE_CODE,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
          case 1:
            dialog.dismiss();
            boolean gaveCameraPermission =
                PermissionsHelper.INSTANCE.checkPermission(ContactEditActivity.this,
                    Manifest.permission.CAMERA);
            if (gaveCameraPermission) {
              imageUri = Utility.startCameraActivity(ContactEditActivity.this, CAMERA_REQUEST);
            } else {
              PermissionsHelper.INSTANCE.requestPermissions(ContactEditActivity.this,
                  PermissionConstant.RATIONAL_CAMERA,
                  PermissionConstant.CAMERA_CODE,
                  Manifest.permission.CAMERA);
            }
            break;
        }
      }
    });
    // The negative button exists only once the dialog is shown, so its styling has to come after
    // builder.show(); it is centred, stretched to full width and recoloured.
    AlertDialog alertDialog = builder.show();
    Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    nbutton.setGravity(Gravity.CENTER);
    ViewGroup.LayoutParams params = nbutton.getLayoutParams();
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    nbutton.setTextColor(getResources().getColor(R.color.colorButtonText));
    nbutton.setBackgroundColor(getResources().getColor(R.color.colorButton));
  }

  /**
   * Runs twice for one photo: a gallery or camera result starts the cropper with a fixed aspect
   * ratio, and the cropper's own result is then decoded, scaled and stored. Results other than
   * RESULT_OK are ignored in both passes.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Uri selectedImageUri = null;
    if (data != null) {
      selectedImageUri = data.getData();
    }

    if(resultCode == RESULT_OK) {

      if (requestCode == GALLERY_REQUEST || requestCode == CAMERA_REQUEST) {
        // The camera result is read from imageUri, set when the camera was started, while the
        // gallery result comes as the Intent's data.
        CropImage.activity(requestCode == CAMERA_REQUEST ? imageUri : selectedImageUri).setFixAspectRatio(true).setCropShape(
            CropImageView.CropShape.RECTANGLE).start(this);
      }

      if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        Uri resultUri = result.getUri();

        try {
          Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
          // The crop is scaled to exactly 300 by 300 pixels whatever its size, then kept as base64
          // on the profile until onSave sends it; the image view shows the unscaled crop.
          Bitmap bitmap_medium = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
          mContactProfile.setBitmapInBase64(Utility.bitmapToBase64(bitmap_medium));
          Picasso.get().load(resultUri).into(mContactImage);
        } catch (IOException e) {
          ErrorLogger.INSTANCE.reportCaughtException(e);
        }
      }
    }
  }

  /**
   * A dialog is created only when none is held, so repeated calls do not stack dialogs; a message
   * that fails Utility.validateString falls back to the default text, and the user cannot cancel
   * it.
   */
  public void showProgressDialog(String msg) {
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
      if (!Utility.validateString(msg)) {
        msg = "Updating contacts...";
      }
      mProgressDialog.setMessage(msg);
      mProgressDialog.setCancelable(false);
      mProgressDialog.show();
    }
  }

  /**
   * Dismisses only a showing dialog and clears the reference, so the next showProgressDialog
   * builds a new one.
   */
  public void dissmissProgressDialog() {
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
      mProgressDialog = null;
    }
  }

}
