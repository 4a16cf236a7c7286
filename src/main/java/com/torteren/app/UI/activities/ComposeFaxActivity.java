/*
 * Runs the screen for composing and sending one fax: the user picks a single recipient number, may
 * type memo text, and may attach up to four files from the camera, the gallery or a file chooser.
 * Each attachment is read into memory, then authorized with the services API, then posted as a
 * multipart form to the returned upload URL on a background task, and non-images are also sent for
 * PDF conversion. faxAttachmentFilesMap and totalFileSize are shared state: the upload steps, the
 * attachment tiles, the send-button checks and RemoveAttachmentListener all read or change them.
 * Sending builds a ComposeFaxModel from the recipient, caller id, quality, upload ids and Base64
 * memo, and errors come back through EventBus to onEvent.
 */
package com.torteren.app.UI.activities;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.IContactNumberPicked;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactDetailsInfo;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Contacts.ContactNumberPickerDialog;
import com.torteren.app.UI.search.SearchBox;
import com.torteren.app.UI.search.SearchResult;
import com.torteren.app.UI.search.UpdateSearchResults;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.ContactTrimData;
import com.torteren.app.model.DocumentInfo;
import com.torteren.app.model.DocumentType;
import com.torteren.app.model.FaxResponse;
import com.torteren.app.model.fax.AuthorizeUpload;
import com.torteren.app.model.fax.ComposeFaxModel;
import com.torteren.app.model.fax.Media;
import com.torteren.app.model.fax.MediaExtension;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.utils.Utils;
import com.scanlibrary.FileUtils;
import com.scanlibrary.ScanActivity;

import de.greenrobot.event.EventBus;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ComposeFaxActivity extends PermissionsSupportActivity implements UpdateSearchResults {

    private static final String GALLERY = "Gallery";
    private static final String CAMERA = "Camera";
    private static final String Other = "Other files";
    private static final String TAG = "ComposeFaxActivity";
    /**
     * Intent extra key, read twice: in onCreate for a recipient passed in by the caller, and in
     * onActivityResult for the number ContactSearchActivity returns.
     */
    public static final String PHONE_NUMBER = "faxnumber";
    /**
     * Request codes route onActivityResult: 1 is the system file chooser, 2 is the
     * MaterialFilePicker fallback, 4000 is ContactSearchActivity, and 99 is every ScanActivity
     * launch (camera, gallery and crop), whose scanned image is turned into a PDF.
     */
    public static final int REQUEST_CODE_PICK_FILE = 1;
    public static final int REQUEST_CODE_PICK_FILE_LIB = 2;
    public static final int REQUEST_CONTACT_DETAIL = 4000;
    public static final int REQUEST_CODE = 99;
    @BindView(R.id.attachment)
    TextView attachment;
    @BindView(R.id.txtFrom)
    TextView txtFrom;
    @BindView(R.id.etxtFrom)
    EditText etxtFrom;
    @BindView(R.id.rl_cover)
    LinearLayout rlCover;

    @BindView(R.id.rl_from)
    RelativeLayout rlFrom;
    @BindView(R.id.rl_memo)
    RelativeLayout rlMemo;
    @BindView(R.id.add_attachment)
    Button add_attachment;
    @BindView(R.id.send_fax)
    TextView sendFax;
    @BindView(R.id.txtFaxContent)
    TextInputEditText etMemo;
    @BindView(R.id.etFaxDid)
    TextInputEditText etFaxDid;
    @BindView(R.id.btnImageSelector)
    ImageView btnImageSelector;

    @BindView(R.id.cancel_new_fax)
    ImageView cancelNewFax;
    Context mContext;
    /**
     * Attachments keyed by their DocumentInfo object, with the file bytes as values. An entry is
     * added once upload authorization succeeds and removed if the upload fails or its tile is
     * tapped. The map's size drives the four-attachment cap, the "Attachment(n/4)" label and the
     * send button, and its keys supply the upload ids sent with the fax.
     */
    HashMap<DocumentInfo, byte[]> faxAttachmentFilesMap;

    @BindView(R.id.searchbox)
    SearchBox search;
    @BindView(R.id.switchCoverLetter)
    Switch switchCoverLetter;
    @BindView(R.id.et_subject)
    EditText etSubject;
    @BindView(R.id.etCC)
    EditText etCC;
    @BindView(R.id.loader)
    ProgressBar progressBar;

    @BindView(R.id.etConfEmailContent)
    EditText etConfEmailContent;

    @BindView(R.id.rl_faxquality)
    LinearLayout rlFaxquality;

    @BindView(R.id.txtFaxQuality)
    TextView txtFaxQuality;

    @BindView(R.id.txtHigh)
    RadioButton txtHigh;

    @BindView(R.id.txtLow)
    RadioButton txtLow;

    @BindView(R.id.txtMedium)
    RadioButton txtMedium;

    @BindView(R.id.faxImageContainer)
    LinearLayout faxImageContainer;

    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;

    @BindView(R.id.rl_ToCC)
    RelativeLayout rlToCC;

    @BindView(R.id.rl_ToLayout)
    RelativeLayout rlToLayout;

    @BindView(R.id.etSendingFrom)
    EditText etSendingFrom;

    @BindView(R.id.search_wrapper)
    RelativeLayout searchboxWrapper;

    @BindView(R.id.txtCC)
    TextView txtCC;

    @BindView(R.id.subjectContainer)
    TextInputLayout subjectContainer;

    @BindView(R.id.confEmailContainer)
    TextInputLayout confEmailContainer;

    @BindView(R.id.faxContentContainer)
    TextInputLayout faxContentContainer;

    @BindView(R.id.txtSubject)
    TextView txtSubject;

    @BindView(R.id.txtConfEmail)
    TextView txtConfEmail;

    @BindView(R.id.add_contact)
    ImageView addContact;

    @BindView(R.id.addSendFromCallerId)
    ImageView addSendFromCallerId;

    @BindView(R.id.send_fax_toolbar)
    LinearLayout sendFaxToolbar;

    @BindView(R.id.llRecipents)
    LinearLayout llRecipents;

    /* FOR CAPTURING AND UPLOADING FILES to server */
    int attachmentCounter = 1;
    /**
     * Set to "docx" or "doc" when the system chooser returns a file with that extension.
     */
    String attachmentType = "";
    /**
     * Separates the parts of the multipart body built by postToUploadUrl and addParameterToBody;
     * the same value goes in the Content-Type header, so both must stay in step.
     */
    String boundary = "-----------3a1268afc7cb109e70b37066eb4661f5";
    String crlf = "\r\n";
    String twoHyphens = "--";
    /**
     * Fax quality sent in ComposeFaxModel: "high", "low" or "medium". onMultiToggleClick sets it,
     * and initToggle sets "high" during onCreate.
     */
    String mQualityType;
    /**
     * Kept so imageSelector can tell whether a sheet is already showing and not open a second one.
     */
    BottomSheetDialog bottomSheetDialog;
    private boolean isGalleryStorageSelected = false;

    /**
     * Created in onCreate and used by createRecipientTile to parse recipients with "US" as the
     * default region.
     */
    PhoneNumberUtil phoneUtil;

    /**
     * The contact last chosen from search results, with its phone numbers filled in by
     * onResultClick.
     */
    ContactsProfile mContactProfile = null;
    /**
     * Running total in KB of successfully uploaded attachments. uploadFile's onPostExecute adds to
     * it and RemoveAttachmentListener subtracts the same value; imageSelector refuses new files
     * once it passes 10240 KB.
     */
    float totalFileSize;
    float fileSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_compose_fax);
        phoneUtil = PhoneNumberUtil.createInstance(this);
        // Must run after setContentView and before any bound view is touched, because the
        // @BindView fields stay null until then.
        ButterKnife.bind(this);
        search.setSearch(etFaxDid);
        mContext = this;
        // The tag holds the raw recipient number, while the text may show a contact name or a
        // formatted number. Starting with "" keeps the getTag().toString() calls in
        // checkIfToNumberContainsComma, closeSearch and sendFax from meeting a null tag.
        etFaxDid.setTag("");
        // Gaining focus opens the contact search. Losing focus closes it, trims a comma-separated
        // list down to its first number, and enables sending once both the recipient and the memo
        // contain text.
        etFaxDid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    openSearch();
                }else{
                    closeSearch();
                    checkIfToNumberContainsComma();

                    if(!etFaxDid.getText().toString().isEmpty() && !etMemo.getText().toString().isEmpty()){
                        enableSendButton(true);
                    }
                }
            }
        });

        etFaxDid.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an already empty field clears any recipient tiles and disables
                // sending, so no stale recipient remains.
                if(keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL){
                    if(etFaxDid.getText() == null || etFaxDid.getText().toString() == null || etFaxDid.getText().toString().isEmpty()){
                        llRecipents.removeAllViews();
                        etFaxDid.requestFocus();
                        enableSendButton(false);
                    }
                } else if(keyCode == KeyEvent.KEYCODE_ENTER) {

                    // Enter stores the trimmed typed text as the tag, so a typed number is sent as
                    // is.
                    if (etFaxDid != null && Utils.isValidString(etFaxDid.getText().toString())) {
                        etFaxDid.setTag(etFaxDid.getText().toString().trim());
                    }

                } else if(keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back goes to the discard confirmation, and returning true stops the field
                    // from handling it further.
                    onBackPressed();
                    return true;
                }
                // Returning false lets the EditText still process delete and Enter itself.
                return false;
            }
        });

        // Created before the memo watcher and send-button checks that read it are registered
        // below.
        faxAttachmentFilesMap = new HashMap<>();
        // Prefills the confirmation email from the "default_notification_email" preference.
        etConfEmailContent.setText(getDefaultNotificationMail());

        // A caller can pass a number under PHONE_NUMBER to start with a recipient.
        // createRecipientTile drops it without a message if it does not parse as a possible
        // number.
        if (getIntent().hasExtra(PHONE_NUMBER)) {
            String number = getIntent().getStringExtra(PHONE_NUMBER);
            if(number != null && !number.isEmpty()){
                createRecipientTile(number);
            }
        }

        // Selects high quality, so mQualityType is set before any send.
        initToggle();

        sendFax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Outbound Caller ID
                String myNumberStr = SharedPreferenceData.getInSharedPreference("outbound_caller_id_fax");

                // The checks run in order: connectivity, then the fax caller id must not be
                // "Private Number", then the recipient must not contain commas. Only after all
                // three pass is the progress dialog shown and sendFax called; sendFax dismisses
                // the dialog itself when its validation fails.
                if (Utility.isConnectedToInternet()) {
                    if(myNumberStr.equalsIgnoreCase("Private Number")){
                        showMessage("Cant send fax with private number");
                    } else {
                        // This both reports and rewrites: the field is cut to the first number and
                        // the send stops, so a second tap sends to that single number.
                        boolean isFaxToNumber = checkIfToNumberContainsComma();
                        if (!isFaxToNumber) {
                            showProgressCircularDialog("Sending Fax...");
                            sendFax();
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelNewFax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same confirmation as onBackPressed; OK ends the screen with RESULT_CANCELED and
                // Cancel only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.AlertDialogTheme);
                builder.setMessage("Are you sure you want to discard the composed fax?")
                        .setTitle("Alert")
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.alert_dialog_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        setResult(RESULT_CANCELED, intent);
                                        finish();
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.alert_dialog_cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        etMemo.setText("");
        // Sending starts disabled; the watchers and finished uploads enable it later.
        enableSendButton(false);

        // While a finger is down on the memo, the parent is told not to intercept touches, so a
        // long memo scrolls inside its own field. This is released on ACTION_UP, and returning
        // false keeps normal text handling.
        etMemo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.txtFaxContent) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Under three characters, sending is disabled only when there are no attachments.
                // At three or more it is enabled when the recipient field has text. For example,
                // "Hi" with no files disables the button, and "Hi!" with a recipient enables it.
                if (editable.toString().length() < 3) {
                    if (faxAttachmentFilesMap != null && faxAttachmentFilesMap.size() == 0) {
                        enableSendButton(false);
                    }
                }else{

                    if(!etFaxDid.getText().toString().isEmpty()) {
                        enableSendButton(true);
                    }
                }
            }
        });

        // Opens CallerIdActivity to choose the fax caller id; onResume re-reads the preference
        // through setSendingFrom, so the choice shows on return.
        addSendFromCallerId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CallerIdActivity.class);
                intent.putExtra("Title", "Fax");
                ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.pull_in_from_right, R.anim.hold);
                startActivity(intent, options.toBundle());
            }
        });
    }

    /**
     * Shows the fax caller id, falling back to the general outbound caller id when the fax one is
     * empty. sendFaxRequest applies the same fallback to the number it sends.
     */
    private void setSendingFrom() {

        String myNumberStr = SharedPreferenceData.getInSharedPreference("outbound_caller_id_fax");

        if (myNumberStr.isEmpty()) {
            myNumberStr = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
        }

        etSendingFrom.setText(Utility.formatPhoneNumber(myNumberStr));
    }

    /**
     * A disabled button is shown at half opacity.
     */
    final void enableSendButton(boolean flag) {
        sendFax.setEnabled(flag);

        if (flag) {
            sendFax.setAlpha(1f);
        } else {
            sendFax.setAlpha(0.5f);
        }
    }

    /**
     * Enabled when the memo has any text or at least one attachment exists. The recipient is not
     * checked here; sendFax checks it. For example, an empty memo with one uploaded file gives an
     * enabled button.
     */
    final void enableOrDisableSendButton() {
        boolean isToEnabled = false;

        if (etMemo.getText().length() == 0 && (faxAttachmentFilesMap == null || faxAttachmentFilesMap.size() == 0)) {
            enableSendButton(false);
            return;
        }

        if (etMemo.getText().length() > 0) {
            isToEnabled = true;
        }

        if (!isToEnabled) {
            if (faxAttachmentFilesMap != null && faxAttachmentFilesMap.size() > 0) {
                isToEnabled = true;
            }
        }

        enableSendButton(isToEnabled);
    }

    /**
     * Example: "5551234, 5559876" becomes "5551234" in the field. The tag is set to that value
     * only if it was empty, an error toast is shown, and the method returns true. Text without a
     * comma leaves the field and tag as they are and returns false.
     */
    private boolean checkIfToNumberContainsComma() {

        boolean containsComma = false;
        String toNumber = etFaxDid.getText().toString();
        String tag = etFaxDid.getTag().toString();
        //Check if toNumber contains comma
        if(Utils.isValidString(toNumber) && (toNumber.contains(","))) {

            //keep only the first number
            String fNo = toNumber.split(",")[0].trim();
            etFaxDid.setText(fNo);
            if(!Utils.isValidString(tag)) {
                etFaxDid.setTag(fNo);
            }

            containsComma = true;
            showMessage(mContext.getString(R.string.fax_to_error_msg));
        }
        return containsComma;
    }

    protected void closeSearch() {
        // The wrapper is hidden once the animation ends, and its click listener is cleared.
        searchboxWrapper.animate().alpha(1.0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                searchboxWrapper.setOnClickListener(null);
                searchboxWrapper.setVisibility(View.INVISIBLE);
            }
        });

        // When the tag holds a valid number, the shown text is reformatted. Any exception clears
        // both text and tag, so sendFax finds no recipient and asks for a valid contact.
        try {
            if (Utility.isValidNumber(etFaxDid.getTag().toString())) {
                etFaxDid.setText(Utility.formatPhoneNumber(etFaxDid.getText().toString().trim()));
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            etFaxDid.setText("");
            etFaxDid.setTag("");
        }
        // Removing the listener stops search callbacks while the overlay is closed; openSearch
        // installs a new one each time.
        search.setSearchListener(null);
        search.hideCircularly(this);
    }

    public void openSearch() {
        searchboxWrapper.setVisibility(View.VISIBLE);

        search.revealFromMenuItem(R.id.invisibleview, this);
        search.setMenuListener(new SearchBox.MenuListener() {
            @Override
            public void onMenuClick() {

            }
        });
        search.setSearchListener(new SearchBox.SearchListener() {
            @Override
            public void onSearchOpened() {
            }

            @Override
            public void onSearchClosed() {
                if (search != null) {
                    search.clearResults();
                }
            }

            @Override
            public void onSearch(String searchTerm) {
                // Only terms longer than two trimmed characters query contacts: "jo" gets a toast,
                // while "joe" calls ContactsProvider and fills the results.
                if (!(searchTerm == null || searchTerm.trim().length() <= 2)) {
                    List<ContactTrimData> contacts = ContactsProvider.getInstance().getContactUsingQuery(ComposeFaxActivity.this, searchTerm.trim().toString());
                    updateResultList(contacts);
                } else {
                    showMessage("Please enter a search term of more than two characters");
                }
            }

            @Override
            public void onSearchTermChanged(String term) {
            }

            @Override
            public void onSearchCleared() {
            }

            @Override
            public void onResultClick(SearchResult result) {
                // Search result ids are parsed as ints, and only positive ids load a contact
                // profile. Integer.parseInt throws on a non-numeric id.
                int id = Integer.parseInt(result.getId());
                ArrayList<PhoneProfile> details = null;
                if (id > 0) {
                    ComposeFaxActivity composeActivity = ComposeFaxActivity.this;
                    composeActivity.mContactProfile = ContactsProvider.getInstance().fetchContactProfile(ComposeFaxActivity.this, id);
                    if (mContactProfile != null) {
                        // contactFrom 2 loads numbers through ContactDetailsInfo using the local
                        // contact id. contactFrom 1 loads them from ContactsProvider by id. Any
                        // other value leaves details null, so nothing is picked.
                        if (mContactProfile.getContactFrom() == 2) {
                            ContentResolver cr = getContentResolver();
                            ContactDetailsInfo contactDetailsInfo = new ContactDetailsInfo();
                            details = ContactDetailsInfo.loadPhoneNumbers(cr, mContactProfile.getLocalContactId(), ComposeFaxActivity.this);
                        } else if (mContactProfile.getContactFrom() == 1) {
                            details = ContactsProvider.getInstance().fetchPhonesInContact(ComposeFaxActivity.this, id);
                        }
                        mContactProfile.setPhones(details);
                    }
                }
                if (details != null && !details.isEmpty()) {
                    // A single number is used directly; several open a picker dialog. Dismissing
                    // the picker without choosing leaves the recipient unchanged.
                    if (details.size() == 1) {
                        String number = details.get(0).getNumber();
                        deliverResult(number);
                    } else {
                        ContactNumberPickerDialog numberDialog = new ContactNumberPickerDialog(ComposeFaxActivity.this, result.getTitle());
                        numberDialog.setNumbers(details);
                        numberDialog.setContactNumberPickerListener(new IContactNumberPicked() {
                            @Override
                            public void onNumberSelected(String number) {
                                deliverResult(number);
                            }

                            @Override
                            public void onDissmissWithoutSelecting(boolean isDissmissed) {

                            }
                        });
                        numberDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Single entry point for numbers picked from search results; validation happens in
     * createRecipientTile.
     */
    void deliverResult(String phone) {

        createRecipientTile(phone);
    }

    /**
     * Parses with "US" as the default region, so a number without a country code is read as a US
     * number. isPossibleNumber checks length plausibility, not whether the number is assigned.
     * Input that fails to parse or is not possible returns without a message, and parse exceptions
     * are logged.
     */
    private void createRecipientTile(String number) {

        try {
            Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(number, "US");
            boolean isValid = phoneUtil.isPossibleNumber(phoneNumberProto);

            if (TextUtils.isEmpty(number) || !isValid) {
                return;
            }

            new AsyncTaskCoroutine<Void, Void>() {

                String name_temp = "";

                @Override
                public Void doInBackground(Void... voids) {
                    try {
                        // Looks up a contact name in the background, using both the number as
                        // given and its national part.
                        name_temp =  ContactsProvider.fetchContactNameFromdb(mContext,number,String.valueOf(phoneNumberProto.getNationalNumber()));
                    } catch (Exception e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void values) {
                    // The field shows the contact name if one was found, otherwise the formatted
                    // number. The tag always receives the raw number, which sendFax validates and
                    // sendFaxRequest sends.
                    if (Utils.isValidString(name_temp)) {
                        etFaxDid.setText(name_temp);
                    }else{
                        etFaxDid.setText(Utility.formatPhoneNumber(number));
                    }

                    etFaxDid.setTag(number);
                    search.isTappedOnSearchResultItem = true;
                    search.tappedResultTextLength = etFaxDid.getText().length();
                    // Moving focus to the memo also ends focus on the recipient field if it had
                    // it, which runs that field's focus-loss handling.
                    etMemo.requestFocus();

                }
            }.execute();

        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from CallerIdActivity, so the shown caller id
        // is current.
        setSendingFrom();
    }

    @Override
    protected void onDestroy() {
        // sendFax registers for FaxResponse events and onEvent unregisters. Unregistering here
        // covers a send whose answer never arrived, so EventBus holds no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void updateResultList(List<ContactTrimData> contactDatas) {
        // A null or empty list returns before touching the search box.
        if (search == null || contactDatas == null || contactDatas.size() <= 0) {
            return;
        }
        for (ContactTrimData contact : contactDatas) {
            // Each contact becomes a SearchResult of id and name; onResultClick later parses that
            // id back into an int.
            SearchResult searchResult = new SearchResult(contact.getContact_id(), contact.getName());
            search.addSearchable(searchResult);
        }
        search.updateResults();
    }

    @Override
    public String getSearchText() {
        return search.getSearchText();
    }

    private String getDefaultNotificationMail() {
        String email = SharedPreferenceData.getInSharedPreference("default_notification_email");

        return email;
    }

    private void initToggle() {
        onMultiToggleClick(txtHigh);
    }

    @OnClick(R.id.et_recipient)
    void onToEditTextClicked() {
        // ContactSearchActivity returns the chosen number under PHONE_NUMBER with
        // REQUEST_CONTACT_DETAIL, handled at the end of onActivityResult.
        startActivityForResult(new Intent(this, ContactSearchActivity.class), REQUEST_CONTACT_DETAIL, ActivityOptions.makeCustomAnimation(mContext, R.anim.hold, R.anim.push_up_in).toBundle());
    }

    @OnClick({R.id.txtHigh, R.id.txtLow, R.id.txtMedium})
    void onMultiToggleClick(View view) {
        // Acts as a radio group by hand: exactly one of the three buttons ends up checked, and
        // mQualityType matches it. Ids outside the three cases leave everything unchanged.
        switch (view.getId()) {
            case R.id.txtHigh:
                txtLow.setChecked(false);
                txtMedium.setChecked(false);
                txtHigh.setChecked(true);
                mQualityType = "high";
                break;
            case R.id.txtLow:
                txtLow.setChecked(true);
                txtMedium.setChecked(false);
                txtHigh.setChecked(false);
                mQualityType = "low";
                break;
            case R.id.txtMedium:
                txtLow.setChecked(false);
                txtMedium.setChecked(true);
                txtHigh.setChecked(false);
                mQualityType = "medium";
                break;
        }
        view.invalidate();

    }

    private void sendFax() {
        // Normalizes the tag first. Empty text clears the tag, an empty tag takes the typed text,
        // and an exception while reading the tag also falls back to the typed text.
        if (etFaxDid.getText().toString().trim().length() == 0) {
            etFaxDid.setTag("");
        }
        try {
            if (etFaxDid.getTag().toString().trim().length() == 0) {
                etFaxDid.setTag(etFaxDid.getText().toString().trim());
            }
        } catch (Exception e) {
            etFaxDid.setTag(etFaxDid.getText().toString().trim());
        }
        String recipientNumber = etFaxDid.getTag().toString();
        Timber.tag("watheerrrrrrrrr").d("Tag--  " + recipientNumber);
        Timber.tag("watheerrrrrrrrr").d("Text--  " + etFaxDid.getText().toString());

        // Each failing check shows a message and dismisses the progress dialog opened by the click
        // handler. The first check rejects only when all three hold together: no recipient tiles,
        // a tag failing Utility.validateString, and typed text failing Utils.checkValidNumber.
        if ((llRecipents.getChildCount() == 0 && !Utility.validateString(recipientNumber)) && !Utils.checkValidNumber(etFaxDid.getText().toString().trim())) {
            showMessage(mContext.getString(R.string.pls_enter_valid_contact));
            dismissProgressCircularDialog();
        } else if (Utils.isValidString(recipientNumber) && !Utils.checkValidNumber(recipientNumber)) {
            showMessage(mContext.getString(R.string.pls_enter_valid_contact));
            dismissProgressCircularDialog();
        } else if ((faxAttachmentFilesMap == null || faxAttachmentFilesMap.size() == 0) && etMemo.getText().toString().trim().length() == 0) {
            showMessage("Please attach atleast one file or enter memo text...");
            dismissProgressCircularDialog();
        } else if ((faxAttachmentFilesMap != null && faxAttachmentFilesMap.size() > 0) & (etMemo.getText().toString().trim().length() == 1)) {
            showMessage(mContext.getString(R.string.single_letter_memo_not_alwd));
            dismissProgressCircularDialog();
        } else {

            /***SEND FAX USING SERVER SIDE PROCESSING***/
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            sendFaxRequest();
        }
    }

    /**
     * EventBus 2 calls methods named onEvent for each posted FaxResponse. Unregistering first
     * means each send is answered at most once; the error text wins over the data text.
     */
    public void onEvent(FaxResponse faxResponse) {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if(mContext != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

        if (faxResponse.error != null) {
            showMessage(faxResponse.error);
        } else if (faxResponse.data != null) {
            showMessage(faxResponse.data);
        }

    }

    /**
     * Long toast used for validation failures and server messages.
     */
    final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.btnImageSelector)
    void imageSelector() {
        // 10240 KB is 10 MB. The check uses the total already uploaded, not the size of the file
        // about to be picked. For example, a total of 10300 KB blocks new attachments until a tile
        // is removed.
        if (totalFileSize > 10240) {
            Toast.makeText(mContext, "Each/All file size exceeded 10MB of limit.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Four attachments is the cap, matching the "/4" label and the hidden add button in
        // uploadFile and RemoveAttachmentListener.
        if (faxAttachmentFilesMap.size() >= 4) {
            Toast.makeText(mContext, "Cannot add more than 4 attachments", Toast.LENGTH_SHORT).show();
        } else {
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                return;
            }
            selectImagePopUp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ScanActivity returns the image Uri under "scannedResult", and it is converted into a PDF
        // beside the image. The DocumentType and name come from the image's file name, while the
        // uploaded bytes are read from the PDF path.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            Uri scannedImage = data.getExtras().getParcelable("scannedResult");

            try {
                String pdfPath = convertToPDF(scannedImage);
                String fileName = FileUtils.getFileName(this, scannedImage);
                String fileExt = "";

                // The extension is the text after the last dot: "scan.1.jpg" gives "jpg". A name
                // with no dot gives an empty extension, and then nothing is uploaded and no
                // message is shown.
                if (fileName != null) {
                    int pos = fileName.lastIndexOf(".");
                    if (pos > -1) {
                        fileExt = fileName.substring(pos + 1);
                    }
                }

                if (fileExt != null && fileExt.length() > 0) {
                    DocumentType type = DocumentType.getTypeByExtension(fileExt);
                    if (type != null) {
                        File file = new File(pdfPath);
                        InputStream inputStream = new FileInputStream(file);
                        readStreamAndPrepareForUpload(inputStream, fileName, type);
                    } else {
                        Toast.makeText(this, "File format not supported", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returns after handling either way. An IOException is logged and falls through to
                // the later checks, none of which match this request code.
                return;
            } catch (IOException e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        }

        // The MaterialFilePicker fallback returns an absolute path under "result_file_path"; the
        // document name is everything after the last slash.
        if (requestCode == REQUEST_CODE_PICK_FILE_LIB && resultCode == RESULT_OK) {

            InputStream inputStream = null;
            String documentName;
            String filePath = data.getStringExtra("result_file_path");

            int pos = filePath.lastIndexOf("/");
            documentName = filePath.substring(pos + 1);

            String fileExt = "";

            if (documentName != null) {
                pos = documentName.lastIndexOf(".");
                if (pos > -1) {
                    fileExt = documentName.substring(pos + 1);
                }
            }

            if (fileExt != null && fileExt.length() > 0) {
                DocumentType type = DocumentType.getTypeByExtension(fileExt);
                // This path accepts only pdf, jpeg, jpg and png with a known DocumentType.
                if (type != null && (fileExt.equalsIgnoreCase("pdf") || fileExt.equalsIgnoreCase("jpeg")
                        || fileExt.equalsIgnoreCase("jpg")
                        || fileExt.equalsIgnoreCase("png"))) {
                    try {
                        // Images go to cropImage, which relaunches ScanActivity for cropping. The
                        // cropped result comes back under REQUEST_CODE and is handled by the first
                        // block.
                        if (type.isImage()) {
                            cropImage(filePath, fileExt);
                        } else {
                            inputStream = new FileInputStream(filePath);
                            ContextWrapper wrapper = new ContextWrapper(this);
                            // Non-images are copied into the app-private "FaxDir" directory as
                            // "Document <attachmentCounter>.<ext>", then read back, and the name
                            // comes from the copy's path. For example, a second attachment
                            // "report.pdf" becomes "Document 2.pdf".
                            File file = wrapper.getDir("FaxDir", Context.MODE_PRIVATE);
                            file = new File(file, "Document " + attachmentCounter + "." + fileExt);
                            OutputStream outputStream = null;
                            try {
                                outputStream = new FileOutputStream(file);
                                int read = 0;
                                // A 10 MB buffer (1024 * 1024 * 10 bytes). The loop stops at the
                                // first read that returns 0 or -1.
                                byte[] bytes = new byte[1024 * 1024 * 10];
                                while ((read = inputStream.read(bytes)) > 0) {
                                    outputStream.write(bytes, 0, read);
                                }
                                outputStream.close();
                                inputStream.close();
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            } finally {
                                // Closing a FileOutputStream that is already closed has no effect,
                                // so this second close is harmless on the success path.
                                try {
                                    outputStream.close();
                                } catch (IOException io) {
                                    ErrorLogger.INSTANCE.reportCaughtException(io);
                                }
                            }

                            inputStream = getContentResolver().openInputStream(FileUtils.getUri(file));
                            String _path = Utility.getPath(getApplicationContext(), FileUtils.getUri(file));

                            documentName = _path.substring(_path.lastIndexOf("/") + 1);
                            readStreamAndPrepareForUpload(inputStream, documentName, type);
                            return;
                        }
                        return;
                    } catch (FileNotFoundException e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    } catch (IOException e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                } else {
                    Toast.makeText(this, "File format not supported", Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }

        // The system chooser returns a content Uri, and Utility.getPath resolves it to a name for
        // the extension check.
        if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            InputStream inputStream = null;
            String documentName;
            try {
                Uri contentUri = data.getData();
                documentName = Utility.getPath(getApplicationContext(), contentUri);

                int pos;
                String fileExt = "";
                if (documentName != null) {
                    pos = documentName.lastIndexOf(".");
                    if (pos > -1) {
                        fileExt = documentName.substring(pos + 1);
                    }
                }

                if (fileExt != null && fileExt.length() > 0) {
                    DocumentType type = DocumentType.getTypeByExtension(fileExt);
                    // This path also lets doc and docx through alongside pdf, jpeg, jpg and png.
                    if (type != null && fileExt.equalsIgnoreCase("pdf") || fileExt.equalsIgnoreCase("jpeg")
                            || fileExt.equalsIgnoreCase("docx")
                            || fileExt.equalsIgnoreCase("doc")
                            || fileExt.equalsIgnoreCase("jpg")
                            || fileExt.equalsIgnoreCase("png")) {

                        if (fileExt.equalsIgnoreCase("docx")) {
                            attachmentType = "docx";
                        }

                        if (fileExt.equalsIgnoreCase("doc")) {
                            attachmentType = "doc";
                        }

                        // Images are cropped through the Uri overload with the current counter.
                        // Other files are copied to FaxDir and uploaded, as in the library-picker
                        // path above.
                        if (type.isImage()) {
                            cropImage(contentUri, fileExt, attachmentCounter);
                        } else {
                            inputStream = getContentResolver().openInputStream(data.getData());
                            ContextWrapper wrapper = new ContextWrapper(this);
                            File file = wrapper.getDir("FaxDir", Context.MODE_PRIVATE);
                            file = new File(file, "Document " + attachmentCounter + "." + fileExt);
                            OutputStream outputStream = null;
                            try {
                                outputStream = new FileOutputStream(file);
                                int read = 0;
                                byte[] bytes = new byte[1024 * 1024 * 10];
                                while ((read = inputStream.read(bytes)) > 0) {
                                    outputStream.write(bytes, 0, read);
                                }
                                outputStream.close();
                                inputStream.close();
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            } finally {
                                try {
                                    outputStream.close();
                                } catch (IOException io) {
                                    ErrorLogger.INSTANCE.reportCaughtException(io);
                                }
                            }

                            inputStream = getContentResolver().openInputStream(FileUtils.getUri(file));
                            String _path = Utility.getPath(getApplicationContext(), FileUtils.getUri(file));

                            documentName = _path.substring(_path.lastIndexOf("/") + 1);
                            readStreamAndPrepareForUpload(inputStream, documentName, type);
                            return;
                        }
                        return;
                    } else {
                        Toast.makeText(this, "File format not supported", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            } catch (FileNotFoundException e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            } catch (IOException e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        }

        if (requestCode == REQUEST_CONTACT_DETAIL && resultCode == RESULT_OK) {
            // The number from ContactSearchActivity goes through the same parsing and name lookup
            // as any other recipient.
            String number = data.getStringExtra(PHONE_NUMBER);
            createRecipientTile(number);
        }
    }

    /**
     * Decodes the image at the Uri's file path and draws it on a single page. The result is
     * written as "<name before the first dot>.pdf" in the same directory, and that path is
     * returned even when writing fails, because the IOException is only logged. For example,
     * "/x/my.scan.jpg" becomes "/x/my.pdf".
     */
    private String convertToPDF(Uri uri) {

        String filePath = FileUtils.getPath(this, uri);
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(filePath);
        PdfDocument document = new PdfDocument();

        // The page size is set in PDF points equal to the bitmap's pixel size. A 1000x1400 bitmap
        // gives a 1000x1400-point page with the image drawn unscaled at the origin.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1)
                .create();
        PdfDocument.Page page = document.startPage(pageInfo);
        page.getCanvas().drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        String fileName = FileUtils.getFileName(this, uri);
        String[] justFileName = null;
        if (fileName != null) {
            justFileName = fileName.split("\\.");
        } else justFileName = new String[]{};

        String childPath = filePath.substring(0, filePath.lastIndexOf('/') + 1);
        String path = childPath + justFileName[0] + ".pdf";
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (IOException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        // Closing releases the document's native resources; it happens after writeTo, which needs
        // the open document.
        document.close();
        return path;
    }

    private void readStreamAndPrepareForUpload(InputStream inputStream, String documentName, DocumentType type) throws IOException {
        String[] nameWithExt;
        // Reads as many bytes as available() reports, in one read call, then closes the stream.
        int avlBytes = inputStream.available();
        byte[] mFileBytes = new byte[avlBytes];
        int readBytes = inputStream.read(mFileBytes);
        inputStream.close();

        // A null name gives an empty array and the method returns without a message.
        if (documentName != null) {
            nameWithExt = documentName.split("\\.");
        } else nameWithExt = new String[]{};

        if (nameWithExt == null || nameWithExt.length <= 0) {
            return;
        }

        // The first dot-separated piece becomes the name and the second the extension, with "txt"
        // as the default. "Document 2.pdf" gives name "Document 2" and extension "pdf", and
        // "a.b.pdf" gives "a" and "b".
        String name, ext = "txt";
        name = nameWithExt[0];
        if (nameWithExt.length > 1) {
            ext = nameWithExt[1];
        }
        DocumentInfo.Builder builder = new DocumentInfo.Builder();
        // The byte length divided by 1024 is the size in KB: 51200 bytes gives 50.0. The MIME type
        // comes from MimeTypeMap for the extension.
        builder
                .documentType(type)
                .documentName(name)
                .documentName(mFileBytes.length / 1024f)
                .documentFullName(documentName)
                .documentMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));

        DocumentInfo documentInfo = builder.build();

        if (Utility.isConnectedToInternet()) {
            authAndUploadFile(documentInfo, mFileBytes);
        } else {
            Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First stage of a two-stage upload. The services API is asked for an upload_id, a url and the
     * form fields to send with the file. The response's upload id and bucket name are stored on
     * DocumentInfo before uploadFile posts the bytes.
     */
    private void authAndUploadFile(DocumentInfo documentInfo, byte[] readBytes) {
        showProgressCircularDialog("Preparing to upload...");
        AuthorizeUpload authorizeUpload = new AuthorizeUpload(NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId());

        Call<ResponseBody> call = RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_SERVICES_PHONE_COM().authorizeUpload(NetworkUtils.INSTANCE.getMapTokenForApiHeader(), authorizeUpload);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The "Preparing" dialog is dismissed on any response; uploadFile shows its own
                // dialog next.
                dismissProgressCircularDialog();
                try {

                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only a body with both upload_id and url continues. A body with "error"
                        // shows a message, and any other body does nothing further.
                        if (jsonObject.has("upload_id") && jsonObject.has("url")) {
                            String upload_id = jsonObject.optString("upload_id");
                            String bucket_name = jsonObject.optString("bucket_name");
                            Log.d(TAG, "onResponse: "+bucket_name);
                            String url = jsonObject.optString("url");
                            JSONObject fields_Json = jsonObject.optJSONObject("fields");

                            String fields = fields_Json instanceof JSONObject ? fields_Json.toString() : fields_Json.toString();
                            documentInfo.setUpload_id(upload_id);
                            documentInfo.setS3BucketName(bucket_name);

                            // The entry is added before the post finishes, so the map also counts
                            // an in-flight upload. onPostExecute removes it again if the upload
                            // fails.
                            faxAttachmentFilesMap.put(documentInfo, readBytes);
                            if (Utility.isConnectedToInternet()) {
                                uploadFile(url, fields, documentInfo, readBytes);
                            } else {
                                Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
                            }
                        } else if (jsonObject.has("error")) {
                            showMessage(getString(R.string.upload_error));
                        }
                    } else if (response.errorBody() != null) {
                        showMessage(getString(R.string.an_error_occured));
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    showMessage(e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures go to NetworkUtils; nothing is added to the map on this path.
                NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
                dismissProgressCircularDialog();
            }
        });
    }

    private void uploadFile(String url, String fields, DocumentInfo documentInfo, byte[] bytes) {
        // doInBackground runs the blocking form post and, for non-images, the blocking conversion
        // call. onPreExecute and onPostExecute run on the main thread and manage the dialog and
        // the views.
        AsyncTask<String, String, Boolean> uploadFile = new AsyncTask<String, String, Boolean>() {
            View view;

            @Override
            protected void onPreExecute() {
                showProgressCircularDialog("Uploading...");
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                if (!postToUploadUrl(strings[0], strings[1], documentInfo, bytes)) {
                    return false;
                }
                // documents other than images are converted to PDF on the server
                if (documentInfo.getDocumentType().isImage()) {
                    return true;
                }
                return convertDoc2Pdf(documentInfo, bytes);
            }

            @Override
            protected void onPostExecute(Boolean success) {
                dismissProgressCircularDialog();
                // A failed post or conversion removes the map entry that authAndUploadFile added,
                // so the attachment count and label stay accurate.
                if (success == null || !success) {
                    faxAttachmentFilesMap.remove(documentInfo);
                    showMessage("Error on uploading file.");
                    return;
                }

                // tile for the attachment; tapping it removes the attachment again
                view = new TextView(ComposeFaxActivity.this);
                setFileNameAndSize((TextView) view, documentInfo.getDocumentType(), documentInfo.getFileSize());
                view.setOnClickListener(new RemoveAttachmentListener(ComposeFaxActivity.this, documentInfo, view));
                faxImageContainer.addView(view);
                // Adds the same KB value that RemoveAttachmentListener later subtracts.
                totalFileSize += documentInfo.getFileSize();

                if (faxAttachmentFilesMap.size() > 0) {
                    attachment.setText("Attachment(" + faxAttachmentFilesMap.size() + "/4)");
                    attachment.setVisibility(View.VISIBLE);
                } else {
                    attachment.setVisibility(View.GONE);
                }
                // The counter advances only after a success, so the next copy in FaxDir gets a
                // fresh "Document <n>" name.
                ++attachmentCounter;
                rlCover.setVisibility(View.VISIBLE);

                // At four attachments the add button is hidden; RemoveAttachmentListener shows it
                // again.
                if(faxAttachmentFilesMap.size()>= 4) {
                    add_attachment.setVisibility(View.GONE);
                }else {
                    add_attachment.setVisibility(View.VISIBLE);
                }
                enableOrDisableSendButton();
            }
        };
        uploadFile.execute(url, fields);
    }

    /**
     * Sends the file to the upload url as a multipart form: the authorized fields, then the file
     * (as "file"). True when the storage accepts it (2xx).
     */
    private boolean postToUploadUrl(String url, String fields, DocumentInfo documentInfo, byte[] bytes) {
        try {
            // Builds one form-data part per field, in the JSONObject's key order, ahead of the
            // file part. The file part's header carries the full document name and the upload MIME
            // type, then comes a blank line, then the raw bytes.
            JSONObject fieldsJson = new JSONObject(fields);
            String head = "";
            for (java.util.Iterator<String> keys = fieldsJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                head = addParameterToBody(head, key, fieldsJson.optString(key));
            }
            head += twoHyphens + boundary + crlf + "Content-Disposition: form-data; name=\"file\"; filename=\""
                    + documentInfo.getDocumentFullName() + "\"" + crlf + "Content-Type: " + documentInfo.getDocumentMimeTypeForUpload() + crlf + crlf;
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                // getBytes() with no argument uses the platform default charset, which is UTF-8 on
                // Android.
                out.write(head.getBytes());
                out.write(bytes);
                // The closing delimiter is the boundary with "--" appended, preceded by a CRLF
                // that ends the file data.
                out.write((crlf + twoHyphens + boundary + twoHyphens + crlf).getBytes());
            }
            // getResponseCode completes the request and returns the status. Integer division keeps
            // only the hundreds digit, so 204 gives true and 403 gives false.
            return connection.getResponseCode() / 100 == 2;
        } catch (Exception e) {
            // Any exception, such as malformed fields JSON or an I/O error, counts as a failed
            // upload.
            ErrorLogger.INSTANCE.reportCaughtException(e);
            return false;
        }
    }

    /**
     * Makes a synchronous Retrofit call, so it must run off the main thread; uploadFile calls it
     * from doInBackground. An empty document name or bucket name returns false without calling the
     * API.
     */
    final boolean convertDoc2Pdf(DocumentInfo documentInfo, byte[] fileBytes) {
        boolean isPdf = false;
        if (documentInfo.getDocumentName().isEmpty() || documentInfo.getS3BucketName().isEmpty()) {
            return isPdf;
        }

        Call<ResponseBody> call = RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_APP_PHONE_COM().doc2Pdf(NetworkUtils.INSTANCE.getMapTokenForApiHeader(), NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId(), documentInfo.getS3BucketName(), documentInfo.getUpload_id());
        try {
            Response<ResponseBody> res = call.execute();
            isPdf = parseConvertDoc2PdfResponse(documentInfo, res, fileBytes);
        } catch (IOException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        return isPdf;
    }

    /**
     * When the body holds message.key, that key replaces upload_id, so the fax references the
     * converted file, and the entry is put again with the same bytes. A null body or a missing key
     * still returns true, keeping the original upload id. Only an exception while parsing returns
     * false.
     */
    private boolean parseConvertDoc2PdfResponse(DocumentInfo documentInfo, Response<ResponseBody> response, byte[] fileBytes) {
        try {
            if (response.body() != null) {
                JSONObject jsonObject = new JSONObject(response.body().string());
                if (jsonObject.has("message")) {
                    JSONObject _json = jsonObject.getJSONObject("message");
                    if (_json.has("key")) {
                        String key_ = _json.optString("key");
                        documentInfo.setUpload_id(key_);
                        faxAttachmentFilesMap.put(documentInfo, fileBytes);
                        Log.d(TAG, "onResponse: fax converted");
                    }
                }
            }
            return true;
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        return false;
    }

    /**
     * Formats the tile label as "<type> | <size>". Below 1024 KB the size is shown as whole KB,
     * otherwise in MB rounded to two decimals. For example, 512.7 gives "512 KB", 1536 gives "1.5
     * MB", and 2500 gives 2.4414, which rounds to "2.44 MB". The text is set in onPostExecute, and
     * doInBackground does nothing.
     */
    final void setFileNameAndSize(TextView textView, DocumentType documentType, float size) {
        new AsyncTaskCoroutine<Void, Void>() {

            @Override
            public void onPostExecute(Void value) {
                textView.setText(documentType + " | " + ((size < 1024) ? ((int) size + " KB") : ((float) Math.round(((size / 1024) * 100.0)) / 100.0 + " MB")));
            }

            @Override
            public Void doInBackground(Void... voids) {
                return null;
            }
        }.execute();
    }

    private void selectImagePopUp() {

        // A new sheet is built on every call; imageSelector keeps it from being opened twice.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);

        View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.select_file_bottom_sheet, (ViewGroup) findViewById(R.id.bottomSheetContainer));

        bottomSheetView.findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // The flag is set before each call because the permission callback for request
                // code 1007 reads it to decide which picker to reopen.
                isGalleryStorageSelected = true;
                openGallery();
            }
        });

        bottomSheetView.findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                isGalleryStorageSelected = false;
                openCamera();
            }
        });

        bottomSheetView.findViewById(R.id.files).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                isGalleryStorageSelected = false;
                selectExtFilePopUp();
            }
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Re-invoked through request code CAMERA_CODE once the camera permission is granted.
     */
    @AfterPermissionGranted(PermissionConstant.CAMERA_CODE)
    private void openCamera() {
        if(PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.CAMERA)){
            // Starts ScanActivity with selectContent 4 and the current counter. Its scanned image
            // returns under REQUEST_CODE and is converted to a PDF in onActivityResult.
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("selectContent", 4);
            intent.putExtra("file_extension", "preferenceGallery");
            intent.putExtra("attachment_counter", attachmentCounter);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.RATIONAL_CAMERA, PermissionConstant.CAMERA_CODE, Manifest.permission.CAMERA);
        }
    }

    /**
     * Only acts when the gallery option was chosen. On Android 13 (TIRAMISU) and later it needs
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and earlier versions need READ_EXTERNAL_STORAGE. A
     * missing permission is requested and the method returns, leaving the launch to a later call.
     */
    @AfterPermissionGranted(1007)
    private void openGallery() {
        if (isGalleryStorageSelected) {

            ArrayList<String> permissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                if (!PermissionsHelper.INSTANCE.checkPermission(this, permissions)) {
                    PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.PHOTO_VIDEO_LIB_RATIONAL_MESSAGE, PermissionConstant.PHOTO_VIDEO_LIB_CODE, permissions);
                    return;
                }
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!PermissionsHelper.INSTANCE.checkPermission(this, permissions)) {
                    PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.EXTERNAL_STORAGE_RATIONAL_MESSAGE, PermissionConstant.EXTERNAL_STORAGE_CODE, permissions);
                    return;
                }
            }

            try {
                // Starts ScanActivity with selectContent 5; its result also returns under
                // REQUEST_CODE.
                Intent intent = new Intent(this, ScanActivity.class);
                intent.putExtra("selectContent", 5);
                intent.putExtra("file_extension", "preference");
                intent.putExtra("attachment_counter", attachmentCounter);
                startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        }
    }

    /**
     * First decodes only the bounds, then uses the larger ceil(actual / target) ratio as
     * inSampleSize. For example, a 3000x2000 image with a 1000x1000 target gives ratios 3 and 2,
     * so 3 is used. The decoder rounds a sample size down to a power of two, so it decodes at
     * about 1500x1000.
     */
    public Bitmap ShrinkBitmap(String file, int width, int height) {

        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(file, bmpFactoryOptions);

        int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight / (float) height);
        int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth / (float) width);

        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                bmpFactoryOptions.inSampleSize = heightRatio;
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio;
            }
        }

        bmpFactoryOptions.inJustDecodeBounds = false;
        Bitmap bit = BitmapFactoryInstrumentation.decodeFile(file, bmpFactoryOptions);

        return bit;
    }

    /**
     * Decodes the whole file, and if either side exceeds 1000 pixels decodes it again downsampled.
     * The bitmap is saved through scanlibrary's getUri, then ScanActivity is opened to crop it.
     */
    private void cropImage(String fileURI, String fileExtention) {
        FileInputStream fis = null;
        Bitmap bitmap;
        try {
            fis = new FileInputStream(fileURI);
        } catch (FileNotFoundException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            return;
        }
        bitmap = BitmapFactoryInstrumentation.decodeStream(fis);
        if (bitmap.getHeight() > 1000 || bitmap.getWidth() > 1000) {
            bitmap = ShrinkBitmap(fileURI, 1000, 1000);
        }
        Uri newImageUri = com.scanlibrary.Utils.getUri(ComposeFaxActivity.this, bitmap, fileExtention, attachmentCounter);
        // The bitmap is recycled once getUri has used it; nothing reads it afterwards.
        bitmap.recycle();
        sendCropImageIntent(newImageUri, fileExtention, attachmentCounter);
    }

    /**
     * Same steps as the path overload, but the image is read through the content resolver and the
     * downsampled decode uses the file path resolved from the Uri.
     */
    private void cropImage(Uri fileURI, String fileExtention, int counter) {
        InputStream fis = null;
        Bitmap bitmap;
        try {
            fis = getContentResolver().openInputStream(fileURI);
        } catch (FileNotFoundException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            return;
        }
        bitmap = BitmapFactoryInstrumentation.decodeStream(fis);
        if (bitmap.getHeight() > 1000 || bitmap.getWidth() > 1000) {
            bitmap = ShrinkBitmap(FileUtils.getPath(this, fileURI), 1000, 1000);
        }
        Uri newImageUri = com.scanlibrary.Utils.getUri(ComposeFaxActivity.this, bitmap, fileExtention, counter);
        bitmap.recycle();
        sendCropImageIntent(newImageUri, fileExtention, counter);
    }

    /**
     * selectContent 6 carries the image Uri as a string under "image path uri". The cropped result
     * comes back under REQUEST_CODE and is turned into a PDF.
     */
    private void sendCropImageIntent(Uri fileURI, String fileExtension, int counter) {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("selectContent", 6);
        intent.putExtra("image path uri", fileURI.toString());
        intent.putExtra("file_extension", fileExtension);
        intent.putExtra("attachment_counter", counter);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * An inSampleSize of 3 is rounded down to 2 by the decoder, so a 4000x3000 image decodes at
     * 2000x1500. The bitmap is then rotated by the angle scanlibrary reads for the Uri.
     */
    private Bitmap getBitmap(Uri selectedimg) throws IOException {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 3;
        final float rotation = com.scanlibrary.Utility.getRotation(selectedimg, this);
        AssetFileDescriptor fileDescriptor = null;
        fileDescriptor = getContentResolver().openAssetFileDescriptor(selectedimg, "r");
        bitmap = BitmapFactoryInstrumentation.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
        return com.scanlibrary.Utility.createRotatedBitmap(bitmap, rotation);
    }

    /**
     * Only acts when the gallery option was not chosen, and uses the same permission rules as
     * openGallery.
     */
    @AfterPermissionGranted(1007)
    private void selectExtFilePopUp() {
        if (!isGalleryStorageSelected) {

            ArrayList<String> permissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                if (!PermissionsHelper.INSTANCE.checkPermission(this, permissions)) {
                    PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.PHOTO_VIDEO_LIB_RATIONAL_MESSAGE, PermissionConstant.PHOTO_VIDEO_LIB_CODE, permissions);
                    return;
                }
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!PermissionsHelper.INSTANCE.checkPermission(this, permissions)) {
                    PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.EXTERNAL_STORAGE_RATIONAL_MESSAGE, PermissionConstant.EXTERNAL_STORAGE_CODE, permissions);
                    return;
                }
            }

            try {
                // Lets any app that returns content pick a file of any type. The extension checks
                // in onActivityResult decide what is accepted.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                Intent destIntent = Intent.createChooser(intent, "Choose a file");
                destIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(destIntent, REQUEST_CODE_PICK_FILE);
            } catch (ActivityNotFoundException ex) {
                // Used only when no activity can handle the chooser. It lists files matching pdf,
                // jpeg, jpg or png, case-insensitively, and returns under
                // REQUEST_CODE_PICK_FILE_LIB.
                new MaterialFilePicker()
                        .withActivity(this)
                        .withRequestCode(REQUEST_CODE_PICK_FILE_LIB)
                        .withFilter(Pattern.compile(".*\\.(pdf|jpeg|jpg|png)$", Pattern.CASE_INSENSITIVE)) // Filtering files and directories by file name using regexp
                        .withFilterDirectories(true) // Set directories filterable
                        .withHiddenFiles(true) // Show hidden files and folders
                        .start();
            }
        }
    }

    private void sendFaxRequest() {

        // The first recipient tile's text is used when tiles exist, otherwise the tag that sendFax
        // normalized.
        String to_txt = (llRecipents.getChildCount() == 0 ? etFaxDid.getTag().toString() : ((TextView) llRecipents.getChildAt(0)).getText().toString());

        //Outbound Caller ID
        String outboundNumberStr = SharedPreferenceData.getInSharedPreference("outbound_caller_id_fax");

        if (outboundNumberStr.isEmpty()) {
            outboundNumberStr = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
        }

        // stripSeparators removes formatting, so "(555) 123-4567" becomes "5551234567".
        String fax_identifier_txt = PhoneNumberUtils.stripSeparators(outboundNumberStr);
        String sender_name = SharedPreferenceData.getInSharedPreference("name");
        // A raw List holds both Media entries, one per attachment upload id in HashMap order, and
        // the memo's MediaExtension, which is added last.
        List medias = new ArrayList<>();
        for (DocumentInfo doc : faxAttachmentFilesMap.keySet()) {
            medias.add(new Media(doc.getUpload_id()));
        }

        String memo = etMemo.getText().toString().trim();

        if (!memo.isEmpty()) {
            // Base64.DEFAULT wraps its output with line breaks; getBytes() uses UTF-8, the Android
            // default charset.
            medias.add(new MediaExtension(Base64.encodeToString(memo.getBytes(), Base64.DEFAULT), "text/plain"));
        }

        final ComposeFaxModel composeFaxModel = new ComposeFaxModel(to_txt,
                NetworkUtils.INSTANCE.getAccountId(),
                NetworkUtils.INSTANCE.getExtensionId(),
                mQualityType,
                fax_identifier_txt,
                sender_name,
                medias);

        Call<ResponseBody> call = RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_SERVICES_PHONE_COM().composeFax(NetworkUtils.INSTANCE.getMapTokenForApiHeader(), composeFaxModel);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgressCircularDialog();
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        // A "uuid" in the body means the fax was accepted, and the screen finishes
                        // with RESULT_OK. Error bodies and exceptions post a FaxResponse that
                        // onEvent shows as a toast.
                        if (jsonObject.has("uuid")) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (jsonObject.has("error")) {
                            EventBus.getDefault().post(new FaxResponse(getString(R.string.fax_error), null));
                        }
                    } else if (response.errorBody() != null) {
                        ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);
                        // The most specific message is preferred: the error details message, then
                        // the error description, then a generic string.
                        if (apiError != null && apiError.getErrorDetails() != null && Utils.isValidString(apiError.getErrorDetails().getMessage())) {
                            EventBus.getDefault().post(new FaxResponse(apiError.getErrorDetails().getMessage(), null));
                        } else if (apiError != null && apiError.getErrorDescription() != null) {
                            EventBus.getDefault().post(new FaxResponse(apiError.getErrorDescription(), null));
                        } else {
                            EventBus.getDefault().post(new FaxResponse(getString(R.string.an_error_occured), null));
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                    EventBus.getDefault().post(new FaxResponse(e.getLocalizedMessage(), null));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
                dismissProgressCircularDialog();
            }
        });
    }

    /**
     * Appends one form-data part. Key "key" with value "abc" adds
     * "--<boundary>\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\nabc\r\n".
     */
    final String addParameterToBody(final String postBody, final String key, final String value) {
        String temp = (postBody + twoHyphens + boundary + crlf);
        temp = temp + ("Content-Disposition: form-data; name=\"" + key + "\"" + crlf + crlf);
        return (temp + value + crlf);
    }

    /**
     * super is not called, so Back never closes the screen without the confirmation; only OK
     * finishes it, with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.AlertDialogTheme);
        builder.setMessage("Are you sure you want to discard the composed fax?")
                .setTitle("Alert")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.alert_dialog_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                setResult(RESULT_CANCELED, intent);
                                finish();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.alert_dialog_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Delegates to PermissionsSupportActivity with no extra handling.
        super.onRationaleDenied(requestCode);
    }
}
