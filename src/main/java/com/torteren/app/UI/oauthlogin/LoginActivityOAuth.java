/*
 * Runs OAuth sign-in inside a WebView and turns the resulting access token into a configured
 * calling session. The WebViewClient catches the redirect that carries the token, getUserInfo
 * fetches the user's profile with it, and showExtensionsList either lets the user pick an
 * extension or continues with the profile's own one, after which fetchWMAPITokenApi exchanges the
 * OAuth token for an extension token. Replies to that exchange and to the device-calling
 * configuration request arrive as EventBus onEvent calls, so the activity registers on the default
 * bus in onCreate and unregisters in onDestroy. getExtension stores SIP and caller details and
 * triggers the configuration request, and a successful configuration reply opens the permission
 * screen. Nearly every failure goes through goToLoginScreen, which resets the selection flags,
 * wipes stored data and reloads the login page.
 */
package com.torteren.app.UI.oauthlogin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.android.volley.Request;
import com.android.volley.request.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.DbAdapter;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Extra.VoipHandler;
import com.torteren.app.Network.ConfigureDeviceCallingInfoRequest;
import com.torteren.app.Network.ConfigureDeviceCallingInfoResponse;
import com.torteren.app.Network.RegisterDeviceForMessagingNotifications;
import com.torteren.app.Network.ServerCommunication;
import com.torteren.app.Network.VoipRequest;
import com.torteren.app.Network.VolleyRequest;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Login.MobileNumberVerificationActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.UI.oauthlogin.adapters.ExtensionsListAdapter;
import com.torteren.app.UI.oauthlogin.models.Account;
import com.torteren.app.UI.oauthlogin.models.Extension;
import com.torteren.app.UI.oauthlogin.models.PhoneNumbers;
import com.torteren.app.UI.oauthlogin.models.UserInfo;
import com.torteren.app.UI.oauthlogin.models.get_extension.ExtensionDetails;
import com.torteren.app.UI.oauthlogin.network.FetchWMAPITokenRequest;
import com.torteren.app.UI.oauthlogin.network.FetchWMAPITokenResponse;
import com.torteren.app.UI.privacypolicy.PrivacyPolicyFlowLogin;
import com.torteren.app.helpers.GatewayCallPushHandler;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.permission.PermissionActivity;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.retrofit.apierrormodel.ApiError;
import com.torteren.app.retrofit.apierrormodel.Mode;
import com.torteren.app.retrofit.requestbodymodels.GetTeamRequestBodyModel;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginActivityOAuth extends PermissionsSupportActivity implements View.OnClickListener,
        ExtensionsListAdapter.OnItemClickListener {
    private WebView webView;
    private static final String TAG = "LoginActivityOAuth";
    /**
     * OAuth access token taken from the redirect by getAccessToken. getUserInfo's Authorization
     * header and every token exchange read it. It stays empty until a redirect has been parsed.
     */
    private String accessToken = "";
    private RelativeLayout mainLytExtensions;
    private ConstraintLayout noInternetLyt;
    private LinearLayout lyn_lyt_no_internet_inner;
    private ProgressBar progressBar, progressBarNoInternet;
    /**
     * The picker adapter is built from this list, and showExtensionsList refills it in place
     * before notifying the adapter, so the list object must not be replaced.
     */
    private List<Extension> extensionModelList = new ArrayList<>();
    private Context mContext;
    private ExtensionsListAdapter extensionsListAdapter;
    /**
     * Account id from the user-info reply. saveVoipIdAndVoipPhoneId writes it to the voipid
     * preference.
     */
    private String account_id = "";
    /**
     * Selected extension id. It comes from the tapped list row, from the profile's single
     * extension or from the top-level extension_id, and is stored as voipphoneid. It is zero until
     * one of those paths runs.
     */
    private long extension_id = 0;
    /**
     * Optional URL from the deep_link_url extra. goToLoginScreen loads it instead of the default
     * login page only when its scheme and host match that page.
     */
    private String deepLinkUrl = "";
    /**
     * Passed to the permission screen and stored under IS_TO_CALL_CONFIGURE_API by
     * launchContactsActivity. The code here only ever sets it to false.
     */
    private boolean isToCallConfigureApi = false;
    /**
     * Set on the first extension tap so that more taps, every key event and the toolbar home
     * button are ignored while the token exchange runs. It is cleared when the exchange fails or
     * login restarts.
     */
    private boolean extensionClicked = false;
    /**
     * Extension whose token is being fetched. saveExtension reads it after a successful exchange,
     * and it is set to null when the user confirms leaving the picker.
     */
    private Extension extensionModel;
    public static final String NEW_EXTENSION_TEXT = "New extension";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that callbacks and anonymous classes can still show toasts and build requests
        // after a reply arrives.
        mContext = this;
        setContentView(R.layout.activity_login_oauth);
        // This is read before goToLoginScreen runs at the end of onCreate, because that call picks
        // the URL to load from this value.
        if (getIntent() != null && getIntent().hasExtra("deep_link_url")) {
            deepLinkUrl = getIntent().getStringExtra("deep_link_url");
        }
        // Registration has to come before any token or configuration request, because their
        // replies reach this activity only through the onEvent methods of registered subscribers.
        EventBus.getDefault().register(this);
        webView = findViewById(R.id.webView);
        Button btnRetry = findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(this);
        noInternetLyt = findViewById(R.id.noInternetLyt);
        progressBarNoInternet = findViewById(R.id.progressBarNoInternet);
        lyn_lyt_no_internet_inner = findViewById(R.id.lyn_lyt_no_internet_inner);
        Timber.tag("OAuthSignin").d("FireBAse Id : %s", FirebaseInstanceId.getInstance().getToken());
        // Sets the first visibility from current connectivity. onPageFinished and the error
        // callbacks change it again once loading starts.
        if (Utility.isConnectedToInternet()) {
            noInternetLyt.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        } else {
            noInternetLyt.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        WebSettings settings = webView.getSettings();
        //Enabling Dark Mode
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settings.setAlgorithmicDarkeningAllowed(true);
        }
        // Only the night-mode bits of uiMode are tested. In day mode no case matches and the
        // WebView keeps its default rendering.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're using dark theme
                if (WebViewFeature.isFeatureSupported(
                        "FORCE_DARK")) {
                    WebSettingsCompat.setForceDark(settings,
                            WebSettingsCompat.FORCE_DARK_ON);
                }

                if (WebViewFeature.isFeatureSupported(
                        "FORCE_DARK_STRATEGY")) {
                    WebSettingsCompat.setForceDarkStrategy(settings,
                            WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY);
                }
                break;
        }

        mainLytExtensions = findViewById(R.id.main_lyt_extensions);
        // The extension picker stays hidden until showExtensionsList has more than one extension
        // to offer.
        mainLytExtensions.setVisibility(View.GONE);
        inItExtensionsList();
        // Both shouldOverrideUrlLoading overloads apply the same checks. The string one serves
        // devices below API 24 and the request one serves newer devices, so a change to one must
        // be copied to the other.
        webView.setWebViewClient(new WebViewClient() {
            //For Android below 7.0 (API 24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.tag("OAuthSignin").d("shouldOverrideUrlLoading:- %s", url);
                // A URL that contains any of these fragments is opened in an external app through
                // ACTION_VIEW. Returning true keeps the login WebView on its current page.
                if (url.contains("general-terms") || url.contains("privacy-policy") || url.contains("/features/my-phone-com") ||
                        url.contains("/support/my-phone") || url.contains("/my-phone-com/") || url.contains("help-me-log-in")
                        || url.contains("pricing")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("mobileoffice://oauth-callback/phone_com#access_token")) {
                    String s = getAccessToken(url);
                    if (Utils.isValidString(s)) {
                        Timber.tag("OAuthSignin").d("Access_token received");
                        getUserInfo();
                    } else {
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        goToLoginScreen();
                    }

                    return true;
                } else if ("preprod.portal.example".equalsIgnoreCase(Uri.parse(url).getHost())) {

                    String s = getAccessToken(url);
                    if (Utils.isValidString(s)) {
                        Timber.tag("OAuthSignin").d("Access_token received");
                        getUserInfo();
                    } else {
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        goToLoginScreen();

                    }
                } else if (url.contains("error_description=Network%20Error")) {
                    noInternetLyt.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    return true;
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
            }

            //For Android 7.0 (API 24) and above
            @RequiresApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Timber.tag("OAuthSignin").d("shouldOverrideUrlLoading:- %s", request.getUrl());
                // Same rules as the string overload, applied to the text of request.getUrl().
                if (request.getUrl().toString().contains("general-terms") || request.getUrl().toString().contains("privacy-policy") || request.getUrl().toString().contains("/features/my-phone-com") ||
                        request.getUrl().toString().contains("/support/my-phone") || request.getUrl().toString().contains("/my-phone-com/") || request.getUrl().toString().contains("help-me-log-in")
                        || request.getUrl().toString().contains("pricing")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                    startActivity(intent);
                    return true;
                } else if (request.getUrl().toString().startsWith("mobileoffice://oauth-callback/phone_com#access_token")) {
                    String s = getAccessToken(request.getUrl().toString());
                    if (Utils.isValidString(s)) {
                        Timber.tag("OAuthSignin").d("Access_token received");
                        getUserInfo();
                    } else {
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        goToLoginScreen();
                    }

                    return true;
                } else if ("preprod.portal.example".equalsIgnoreCase(request.getUrl().getHost())) {

                    String s = getAccessToken(request.getUrl().toString());
                    if (Utils.isValidString(s)) {
                        Timber.tag("OAuthSignin").d("Access_token received");
                        getUserInfo();
                    } else {
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        goToLoginScreen();
                    }
                } else if (request.getUrl().toString().contains("error_description=Network%20Error")) {
                    noInternetLyt.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    return true;
                }
                return false;

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Timber.tag("OAuthSignin").d("onPageStarted:- %s", url);
                // The token redirect is already handled in shouldOverrideUrlLoading, so this
                // callback returns without calling super for it.
                if (url.contains("mobileoffice://oauth-callback/phone_com#access_token")) {
                    return;
                } else if (url.contains("error_description=Network%20Error")) {
                    noInternetLyt.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Timber.tag("OAuthSignin").d("onPageFinished : %s", url);
                // When the main login page finishes loading, connectivity is checked again. When
                // offline, the retry panel is shown with its spinner hidden so that Retry can be
                // pressed.
                if (url.contains(ServerCommunication.getOAuthenticationUrl())) {
                    if (Utility.isConnectedToInternet()) {
                        noInternetLyt.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        noInternetLyt.setVisibility(View.VISIBLE);
                        lyn_lyt_no_internet_inner.setVisibility(View.VISIBLE);
                        progressBarNoInternet.setVisibility(View.GONE);
                        webView.setVisibility(View.GONE);
                    }

                }
                // The token fragment is only logged here. The token itself is handled in
                // shouldOverrideUrlLoading.
                if (url.contains("oauth-callback/phone_com#")) {
                    Timber.tag("OAuthSignin").d("CODE : %s", url);
                } else if (url.contains("error=access_denied")) {
                    // A denied consent shows a toast and returns to the login page.
                    Timber.tag("OAuthSignin").d("ACCESS_DENIED_HERE");
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    goToLoginScreen();

                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the disconnected error switches to the offline layout. Any other load error
                // leaves the WebView as it is.
                if (description.equals("net::ERR_INTERNET_DISCONNECTED")) {
                    noInternetLyt.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Same check as the legacy overload, for the request-based error callback.
                if (error.getDescription().equals("net::ERR_INTERNET_DISCONNECTED")) {
                    noInternetLyt.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                }
            }
        });
        // JavaScript and script-opened windows are enabled for the login pages, and the default
        // user agent is replaced by the fixed string below.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUserAgentString("Mozilla/5.0");
        // Starts the first page load. Every later restart goes through the same method.
        goToLoginScreen();
    }

    /**
     * Returns the flow to its starting point: it clears the virtual-user preference and both
     * flags, wipes databases and preferences, then reloads the login page. Every failure path
     * calls it, so state from a half-finished attempt does not carry into the next attempt.
     */
    private void goToLoginScreen() {
        SharedPreferenceData.putInSharedPreference("IS_VIRTUAL_USER", false);
        isToCallConfigureApi = false;
        extensionClicked = false;
        clearAllStorage();
        // A deep link whose scheme and host match the configured login URL is loaded as given. Any
        // other link is ignored and the default login URL is loaded.
        if (Utils.isValidString(deepLinkUrl) && isOAuthHostUrl(deepLinkUrl)) {
            webView.loadUrl(deepLinkUrl);
        } else {
            webView.loadUrl(ServerCommunication.getOAuthenticationUrl());
        }
    }

    private boolean isOAuthHostUrl(String url) {
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(ServerCommunication.getOAuthenticationUrl());
        return uri.getHost() != null && uri.getHost().equalsIgnoreCase(base.getHost())
                && uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(base.getScheme());
    }

    /**
     * Empties the MMS database tables, all shared preferences and the DbAdapter store inside
     * AsyncTaskCoroutine's doInBackground. Any exception is reported and swallowed, so a failed
     * wipe never stops the reload that follows.
     */
    private void clearAllStorage() {
        new AsyncTaskCoroutine<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {

                try {
                    MMSDatabase.Companion.getInstance(PhoneApplication.getInstance().getApplicationContext()).clearAllTables();
                    SharedPreferenceData.clearPrefs();
                    DbAdapter dbAdapter = new DbAdapter(mContext);
                    dbAdapter.truncateDb();
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Called once from onCreate. It sets up the toolbar with a back arrow and a fixed title, and
     * wires the RecyclerView to an adapter over extensionModelList with this activity as click
     * listener.
     */
    private void inItExtensionsList() {
        TextView titleText = findViewById(R.id.toolbar_title);
        Toolbar dialogsToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(dialogsToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
        titleText.setText(getResources().getString(R.string.extensions));
        RecyclerView recyclerView = findViewById(R.id.extensions_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        progressBar = findViewById(R.id.loadingProgress);
        progressBar.setVisibility(View.GONE);
        extensionsListAdapter = new ExtensionsListAdapter(this, extensionModelList);
        extensionsListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(extensionsListAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // Starts the token exchange for the tapped row. extensionClicked lets only the first tap
        // count until the exchange fails or login restarts. A tap while offline only shows a toast
        // and leaves the flag unset, so the user can tap again later.
        if (Utility.isConnectedToInternet()) {
            if (!extensionClicked) {
                extensionClicked = true;
                // extensionModel and extension_id must be set before the exchange starts, because
                // the success handler saves extensionModel and writes the voip ids from these
                // fields.
                extensionModel = extensionModelList.get(position);
                Timber.tag("OAuthSignin").d("extension_id : %s", extensionModel.getExtensionId());
                this.extension_id = extensionModel.getExtensionId();
                fetchWMAPITokenApi(extensionModelList.get(position).getExtensionId(), accessToken);
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(mContext, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
        }

    }

    private String getAccessToken(String result) {
        String accessToken = "";
        String token[] = result.split("=|&");
        if (token.length > 1) {
            accessToken = token[1];
            this.accessToken = accessToken;
            SharedPreferenceData.putInSharedPreference("ACCESS_TOKEN", accessToken);
        }
        return accessToken;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a token exchange is running, every key event is consumed, so the user cannot leave
        // mid-setup. Otherwise back first steps through the WebView history, then asks for
        // confirmation if the extension list is showing, and only then falls through to the
        // default handling.
        if (!extensionClicked) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            Timber.tag("OAuthSignin").d("BackPressed, Url:--- %s", webView.getUrl());
            if (mainLytExtensions.getVisibility() == View.VISIBLE) {
                showAlertDialogOnBackPressed();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // When online, Retry reloads login and replaces the retry panel with a spinner. When
        // offline, it keeps the panel visible and shows a toast.
        if (v.getId() == R.id.btnRetry) {
            if (Utility.isConnectedToInternet()) {
                goToLoginScreen();
                lyn_lyt_no_internet_inner.setVisibility(View.GONE);
                progressBarNoInternet.setVisibility(View.VISIBLE);
            } else {
                noInternetLyt.setVisibility(View.VISIBLE);
                lyn_lyt_no_internet_inner.setVisibility(View.VISIBLE);
                progressBarNoInternet.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                Toast.makeText(mContext, getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void launchMobileNumberVerificationActivity() {
        // Records that the configure API is still due, then opens phone-number verification.
        // finish() removes this activity so that back cannot return to login.
        SharedPreferenceData.putInSharedPreference("IS_TO_CALL_CONFIGURE_API", true);
        Intent intent = new Intent(this, MobileNumberVerificationActivity.class);
        startActivity(intent);
        finish();
    }

    private void launchPermissionScreen(ConfigureDeviceCallingInfoResponse configureDeviceCallingInfoResponse) {
        // Hands the flag and the configuration reply to the permission screen, then closes this
        // activity.
        Intent intent = new Intent(this, PermissionActivity.class);
        intent.putExtra("isToCallConfigureApi", isToCallConfigureApi);
        intent.putExtra("configureDeviceCallingInfoResponse", configureDeviceCallingInfoResponse);
        startActivity(intent);
        finish();
    }

    private void launchContactsActivity() {
        // Stores the flag and marks this as the first login, then opens the privacy-policy screen
        // flagged as coming from login. This activity finishes so that back cannot return to it.
        SharedPreferenceData.putInSharedPreference("IS_TO_CALL_CONFIGURE_API", isToCallConfigureApi);
        SharedPreferenceData.putInSharedPreference("IS_FIRST_LOGIN", true);
        Intent intent = new Intent(this, PrivacyPolicyFlowLogin.class);
        intent.putExtra("privacyPolicyFlowFromLogin", true);
        intent.putExtra("from", "login");

        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow asks for confirmation only when no extension tap is pending. The
        // event is passed to the superclass in either case.
        if (id == android.R.id.home) {
            if (!extensionClicked) {
                showAlertDialogOnBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches the profile for the current access token and maps the JSON into UserInfo field by
     * field. The org.json opt getters turn missing strings into empty strings and missing numbers
     * into zero. A parsed reply continues in showExtensionsList. A parse exception or any Volley
     * error shows a toast and restarts login.
     */
    public void getUserInfo() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ServerCommunication.getUserInfoApiUrl(), response -> {
            try {
                JSONObject obj = new JSONObject(response);

                UserInfo userInfo = new UserInfo();
                userInfo.setCpSessionToken(obj.optString("cp_session_token"));
                userInfo.setUserId(obj.optString("user_id"));
                userInfo.setAvatarUrl(obj.optString("avatar_url"));
                userInfo.setFirstName(obj.optString("first_name"));
                userInfo.setLastName(obj.optString("last_name"));
                userInfo.setEmail(obj.optString("email"));
                userInfo.setDirectNumber(obj.optString("direct_number"));
                userInfo.setAccountId(obj.optString("account_id"));
                userInfo.setExtensionId(obj.optLong("extension_id"));
                userInfo.setRole(obj.optString("role"));
                // phone_numbers and features stay null, not empty, when the key is missing or is
                // not an array.
                JSONArray phoneNumberJsonArray = obj.optJSONArray("phone_numbers");
                List<String> phoneNumberList = null;
                if (phoneNumberJsonArray != null) {
                    phoneNumberList = new ArrayList<>();
                    for (int i = 0; i < phoneNumberJsonArray.length(); i++) {
                        phoneNumberList.add(phoneNumberJsonArray.optString(i));
                    }
                }
                userInfo.setPhoneNumbers(phoneNumberList);
                JSONArray userFeaturesJsonArray = obj.optJSONArray("features");
                List<String> userFeaturesList = null;
                if (userFeaturesJsonArray != null) {
                    userFeaturesList = new ArrayList<>();
                    for (int i = 0; i < userFeaturesJsonArray.length(); i++) {
                        userFeaturesList.add(userFeaturesJsonArray.optString(i));
                    }
                }
                userInfo.setFeatures(userFeaturesList);
                // The avatar URL is stored in PROFILE_PIC only when it is not empty.
                if (!userInfo.getAvatarUrl().isEmpty() && userInfo.getAvatarUrl() != null) {
                    SharedPreferenceData.putInSharedPreference("PROFILE_PIC", userInfo.getAvatarUrl());
                }
                // This single extension object is the one used when no picker is shown. Its
                // phone_number value is an object keyed by the number itself, and each value holds
                // a name and a features array.
                JSONObject extensionJSONObject = obj.optJSONObject("extension");
                if (extensionJSONObject != null) {
                    Extension extension = new Extension();
                    extension.setCallerId(extensionJSONObject.optString("caller_id"));
                    extension.setExtension(extensionJSONObject.optLong("extension"));
                    extension.setExtensionId(extensionJSONObject.optLong("extension_id"));
                    extension.setExtensionName(extensionJSONObject.optString("extension_name"));
                    extension.setDefault(extensionJSONObject.optInt("is_default"));
                    extension.setVirtual(extensionJSONObject.optInt("is_virtual"));
                    JSONObject phne_nmbr = extensionJSONObject.optJSONObject("phone_number");
                    if (phne_nmbr != null) {
                        Iterator<String> iterator = phne_nmbr.keys();
                        List<PhoneNumbers> phoneNumbersList = new ArrayList<>();
                        while (iterator.hasNext()) {
                            PhoneNumbers phoneNumbers = new PhoneNumbers();
                            String key = iterator.next();
                            // A number entry that is not an object, or that has no features array,
                            // throws here. The catch below then abandons the reply and restarts
                            // login.
                            JSONObject numberJson = phne_nmbr.getJSONObject(key);
                            phoneNumbers.setNumber(key);
                            phoneNumbers.setName(numberJson.optString("name"));
                            JSONArray features = numberJson.optJSONArray("features");
                            List<String> featuresList = new ArrayList<>();
                            for (int k = 0; k < features.length(); k++) {
                                featuresList.add(features.optString(k));
                            }
                            phoneNumbers.setFeaturesList(featuresList);
                            phoneNumbersList.add(phoneNumbers);
                        }
                        extension.setListPhoneNumbers(phoneNumbersList);
                    }
                    userInfo.setExtension(extension);
                }
                JSONObject accountJSONObject = obj.optJSONObject("account");
                if (accountJSONObject != null) {
                    Account account = new Account();
                    account.setCompany(accountJSONObject.optString("company"));
                    account.setNameOfAccount(accountJSONObject.optString("name"));
                    userInfo.setAccount(account);
                }
                // The extensions array is parsed with the same rules as the single extension and
                // becomes the list the picker offers.
                JSONArray extensionsJsonArray = obj.optJSONArray("extensions");
                List<Extension> extensionList = null;
                if (extensionsJsonArray != null) {
                    extensionList = new ArrayList<>();
                    for (int i = 0; i < extensionsJsonArray.length(); i++) {
                        // A non-object entry makes extensionJson null. The resulting exception is
                        // caught below, which abandons this response and restarts the login.
                        JSONObject extensionJson = extensionsJsonArray.optJSONObject(i);
                        Extension extension = new Extension();
                        extension.setCallerId(extensionJson.optString("caller_id"));
                        extension.setExtension(extensionJson.optLong("extension"));
                        extension.setExtensionId(extensionJson.optLong("extension_id"));
                        extension.setExtensionName(extensionJson.optString("extension_name"));
                        extension.setDefault(extensionJson.optInt("is_default"));
                        extension.setVirtual(extensionJson.optInt("is_virtual"));
                        JSONObject phone_number = extensionJson.optJSONObject("phone_number");
                        if (phone_number != null) {
                            Iterator<String> iterator = phone_number.keys();
                            List<PhoneNumbers> phoneNumbersList = new ArrayList<>();
                            while (iterator.hasNext()) {
                                PhoneNumbers phoneNumbers = new PhoneNumbers();
                                String key = iterator.next();
                                JSONObject numberJson = phone_number.getJSONObject(key);
                                phoneNumbers.setNumber(key);
                                phoneNumbers.setName(numberJson.optString("name"));

                                JSONArray features = numberJson.optJSONArray("features");
                                List<String> featuresList = new ArrayList<>();
                                int k;
                                for (k = 0; k < features.length(); k++) {
                                    featuresList.add(features.optString(k));
                                }
                                phoneNumbers.setFeaturesList(featuresList);
                                phoneNumbersList.add(phoneNumbers);
                            }
                            extension.setListPhoneNumbers(phoneNumbersList);
                        }

                        extensionList.add(extension);
                    }
                }
                Timber.tag("OAuthSignin").d("account_id  %s", userInfo.getAccountId());
                // account_id is taken even when user_id is missing. With a valid user_id, the
                // top-level extension_id is taken as well and both ids are written to the voip
                // preferences at once.
                this.account_id = userInfo.getAccountId();
                userInfo.setExtensions(extensionList);
                if (Utils.isValidString(userInfo.getUserId())) {
                    this.account_id = userInfo.getAccountId();
                    this.extension_id = userInfo.getExtensionId();
                    saveVoipIdAndVoipPhoneId();
                }
                showExtensionsList(userInfo);

            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
                Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                goToLoginScreen();
            }
        }, volleyError -> {

            Timber.tag("OAuthSignin_api_repnse").d("Error");
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            goToLoginScreen();

        }) {
            // The bearer header is built from the field when Volley sends the request, so it
            // carries the token that getAccessToken stored most recently.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + accessToken);
                return params;
            }
        };
        VolleyRequest.getInstance(mContext).addToRequestQueue(stringRequest);
    }

    /**
     * Saves the profile, then picks the next step. The picker is shown only when user_id is not a
     * valid string and there are more than one extension; for example, an empty user_id with three
     * extensions opens the list. Otherwise, when user_id is not null, the picker is skipped and
     * the token is exchanged for the profile's single extension.
     */
    private void showExtensionsList(UserInfo userInfo) {
        if (userInfo != null)
            saveUserInfo(userInfo);
        if (userInfo != null && !Utils.isValidString(userInfo.getUserId()) && userInfo.getExtensions().size() > 1) {
            webView.setVisibility(View.GONE);
            mainLytExtensions.setVisibility(View.VISIBLE);
            extensionModelList.clear();
            extensionModelList.addAll(userInfo.getExtensions());
            extensionsListAdapter.notifyDataSetChanged();
        } else if (userInfo.getUserId() != null) {
            extensionModel = userInfo.getExtension();
            this.extension_id = extensionModel.getExtensionId();
            Timber.tag("OAuthSignin").d("extension_id  %s", extensionModel.getExtensionId());
            fetchWMAPITokenApi(extensionModel.getExtensionId(), accessToken);
        }
    }

    private void saveUserInfo(UserInfo userInfo) {
        // The profile is inserted through the user-info DAO inside AsyncTaskCoroutine's
        // doInBackground, not inside the calling code.
        new AsyncTaskCoroutine<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                MMSDatabase.getInstance(mContext).userInfoDao().insert(userInfo);
                return null;
            }
        }.execute();

    }


    private void fetchWMAPITokenApi(long extensionId, String access_token) {
        // Starts the exchange of the OAuth token for the extension token. The reply arrives as a
        // FetchWMAPITokenResponse event handled by onEvent.
        FetchWMAPITokenRequest fetchWMAPITokenRequest = new FetchWMAPITokenRequest();
        fetchWMAPITokenRequest.FetchWMAPITokenRequest(this, extensionId, access_token);
    }

    private void fetchConfigureDeviceCallingInfo() {
        // Requests the device calling configuration, whose reply arrives in
        // onEvent(ConfigureDeviceCallingInfoResponse). When offline it restarts login instead.
        if (Utility.isConnectedToInternet()) {
            ConfigureDeviceCallingInfoRequest configureDeviceCallingInfoRequest = new ConfigureDeviceCallingInfoRequest();
            configureDeviceCallingInfoRequest.FetchConfigureDeviceCallingInfoRequest(mContext);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
            goToLoginScreen();
        }
    }

    public void onEvent(final FetchWMAPITokenResponse fetchWMAPITokenResponse) {
        // Success needs isSuccess and a non-null token. The token is saved first because
        // getRequestParam later reads it from the token preference. Next come the extension number
        // and name and the voip ids, and then getExtension. On failure, extensionClicked is
        // cleared so another row can be tapped, and login restarts.
        if (fetchWMAPITokenResponse != null && fetchWMAPITokenResponse.isSuccess() && fetchWMAPITokenResponse.getToken() != null) {
            Timber.tag("OAuthSign-wmapi").d("Wmapi token received");
            saveToken(fetchWMAPITokenResponse.getToken());
            saveExtension(extensionModel);
            saveVoipIdAndVoipPhoneId();
            getExtension();
        } else {
            extensionClicked = false;
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            goToLoginScreen();
        }
    }

    private void saveVoipIdAndVoipPhoneId() {
        // Both ids are written as strings; an unset extension_id is stored as "0". getExtension
        // later overwrites both values with the ones the server returns.
        SharedPreferenceData.putInSharedPreference("voipid", account_id);
        SharedPreferenceData.putInSharedPreference("voipphoneid", String.valueOf(extension_id));
    }

    public void onEvent(final ConfigureDeviceCallingInfoResponse configureDeviceCallingInfoResponse) {
        // A successful configuration reply always leads to the permission screen. A null or failed
        // reply shows a toast and restarts login.
        if (configureDeviceCallingInfoResponse != null && configureDeviceCallingInfoResponse.isApiSuccess()) {
            launchPermissionScreen(configureDeviceCallingInfoResponse);
        } else {
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            goToLoginScreen();
        }
    }

    private void saveCallHandlingRules(ConfigureDeviceCallingInfoResponse configureDeviceCallingInfoResponse) {
        // Routes by call mode. voip enables VoIP. cellular with an authorized, non-empty phone
        // number stores gateway calling and the caller id, then opens verification for virtual
        // users or the privacy-policy screen for others. cellular without such a number goes to
        // verification. Any other mode, or an empty one, does nothing.
        if (Utils.isValidString(configureDeviceCallingInfoResponse.getCallMode()) && configureDeviceCallingInfoResponse.getCallMode().equals("voip")) {
            enableVoipServices();
        } else if (Utils.isValidString(configureDeviceCallingInfoResponse.getCallMode()) && configureDeviceCallingInfoResponse.getCallMode().equals("cellular")) {
            if (configureDeviceCallingInfoResponse.getPhoneNumber() != null && Utils.isValidString(configureDeviceCallingInfoResponse.getPhoneNumber().getPhoneNumber())
                    && configureDeviceCallingInfoResponse.getPhoneNumber().isIsAuthorized()) {
                SharedPreferenceData.putInSharedPreference("call_type", "Gateway Call");
                SharedPreferenceData.putInSharedPreference("my_caller_id", configureDeviceCallingInfoResponse.getPhoneNumber().getPhoneNumber());
                if (SharedPreferenceData.getBooleanPreference("IS_VIRTUAL_USER", false)) {
                    launchMobileNumberVerificationActivity();
                } else {
                    launchContactsActivity();
                }
            } else {
                launchMobileNumberVerificationActivity();
            }
        }
    }

    /**
     * Request code MICROPHONE_CODE is shared with onPermissionsGranted and onPermissionsDenied.
     * Changing it here means changing it there too.
     */
    @AfterPermissionGranted(PermissionConstant.MICROPHONE_CODE)
    private void enableVoipServices() {
        // With RECORD_AUDIO held, it selects VoIP calling, registers for incoming calls and moves
        // to the next screen chosen by IS_VIRTUAL_USER. Without it, the permission is requested
        // with a rationale, and the AfterPermissionGranted annotation lets EasyPermissions run
        // this method again once the permission is granted.
        if (PermissionsHelper.INSTANCE.checkPermission(LoginActivityOAuth.this, Manifest.permission.RECORD_AUDIO)) {
            SharedPreferenceData.putInSharedPreference("call_type", "VoIP Call");
            initializeVoip();
            VoipHandler.getInstance().registerVoip(this);
            if (SharedPreferenceData.getBooleanPreference("IS_VIRTUAL_USER", false)) {
                launchMobileNumberVerificationActivity();
            } else {
                launchContactsActivity();
            }
        } else {
            PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.RATIONAL_MICROPHONE, PermissionConstant.MICROPHONE_CODE, Manifest.permission.RECORD_AUDIO);
        }
    }

    private void initializeVoip() {
        VoipRequest voipRequest = new VoipRequest();
        // Registers this device for incoming VoIP calls and records the outcome in
        // CALL_TYPE_VOIP_REGISTER as "1" on success or "0" on error. An error also shows the
        // server's message in a long toast.
        voipRequest.registerVoipForIncoming(getRequestParam(), new VoipRequest.IncomingCallRegisterListener() {
            @Override
            public void success() {
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(1));
            }

            @Override
            public void error(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                SharedPreferenceData.putInSharedPreference("CALL_TYPE_VOIP_REGISTER", String.valueOf(0));
            }
        });
    }

    private HashMap<String, String> getRequestParam() {
        // Builds the registration body from the saved token and the current Firebase token, plus
        // fixed app and platform values. The token preference must already be written when this
        // runs.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferenceData.getInSharedPreference("token"));
        params.put("voip_token", FirebaseInstanceId.getInstance().getToken());
        params.put("appVersion", "27.1.7");
        params.put("device", "android");
        params.put("debug", "0");
        params.put("bundleIdentifier", "com.torteren.app");
        return params;
    }

    private void saveToken(String token) {
        // Concatenation would store a null token as the text null. onEvent calls this only with a
        // non-null token.
        SharedPreferenceData.putInSharedPreference("token", "" + token);
    }

    private void saveExtension(Extension models) {
        // Works from the extensionModel field, not from its parameter. With no selected extension
        // nothing is stored. The extension number is written as text.
        if (extensionModel == null) {
            return;
        }
        SharedPreferenceData.putInSharedPreference("extension", "" + extensionModel.getExtension());
        SharedPreferenceData.putInSharedPreference("name", extensionModel.getExtensionName());
    }

    private void getExtension() {
        // Loads full extension details with the new token and turns them into preferences:
        // extension number, name, local area code, voip ids, outbound caller id and SIP
        // credentials. It then registers messaging and requests the calling configuration, which
        // continues the flow. An error body or an exception shows a message and restarts login.
        RetrofitInstance.INSTANCE.getGetApiInterface()
                .getExtension(NetworkUtils.INSTANCE.getAccountId(),
                        NetworkUtils.INSTANCE.getExtensionId(),
                        Mode.full.name(),
                        NetworkUtils.INSTANCE.getMapTokenForApiHeader())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                Gson gson = new Gson();
                                ExtensionDetails extensionDetails = gson.fromJson(response.body().string(), ExtensionDetails.class);
                                if (extensionDetails != null) {
                                    if (Utils.isValidString(String.valueOf(extensionDetails.getExtension()))) {
                                        SharedPreferenceData.putInSharedPreference("extension", String.valueOf(extensionDetails.getExtension()));
                                    }
                                    if (Utils.isValidString(extensionDetails.getName())) {
                                        SharedPreferenceData.putInSharedPreference("name", extensionDetails.getName());
                                    }

                                    if (Utils.isValidString(extensionDetails.getLocal_area_code())) {
                                        SharedPreferenceData.putInSharedPreference("LOCAL_AREA_CODE", extensionDetails.getLocal_area_code());
                                    }

                                    // The gateway contact is deleted only when contacts read and
                                    // write permissions are already held.
                                    if (GatewayCallPushHandler.getInstance(mContext).isReadAndWriteContactsPermissionsGranted()) {
                                        GatewayCallPushHandler.getInstance(mContext).deleteContact();
                                    }

                                    String username = "", password = "";
                                    // The credentials stay empty unless every level from
                                    // device_membership down to sip_authentication is present.
                                    if (extensionDetails.getDevice_membership() != null &&
                                            extensionDetails.getDevice_membership().getDevice() != null &&
                                            extensionDetails.getDevice_membership().getDevice().getSip_authentication() != null) {
                                        username = extensionDetails.getDevice_membership().getDevice().getSip_authentication().getUsername();
                                        // The username is made to end in x0: for example 1234
                                        // becomes 1234x0, while 1234x0 stays as it is.
                                        if (!username.endsWith("x0"))
                                            username = username + "x0";
                                        password = extensionDetails.getDevice_membership().getDevice().getSip_authentication().getPassword();
                                    }

                                    // These replace the ids written earlier by
                                    // saveVoipIdAndVoipPhoneId with the server's voip_id and
                                    // extension id.
                                    SharedPreferenceData.putInSharedPreference("voipid", String.valueOf(extensionDetails.getVoip_id()));
                                    SharedPreferenceData.putInSharedPreference("voipphoneid", String.valueOf(extensionDetails.getId()));
                                    String str_callTypeVoipRegister = SharedPreferenceData.getInSharedPreference("CALL_TYPE_VOIP_REGISTER");
                                    boolean isVoipRegistered = (str_callTypeVoipRegister.isEmpty()) ? false : true;
                                    // An empty caller id is stored as Private Number. Otherwise
                                    // the caller id is stored as given once validateString accepts
                                    // it.
                                    if (Utility.validateString(extensionDetails.getCaller_id()) || extensionDetails.getCaller_id().equals("")) {
                                        if (extensionDetails.getCaller_id().equals(""))
                                            SharedPreferenceData.putInSharedPreference("outbound_caller_id", "Private Number");
                                        else
                                            SharedPreferenceData.putInSharedPreference("outbound_caller_id", extensionDetails.getCaller_id());
                                    }
                                    // A username that passes validation marks the user as
                                    // VoIP-enabled and not virtual. When neither username nor
                                    // password passes, the user is marked virtual, and that flag
                                    // later routes them to phone-number verification.
                                    if (Utility.validateString(username)) {
                                        SharedPreferenceData.putInSharedPreference("sipusername", username);
                                        SharedPreferenceData.putInSharedPreference("sippassword", password);
                                        SharedPreferenceData.putInSharedPreference("IS_VIRTUAL_USER", false);
                                        SharedPreferenceData.putInSharedPreference("isvoipenabled", true);
                                    }
                                    if (!Utility.validateString(username) && !Utility.validateString(password)) {
                                        SharedPreferenceData.putInSharedPreference("IS_VIRTUAL_USER", true);
                                    }
                                    // Messaging registration and the configuration request come
                                    // only after all the preferences above are written.
                                    RegisterDeviceForMessagingNotifications.registerMessaging();
                                    fetchConfigureDeviceCallingInfo();
                                }
                            } else if (response.errorBody() != null) {
                                // The toast prefers the error description, then the details
                                // message, then a generic text. Login restarts in every case.
                                ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);
                                if (apiError != null && apiError.getErrorDescription() != null) {
                                    Toast.makeText(mContext, apiError.getErrorDescription(), Toast.LENGTH_SHORT).show();
                                } else if (apiError != null && apiError.getErrorDetails() != null && Utils.isValidString(apiError.getErrorDetails().getMessage())) {
                                    Toast.makeText(mContext, apiError.getErrorDetails().getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                                goToLoginScreen();
                            }
                        } catch (Exception e) {
                            ErrorLogger.INSTANCE.reportCaughtException(e);
                            // The exception's own message is shown, then login restarts.
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                            goToLoginScreen();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
                        // The failure is passed to the shared network error handler before login
                        // restarts.
                        goToLoginScreen();
                    }
                });
    }

    private void showAlertDialogOnBackPressed() {

        // Confirms leaving the extension picker. OK restarts login and undoes the picker state
        // (list contents, selected extension, layout visibility). Cancel only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                mContext, R.style.AlertDialogTheme);

        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Are you sure you want to go back?");
        alertDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            goToLoginScreen();
            webView.setVisibility(View.VISIBLE);
            noInternetLyt.setVisibility(View.GONE);
            extensionModelList.clear();
            extensionModel = null;
            mainLytExtensions.setVisibility(View.GONE);
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });

        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are passed straight to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only code MICROPHONE_CODE continues the flow, after rechecking RECORD_AUDIO.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        if (requestCode == PermissionConstant.MICROPHONE_CODE) {
            if (PermissionsHelper.INSTANCE.checkPermission(LoginActivityOAuth.this, Manifest.permission.RECORD_AUDIO)) {
                // The next screen depends on the IS_VIRTUAL_USER preference, which getExtension
                // sets.
                if (SharedPreferenceData.getBooleanPreference("IS_VIRTUAL_USER", false)) {
                    launchMobileNumberVerificationActivity();
                } else {
                    launchContactsActivity();
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A permanent denial of any permission in the result resets the screen to the login page
        // and opens the app settings dialog. Nothing after this block runs in that case.
        if (EasyPermissions.somePermissionPermanentlyDenied(LoginActivityOAuth.this, list)) {
            goToLoginScreen();
            webView.setVisibility(View.VISIBLE);
            noInternetLyt.setVisibility(View.GONE);
            extensionModelList.clear();
            extensionModel = null;
            mainLytExtensions.setVisibility(View.GONE);
            new AppSettingsDialog.Builder(LoginActivityOAuth.this)
                    .setThemeResId(R.style.AlertDialogTheme)
                    .setRationale(PermissionConstant.DAA_CALLPHONE).build().show();
            return;
        }
        String[] perms = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        };
        // For the phone-state code, a denial of READ_PHONE_STATE or CALL_PHONE shows a dialog that
        // cannot be dismissed; its OK button fetches the user info again with the stored access
        // token.
        if (requestCode == PermissionConstant.PHONE_STATE_CODE) {

            if (EasyPermissions.somePermissionDenied(this, perms)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setMessage(PermissionConstant.DENY_CALLPHONE).setCancelable(false).setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                    getUserInfo();
                    dialog.cancel();
                });
                AlertDialog alert = builder.create();
                alert.setTitle(PermissionConstant.PERMISSION_ALERT);
                alert.setCanceledOnTouchOutside(false);
                alert.setCancelable(false);
                alert.show();
            }

        }
        // A microphone denial re-requests RECORD_AUDIO with the rationale, again under code
        // MICROPHONE_CODE.
        if (requestCode == PermissionConstant.MICROPHONE_CODE) {
            if (EasyPermissions.somePermissionDenied(this, Manifest.permission.RECORD_AUDIO)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setMessage(PermissionConstant.RATIONAL_MICROPHONE_WITHOUT_SETTINGS).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String[] perms = {
                                Manifest.permission.RECORD_AUDIO
                        };
                        PermissionsHelper.INSTANCE.requestPermissions(LoginActivityOAuth.this, PermissionConstant.RATIONAL_MICROPHONE_WITHOUT_SETTINGS, PermissionConstant.MICROPHONE_CODE, perms);
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setTitle(PermissionConstant.PERMISSION_ALERT);
                alert.setCanceledOnTouchOutside(false);
                alert.setCancelable(false);
                alert.show();
            }
        }
    }

    private void getTeamApi(UserInfo userInfo) {
        // Fetches the team extensions for the current account and extension. On success it takes
        // the profile's own extension as the selection, merges the team into the profile and
        // starts the token exchange. An error body, an exception or a network failure restarts
        // login.
        GetTeamRequestBodyModel getTeamRequestBodyModel = new GetTeamRequestBodyModel(NetworkUtils.INSTANCE.getAccountId(), NetworkUtils.INSTANCE.getExtensionId());
        RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_APP_PHONE_COM()
                .getTeam(NetworkUtils.INSTANCE.getMapTokenForApiHeader(), getTeamRequestBodyModel)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                JSONArray jsonArray = new JSONArray(response.body().string());
                                Timber.tag("getteam_res").d(jsonArray.toString());
                                // The selection has to be set before saveTeamApiResponse, because
                                // its onPostExecute logs extensionModel.
                                extensionModel = userInfo.getExtension();
                                extension_id = extensionModel.getExtensionId();
                                saveTeamApiResponse(jsonArray, userInfo);
                                fetchWMAPITokenApi(extensionModel.getExtensionId(), accessToken);
                            } else if (response.errorBody() != null) {
                                goToLoginScreen();
                                ApiError apiError = NetworkUtils.INSTANCE.handleApiError(response);
                                Toast.makeText(mContext, apiError.getErrorDescription(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            ErrorLogger.INSTANCE.reportCaughtException(e);
                            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            goToLoginScreen();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        goToLoginScreen();
                        NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
                    }
                });
    }

    private void saveTeamApiResponse(JSONArray jsonArray, UserInfo userInfo) {

        // Turns each team entry into an Extension marked as a team member, reading the number from
        // extension_number. An entry that matches a profile extension on both extension id and
        // number replaces it; each team entry is used at most once and the rest are appended.
        // Example: profile [A(1,101), B(2,102)] with team [T1(1,101), T3(3,103)] gives [T1, B,
        // T3]. With no profile extensions the team list becomes the list. The result is saved in
        // onPostExecute.
        new AsyncTaskCoroutine<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                List<Extension> extensionListTeam = new ArrayList<>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject team = jsonArray.optJSONObject(i);
                        Extension extensionObj = new Extension();
                        extensionObj.setExtensionId(team.optLong("extension_id"));
                        extensionObj.setExtension(team.optLong("extension_number"));
                        extensionObj.setExtensionName(team.optString("extension_name"));
                        extensionObj.setCompany_name(team.optString("company_name"));
                        extensionObj.setCallerId(team.optString("caller_id"));
                        extensionObj.setVirtual(team.optLong("is_virtual"));
                        extensionObj.setDefault(team.optLong("is_default"));
                        extensionObj.setTeam(true);
                        extensionListTeam.add(extensionObj);
                    }
                }
                // The merge runs only when the team reply produced at least one entry. An empty
                // reply leaves the profile's extensions unchanged.
                if (extensionListTeam.size() > 0 && userInfo != null) {
                    if (userInfo.getExtensions() != null && userInfo.getExtensions().size() > 0) {
                        for (int i = 0; i < userInfo.getExtensions().size(); i++) {
                            Extension extensionObj1 = userInfo.getExtensions().get(i);
                            for (int j = 0; j < extensionListTeam.size(); j++) {
                                Extension extensionObj2 = extensionListTeam.get(j);
                                if (extensionObj1.getExtensionId() == extensionObj2.getExtensionId() &&
                                        extensionObj1.getExtension() == extensionObj2.getExtension()) {
                                    userInfo.getExtensions().set(i, extensionObj2);
                                    // Removing the matched entry before the break stops it from
                                    // matching another extension and from being appended
                                    // afterwards.
                                    extensionListTeam.remove(j);
                                    break;
                                }
                            }

                        }
                        if (extensionListTeam.size() > 0)
                            userInfo.getExtensions().addAll(extensionListTeam);
                    } else if (userInfo != null) {
                        userInfo.setExtensions(extensionListTeam);
                    }

                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                Timber.tag("OAuthSignin").d("extension_id  %s", extensionModel.getExtensionId());
                // The merged profile is written through saveUserInfo only after the merge has
                // finished.
                saveUserInfo(userInfo);
            }
        }.execute();
    }
}
