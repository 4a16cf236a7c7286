/*
 * Wraps each subclass's screen in a shared layout that has a toolbar and an end-side navigation
 * drawer. The drawer is filled with account details, an extension picker and menu rows, and the
 * class also runs the whole logout sequence. Every setContentView overload ends in the
 * three-argument one, which inflates activity_base, puts the subclass view into home_container,
 * binds the drawer views, and then loads data from preferences and from the local database. State
 * shared between methods sits in fields (userInfo, the spinner adapter, the progress dialog) and
 * in SharedPreferenceData. Logout runs as a chain: a server logout call, a messaging
 * unregistration, a background database wipe, then a preference reset, SIP/VoIP teardown and a
 * fresh task at the login screen.
 */
package com.torteren.app.Extra;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Adapter.NavigationDropDownAdapter;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Network.ServerCommunication;
import com.torteren.app.Network.VoipRequest;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.UI.Fax.FaxActivity;
import com.torteren.app.UI.Settings.BlockedListActivity;
import com.torteren.app.UI.Settings.NewSettingsActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.UI.activities.WebViewActivity;
import com.torteren.app.UI.oauthlogin.LoginActivityOAuth;
import com.torteren.app.UI.oauthlogin.models.Extension;
import com.torteren.app.UI.oauthlogin.models.UserInfo;
import com.torteren.app.events.Events;
import com.torteren.app.gcm.GcmIntentService;
import com.torteren.app.help.HelpActivity;
import com.torteren.app.helpers.GatewayCallPushHandler;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.sip.SipServiceCommand;
import com.torteren.app.upload.DialogBottomSheet;
import com.torteren.app.upload.ResultCallBackFragment;
import com.torteren.app.utils.BadgeCountHelper;
import com.torteren.app.utils.BusProvider;
import com.torteren.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Subclasses must call setContentView after super.onCreate. Until then mDrawerLayout and
 * mDrawerToggle are null, yet onPostCreate, onBackPressed and onConfigurationChanged dereference
 * them. ResultCallBackFragment is implemented so the profile-picture bottom sheet can report start
 * and completion back to this activity.
 */
public class BaseActivity extends PermissionsSupportActivity implements ResultCallBackFragment {

    protected ActionBarDrawerToggle mDrawerToggle;
    public DrawerLayout mDrawerLayout;
    private Toolbar mActionBarToolbar;
    /**
     * The subclass's own root view as passed to setContentView; the drawer listener uses it to
     * hide the soft keyboard when the drawer opens.
     */
    protected View mContentView = null;
    private FrameLayout mMainContent;
    private TextView mExtensionTxt, mAccountNumberTxt;
    private TextView mShortName;
    private TextView toolbar_contact_shortname;
    protected NavigationView navView;
    private ProgressDialog mProgressDialog;
    /**
     * Always this activity, set in onCreate; it is used for intents and dialogs and for the
     * instanceof ContactsActivity checks that notify that subclass of changes.
     */
    private Context mContext;
    /**
     * True only in the 2000 ms after a first back press; a second press inside that window
     * finishes the activity.
     */
    protected boolean doubleBackToExitPressedOnce = false;
    private RoundedImageView mProfileImage;
    private RoundedImageView toolbar_profile_img;
    private TextView txt_version;
    private ConstraintLayout fax_ll;
    private ConstraintLayout blocked_number_ll;
    private ConstraintLayout help_ll;
    private ConstraintLayout privacy_ll;
    private ConstraintLayout settings_ll;
    private ConstraintLayout logout_ll;
    private ConstraintLayout configure_ll;
    private static final String TAG = "BaseActivity";

    private ImageView backButton;
    private NavigationDropDownAdapter navigationDropDownAdapter;
    private AppCompatSpinner spinner;
    /**
     * Written on a background thread by getUserInfoAndSetData and read on the main thread by the
     * spinner listener; it stays null until that database query completes.
     */
    private UserInfo userInfo;
    private ImageView editProfileImageButton;
    private RelativeLayout rlProfilelayout;
    /**
     * Set to this activity in onCreate and passed to DialogBottomSheet, so the sheet's start and
     * onResult callbacks land in this class.
     */
    private ResultCallBackFragment resultCallBackFragment;

    private FrameLayout progressLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        Utility.exportDatabse(BaseActivity.this);
        resultCallBackFragment = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout parameters of the resource's root, which
        // is why the next overload supplies MATCH_PARENT for both dimensions.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Replaces the activity content with the shared base layout; the subclass view only
        // becomes visible once it is added to home_container below.
        super.setContentView(R.layout.activity_base);

        navView = (NavigationView) findViewById(R.id.nav_view);
        progressLayout = findViewById(R.id.progress_layout);
        // A null tint list keeps each menu icon's own colours instead of the default tint.
        navView.setItemIconTintList(null);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMainContent = (FrameLayout) findViewById(R.id.home_container);
        mContentView = view;
        mMainContent.addView(view);
        mActionBarToolbar = (Toolbar) findViewById(R.id.actionbar_toolbar);
       // No navigation icon is shown; together with the disabled drawer indicator, the drawer
       // opens by tapping rlProfilelayout or by swiping from the end edge.
       mActionBarToolbar.setNavigationIcon(null);
        rlProfilelayout = mActionBarToolbar.findViewById(R.id.rlProfilelayout);
        toolbar_profile_img = mActionBarToolbar.findViewById(R.id.toolbar_profile_img);
        toolbar_contact_shortname = mActionBarToolbar.findViewById(R.id.toolbar_contact_shortname);
        mProfileImage = navView.findViewById(R.id.profile_image);
        mShortName = navView.findViewById(R.id.contact_shortname);
        mAccountNumberTxt = navView.findViewById(R.id.txtAccountNumber);
        editProfileImageButton = navView.findViewById(R.id.edit_profile_img_button);
        mExtensionTxt = navView.findViewById(R.id.txtExtensionName);
        spinner = navView.findViewById(R.id.spinnerExtList);
        txt_version = navView.findViewById(R.id.txt_version);
        fax_ll = navView.findViewById(R.id.fax_ll);
        blocked_number_ll = navView.findViewById(R.id.blocked_number_ll);
        help_ll = navView.findViewById(R.id.help_ll);
        privacy_ll = navView.findViewById(R.id.privacy_ll);
        settings_ll = navView.findViewById(R.id.settings_ll);
        logout_ll = navView.findViewById(R.id.logout_ll);
        configure_ll = navView.findViewById(R.id.configure_ll);
        backButton = navView.findViewById(R.id.backButton);

        // Must come after the findViewById block because it writes to txt_version.
        setVersionName();
        // getSupportActionBar only returns a bar after this call; the title is hidden because the
        // toolbar layout shows its own profile views instead.
        setSupportActionBar(mActionBarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Needs mDrawerLayout and mActionBarToolbar bound; onPostCreate and onConfigurationChanged
        // later use the toggle created here.
        setUpDrawer();

        rlProfilelayout.setOnClickListener(v -> {
                openNavViewSuper();
        });

        profileChangeClick();

        String strPath = SharedPreferenceData.getInSharedPreference("image");
        String localPath = strPath.replace("file1://", "");
        Bitmap originBitmap = Utility.getBitmapFromPath(localPath);
        if (originBitmap != null) {
            Bitmap contactBitmap = Utility.getCircularBitmap(originBitmap);
            mProfileImage.setImageBitmap(contactBitmap);
        }

        // setAccountInfo and updatePic may overwrite mProfileImage with the PROFILE_PIC URL
        // through Picasso, so that remote picture takes over from the local bitmap set just above.
        setAccountInfo();
        updatePic();
        // Runs asynchronously, so the extension spinner appears only after the database read
        // returns.
        getUserInfoAndSetData();
        setClickListeners();
    }

    /**
     * The drawer is attached at GravityCompat.END, so every open, close and state check in this
     * class uses END.
     */
    protected void openNavViewSuper() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    protected void closeNavViewSuper() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Each drawer row opens its own screen; the back button inside the drawer only closes it.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(view -> {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        });

        fax_ll.setOnClickListener(view -> {
            Intent faxIntent = new Intent(mContext, FaxActivity.class);
            startActivity(faxIntent);
        });

        blocked_number_ll.setOnClickListener(view -> {
            Intent blockedIntent = new Intent(mContext, BlockedListActivity.class);
            startActivity(blockedIntent);
        });
        help_ll.setOnClickListener(view -> {
            Intent helpIntent = new Intent(mContext, HelpActivity.class);
            startActivity(helpIntent);
        });
        privacy_ll.setOnClickListener(view -> {
            String url = getString(R.string.privacy_policy_link);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            // The privacy link is opened in a Custom Tab, using a URL taken from string resources.
            customTabsIntent.launchUrl(BaseActivity.this, Uri.parse(url));
        });

        settings_ll.setOnClickListener(view -> {
            Intent helpIntent = new Intent(mContext, NewSettingsActivity.class);
            startActivity(helpIntent);
        });
        logout_ll.setOnClickListener(view -> {
            // Logout begins with a server call, so it is only offered while connected; otherwise a
            // toast is shown and nothing changes.
            if (Utility.isConnectedToInternet()) {
                showLogoutAlertDialog();
            } else {
                Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
            }
        });
        configure_ll.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("screen_title", mContext.getString(R.string.configure_drawer_item));
            intent.putExtra("loading_url", ServerCommunication.getConfigureUrl());
            // WebViewActivity receives the screen title and the URL to load as extras; the
            // animation slides the new screen in from the right while the current one holds still.
            startActivity(intent, ActivityOptions.makeCustomAnimation(mContext, R.anim.pull_in_from_right, R.anim.hold).toBundle());
        });
    }

    private void setUpDrawer() {
        // An anonymous toggle subclass is used only to hook the settled-open and settled-closed
        // callbacks.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mActionBarToolbar, R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Utility.showLog(TAG, "onDrawerOpened");
                // Hides the keyboard using the subclass content view so the drawer is not covered
                // by the soft keyboard.
                Utility.hideKeyboard(mContentView);
                // Rebuilds the options menu; onCreateOptionsMenu here adds no items, so only
                // subclasses that override it see any effect.
                invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                Utility.showLog(TAG, "onDrawerClosed");
                invalidateOptionsMenu();
            }
        };

        // With the indicator off, the toggle draws no hamburger icon, but it still serves as the
        // drawer listener registered on the next line.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // syncState is called here, after restore, so the toggle matches whether the drawer was
        // open before recreation.
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }


    @Override
    public void onBackPressed() {
        // An open drawer takes priority and is closed first. Otherwise, a press at t=0 shows the
        // toast and sets the flag; a press at t=1.5 s finishes the activity; a press at t=2.5 s,
        // after the reset, shows the toast again.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
            return;
        }
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // The no-argument Handler uses the current thread's looper, so the flag reset runs on the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Let the drawer toggle react to the configuration change
        mDrawerToggle.onConfigurationChanged(new Configuration());
    }


     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
         // Returning true shows an options menu, but nothing is inflated into it here.
         return true;
     }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // Reached only when the toggle did not consume the item.
        return super.onOptionsItemSelected(item);
    }

    public Toolbar getToolbar() {
        return mActionBarToolbar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only one dialog exists at a time: while mProgressDialog is non-null, later calls are
     * ignored, including their message. An invalid message falls back to "Updating contacts...".
     * The dialog cannot be cancelled, so callers must call dissmissProgressDialog.
     */
    public void showProgressDialog(String string, Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
            if (!Utility.validateString(string)) string = "Updating contacts...";
            mProgressDialog.setMessage(string);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    /**
     * The field is cleared only when the dialog is currently showing, which is what allows
     * showProgressDialog to create a new one afterwards.
     */
    public void dissmissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Handler for ScreenUpdate events; any non-null event refreshes the drawer and toolbar account
     * views.
     */
    public void onEvent(Events.ScreenUpdate screenUpdate) {
        if (screenUpdate != null)
        setAccountInfo();
    }

    /**
     * An empty PROFILE_PIC keeps whatever the local bitmap step set. Otherwise Picasso loads the
     * URI and shows the app logo both while loading and if loading fails.
     */
    private void updatePic() {
        String profPic = SharedPreferenceData.getInSharedPreference("PROFILE_PIC");
        if (!profPic.isEmpty()) {
            Uri uri = Uri.parse(profPic);
            Picasso.get()
                    .load(uri)
                    .placeholder(R.drawable.navigation_logo_icon)
                    .error(R.drawable.navigation_logo_icon)
                    .into(mProfileImage);
        }
    }

    protected void setAccountInfo() {
        // Wrapped in runOnUiThread so it can be called from bus events or callbacks on any thread
        // while the view changes still run on the main thread.
        BaseActivity.this.runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                String display_name = SharedPreferenceData.getInSharedPreference("name");

                String profPic = SharedPreferenceData.getInSharedPreference("PROFILE_PIC");
                // A profile picture URL takes precedence over initials in both the drawer and the
                // toolbar. When there is neither a picture nor a valid name, visibility is left as
                // it was.
                if (!profPic.isEmpty()) {
                    Uri uri = Uri.parse(profPic);
                    Picasso.get()
                            .load(uri)
                            .placeholder(R.drawable.navigation_logo_icon)
                            .error(R.drawable.navigation_logo_icon)
                            .into(mProfileImage);
                    mProfileImage.setVisibility(View.VISIBLE);
                    mShortName.setVisibility(View.GONE);
                    Picasso.get()
                            .load(uri)
                            .placeholder(R.drawable.navigation_logo_icon)
                            .error(R.drawable.navigation_logo_icon)
                            .into(toolbar_profile_img);
                    toolbar_profile_img.setVisibility(View.VISIBLE);
                    toolbar_contact_shortname.setVisibility(View.GONE);
                } else if (Utils.isValidString(display_name)) {
                    if (Utils.isValidString(display_name)) {
                        mShortName.setText(Utility.getPlaceHolderText(display_name));
                        toolbar_contact_shortname.setText(Utility.getPlaceHolderText(display_name));
                    } else {
                        mShortName.setText("");
                        toolbar_contact_shortname.setText("");
                    }
                    mProfileImage.setVisibility(View.GONE);
                    mShortName.setVisibility(View.VISIBLE);

                    toolbar_profile_img.setVisibility(View.GONE);
                    toolbar_contact_shortname.setVisibility(View.VISIBLE);
                }

                String callerId = SharedPreferenceData.getInSharedPreference("outbound_caller_id");
                // A caller id equal to "private number", ignoring case, is shown as "Private
                // Caller ID"; any other value goes through the international phone formatter.
                String num = ("private number".equalsIgnoreCase(callerId)) ? "Private Caller ID" : Utility.formatInternationalPhoneNumber(callerId);
                mAccountNumberTxt.setText(num);

                // Combines the stored extension and the display name, so extension "101" with name
                // "Front Desk" shows "101: Front Desk".
                String name = SharedPreferenceData.getInSharedPreference("extension") + ": " + display_name;
                mExtensionTxt.setText(name);
                mExtensionTxt.setVisibility(View.VISIBLE);

                // Checked again on every refresh, so the edit-profile button appears once a user
                // id exists in the database.
                checkNxtUser();

            }
        });
    }

    private void setVersionName() {


        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Combines the version name and code, so name "1.2" with code 34 shows "Version
            // 1.2(34)"; if the package lookup fails, the error is reported and the text is left
            // blank.
            versionName = String.format("%s(%s)", packageInfo.versionName, packageInfo.versionCode);
            txt_version.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            txt_version.setText("");
        }

    }

    private void getUserInfoAndSetData() {


        new AsyncTaskCoroutine<Void, Void>() {

            @SuppressLint("SetTextI18n")
            @Override
            public Void doInBackground(Void... voids) {
                // The Room query runs off the main thread; the result is kept in the field so that
                // onPostExecute and the spinner listener can read it later.
                userInfo = MMSDatabase.getInstance(mContext).userInfoDao().getUserInfo();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {

                // The spinner is shown only when the user has two or more extensions; with null,
                // zero or one extension it is hidden.
                if (userInfo != null && userInfo.getExtensions() != null && userInfo.getExtensions().size() > 1) {

                    // Inside this branch the list always has at least two entries, so the
                    // configure row's visibility depends only on whether the user id is a valid
                    // string.
                    if (userInfo != null && !Utils.isValidString(userInfo.getUserId())) {
                        configure_ll.setVisibility(View.GONE);
                    } else if (userInfo != null && userInfo.getExtensions() != null && userInfo.getExtensions().size() > 0) {
                        configure_ll.setVisibility(View.VISIBLE);
                    } else {
                        configure_ll.setVisibility(View.GONE);
                    }

                    navigationDropDownAdapter = new NavigationDropDownAdapter(mContext, userInfo.getExtensions());

                    // The stored extension number and id are both compared as strings with each
                    // entry, and the first match is selected. For example, stored "102" and "55"
                    // against the list [101/54, 102/55] gives index 1; with no match, index 0 is
                    // used.
                    String strExt = SharedPreferenceData.getExistingExtension();

                    String strExtId = SharedPreferenceData.getExistingExtensionId();
                    int selectedExtIndex = 0;
                    for (int i = 0; i < userInfo.getExtensions().size(); i++) {

                        try {
                            Extension extension = userInfo.getExtensions().get(i);
                            if (strExt.equals(String.valueOf(extension.getExtension())) &&
                                    strExtId.equals(String.valueOf(extension.getExtensionId()))) {
                                selectedExtIndex = i;
                                break;
                            }
                        } catch (Exception e) {
                            // An exception on one entry is reported and the search moves on to the
                            // next entry.
                            ErrorLogger.INSTANCE.reportCaughtException(e);
                        }
                    }

                    navigationDropDownAdapter.getExistingExtension();
                    spinner.setAdapter(navigationDropDownAdapter);
                    spinner.setVisibility(View.VISIBLE);
                    // Passing false selects the stored extension without animation; the listener
                    // is attached only afterwards.
                    spinner.setSelection(selectedExtIndex, false);
                    setSpinnerItemClickListener();
                } else {
                    spinner.setVisibility(View.GONE);
                }
            }
        }.execute();

    }

    private void setSpinnerItemClickListener() {
        // A selection makes the chosen extension current: it saves the extension, takes the
        // outbound caller id from it, and blanks the messaging and fax caller ids. It then
        // refreshes the drawer and notifies ContactsActivity.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (userInfo != null && userInfo.getExtensions() != null && userInfo.getExtensions().size() > 1) {

                    // position indexes the same list the adapter was built from, so both come from
                    // userInfo.getExtensions().
                    SharedPreferenceData.saveSelectedExtension(userInfo.getExtensions().get(position));
                    SharedPreferenceData.putInSharedPreference("outbound_caller_id", userInfo.getExtensions().get(position).getCallerId());
                    SharedPreferenceData.putInSharedPreference("messagecallerid", "");
                    SharedPreferenceData.putInSharedPreference("outbound_caller_id_fax", "");

                    setAccountInfo(); // Called to update the account detail in Nav drawer
                    if (navigationDropDownAdapter != null)
                        navigationDropDownAdapter.getExistingExtension();

                    // mContext is this activity, so this check only passes when the running
                    // subclass is ContactsActivity.
                    if (mContext instanceof ContactsActivity)
                        ((ContactsActivity) mContext).onExtensionChange();

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void showLogoutAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        // The confirmation can be dismissed by tapping outside; only the positive button starts
        // the logout sequence.
        builder.setCancelable(true)
                .setMessage(getString(R.string.logout_msg))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> logoutFromApp())
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }

    private void logoutFromApp() {
        // The logout request carries the API token headers; a non-cancelable progress dialog is
        // shown before the call is queued.
        Call<ResponseBody> call = RetrofitInstance.INSTANCE.getGetApiInterface().logout(NetworkUtils.INSTANCE.getMapTokenForApiHeader());

        ProgressDialog mLogoutProgressDialog = new ProgressDialog(mContext, R.style.ProgressDialogStyle);
        mLogoutProgressDialog.setMessage("Logging out...");
        mLogoutProgressDialog.setCancelable(false);
        mLogoutProgressDialog.setCanceledOnTouchOutside(false);
        mLogoutProgressDialog.show();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The dialog is dismissed first in both callbacks, so it never stays on screen
                // whatever the outcome.
                mLogoutProgressDialog.dismiss();
                try {
                    if (response.body() != null) {
                        // The success body is parsed as JSON. The messaging unregistration is sent
                        // before parseResponseAndLogoutUser, while the preferences it reads still
                        // hold the account ids and token.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        unRegisterMessages();
                        parseResponseAndLogoutUser(jsonObject);
                    } else if (response.errorBody() != null) {
                        ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);
                        if (apiError != null && apiError.getErrorDescription() != null) {
                            // A missing or expired access token is treated like a successful
                            // logout: a synthetic {"success":true} lets the local wipe proceed.
                            // The message is looked for first in the error description and then in
                            // the error details; any other message is shown as a toast.
                            if (apiError.getErrorDescription().equals("Access token was not found or has expired")) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("success", true);
                                parseResponseAndLogoutUser(jsonObject);
                            } else {
                                Toast.makeText(mContext, apiError.getErrorDescription(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (apiError != null && apiError.getErrorDetails() != null && Utils.isValidString(apiError.getErrorDetails().getMessage())) {
                            if (apiError.getErrorDetails().getMessage().equals("Access token was not found or has expired")) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("success", true);
                                parseResponseAndLogoutUser(jsonObject);
                            } else {
                                Toast.makeText(mContext, apiError.getErrorDetails().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    // Failures in reading or parsing the body are reported, and their message is
                    // shown to the user.
                    ErrorLogger.INSTANCE.reportCaughtException(ex);
                    Toast.makeText(mContext, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                mLogoutProgressDialog.dismiss();
                // On a transport failure no local state is cleared, so the user stays logged in.
                NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
            }
        });
    }

    private void unRegisterMessages() {
        // The request body holds the account id, the extension id and the current device token;
        // the bearer header uses the stored ACCESS_TOKEN. The result is only logged, whatever it
        // is.
        JsonObject jsonObjectToPassRequest = new JsonObject();
        jsonObjectToPassRequest.addProperty("account_id", SharedPreferenceData.getInSharedPreference("voipid"));
        jsonObjectToPassRequest.addProperty("extension_id", SharedPreferenceData.getInSharedPreference("voipphoneid"));
        jsonObjectToPassRequest.addProperty("device_token", GcmIntentService.getDeviceFirebaseToken());

        Call<ResponseBody> call = RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_SERVICES_PHONE_COM().unRegisterMessaging(
                jsonObjectToPassRequest,
                "Bearer " + SharedPreferenceData.getInSharedPreference("ACCESS_TOKEN")
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Timber.tag("messaging").d("UnRegisterDeviceForMessagingNotifications response --> Success");
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Timber.tag("messaging").d("UnRegisterDeviceForMessagingNotifications response --> Failed");
            }
        });
    }

    private void parseResponseAndLogoutUser(JSONObject jsonObject) {
        try {
            // Acts only when the key "success" is present: true starts the wipe, false shows a
            // toast, and a missing key does nothing.
            if (jsonObject.has("success")) {
                if (jsonObject.optBoolean("success")) {

                    new AsyncTaskCoroutine<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... params) {
                            try {
                                // Contact deletion is attempted only when contact permissions are
                                // granted. Any error here is reported, and onPostExecute still
                                // runs, so logout continues.
                                if (GatewayCallPushHandler.getInstance(mContext).isReadAndWriteContactsPermissionsGranted()) {
                                    GatewayCallPushHandler.getInstance(mContext).deleteContact();
                                }
                                MMSDatabase.Companion.getInstance(PhoneApplication.getInstance().getApplicationContext()).clearAllTables();
                            } catch (Exception e) {
                                ErrorLogger.INSTANCE.reportCaughtException(e);
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Void result) {


                            // Both calls read preferences (SIP_ACCOUNT_ID and token), so they must
                            // run before clearPrefs. unregisterVoip builds its parameters right
                            // away, which captures the token before the wipe.
                            endServiceCall();
                            unregisterVoip();
                            Utility.showLog(TAG, "Logging out");
                            // Resets the app badge count to 0.
                            BadgeCountHelper.refreshBadgeCount(mContext, 0);
                            SharedPreferenceData.putInSharedPreference("token", "");
                            SharedPreferenceData.putInSharedPreference("pass", "");
                            // These three values are read before the full clear and written back
                            // after it, so the extension, the number and my_caller_id survive
                            // logout even though my_caller_id is also removed by name below.
                            String extension = SharedPreferenceData.getInSharedPreference("extension");
                            String number = SharedPreferenceData.getInSharedPreference("number");
                            String caller_id = SharedPreferenceData.getInSharedPreference("my_caller_id");

                            SharedPreferenceData.clearPrefs();
                            // Re-created right after the full clear so the notification preview
                            // setting starts out enabled.
                            SharedPreferenceData.putInSharedPreference("SHOW_NOTIFICATION_PREVIEW", true);

                            SharedPreferenceData.clearPrefs("delete");
                            SharedPreferenceData.clearPrefs("isvoipenabled");
                            SharedPreferenceData.clearPrefs("my_caller_id");
                            SharedPreferenceData.clearPrefs("PUSH_NOTIFICATION_REGISTERATION");
                            SharedPreferenceData.clearPrefs("CALL_ROUTE_CREATED");
                            SharedPreferenceData.clearPrefs("CALL_ROUTE_SET");
                            SharedPreferenceData.clearPrefs("PROFILE_PIC");

                            PhoneApplication.setNumberOrEmail("");
                            PhoneApplication.setNumberForVerification("");
                            Intent goToSignin = new Intent(mContext, LoginActivityOAuth.class);
                            SharedPreferenceData.putInSharedPreference("extension", extension);
                            SharedPreferenceData.putInSharedPreference("number", number);
                            SharedPreferenceData.putInSharedPreference("my_caller_id", caller_id);
                            SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                            // Removes every notification this app has posted, so none remain after
                            // logout.
                            NotificationManagerCompat.from(mContext).cancelAll();

                            // NEW_TASK together with CLEAR_TASK removes the whole back stack,
                            // leaving the login screen as the only activity.
                            goToSignin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            goToSignin.putExtra("wait", true);
                            DbAdapter mDb = new DbAdapter(mContext);
                            // A second local database, besides the Room tables cleared in the
                            // background, is truncated before the navigation.
                            mDb.truncateDb();
                            startActivity(goToSignin);
                        }
                    }.execute();

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception ex) {
            ErrorLogger.INSTANCE.reportCaughtException(ex);
        }

    }

    private void endServiceCall() {
        // Stops the SIP service for the account id still held in preferences (none was set without VoIP).
        String accountId = SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID");
        if (!accountId.isEmpty()) SipServiceCommand.stopService(mContext, accountId);
    }



    private void unregisterVoip() {
        // Records the result in CALL_TYPE_VOIP_REGISTER: "0" on success, which also stops the SIP
        // service again, and "1" on error.
        new VoipRequest().unregisterVoipForIncoming(getRequestParam(), new VoipRequest.IncomingCallRegisterListener() {
            @Override
            public void success() {
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(0));
                endServiceCall();
            }

            @Override
            public void error(String value) {
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(1));
            }
        });
    }

    private HashMap<String, String> getRequestParam() {
        // The parameters are the stored token, the current Firebase instance token as voip_token,
        // a fixed appVersion string, the platform "android" and debug "0".
        HashMap<String, String> header = new HashMap<>();
        header.put("token", SharedPreferenceData.getInSharedPreference("token"));
        header.put("voip_token", FirebaseInstanceId.getInstance().getToken());
        header.put("appVersion", "27.1.7");
        header.put("device", "android");
        header.put("debug", "0");
        return header;
    }

    public void showHideProgress(Boolean isShow) {
    }

    @SuppressLint("CheckResult")
    private void checkNxtUser() {

        // The edit-profile button is revealed only when the database user has a valid user id; the
        // trimmed id is stored as the button's tag. The Userid field belongs to this task object
        // and is written in the background, then read in onPostExecute.
        new AsyncTaskCoroutine<Void, Boolean>() {
            String Userid = "";

            @Override
            public Boolean doInBackground(Void... voids) {
                UserInfo userInfo = MMSDatabase.getInstance(mContext).userInfoDao().getUserInfo();
                if (userInfo != null) {
                    if (userInfo.getUserId() != null) {
                        Userid = userInfo.getUserId().trim();
                        // Validity is checked on the untrimmed id, while the tag receives the
                        // trimmed one.
                        return Utils.isValidString(userInfo.getUserId());

                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void onPostExecute(Boolean isnxt) {
                // The null check guards the unboxing of the Boolean result.
                if (isnxt!=null && isnxt) {
                    editProfileImageButton.setTag(Userid);
                    editProfileImageButton.setVisibility(View.VISIBLE);
                }

            }
        }.execute();


    }

    private void profileChangeClick() {
        // Reads the user id from the button's tag. checkNxtUser sets that tag in the same step
        // that makes the button visible, so a visible button always has one.
        editProfileImageButton.setOnClickListener(v -> {
            DialogBottomSheet dialogBottomSheet = new DialogBottomSheet(resultCallBackFragment);
            Bundle bundle = new Bundle();
            bundle.putString("UserId", editProfileImageButton.getTag().toString());
            dialogBottomSheet.setArguments(bundle);
            dialogBottomSheet.show(getSupportFragmentManager(), "DialogBottomSheet");
        });



    }

    @Override
    public void start() {
        // Called by the bottom sheet when an upload begins; showHideProgress is an overridable
        // hook that has no body in this class.
        showHideProgress(true);
    }

    @Override
    public void onResult() {
        // After a profile change, the drawer and toolbar are refreshed, a ScreenUpdate is posted
        // on the bus for other listeners, and ContactsActivity is told to reload.
        setAccountInfo();
        showHideProgress(false);
        BusProvider.getInstance().send(new Events.ScreenUpdate());
        if (mContext instanceof ContactsActivity)
            ((ContactsActivity)mContext).onExtensionChange();

    }
}
