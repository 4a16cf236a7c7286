/*
 * Places outgoing calls in one of three ways, chosen by the stored "call_type" preference. VoIP
 * opens the in-app call screen after a microphone check. Callback sends a SOAP click-to-call
 * request and reports the outcome by toast. Gateway asks the SOAP server for an Easy Dial result
 * and hands it to the native dialer. "911" skips VoIP and gateway and goes to the system dialer.
 * The class is a lazily created singleton that also blocks numbers through a Volley request and
 * owns one shared progress dialog, so show and dismiss calls must pair up.
 */
package com.torteren.app.Extra;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.events.Events;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.permission.PermissionConstant;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallHandler {
    /**
     * The one progress dialog shared by all callers. While it is non-null, showProgressDialog does
     * nothing, and only dissmissProgressDialog sets it back to null.
     */
    private ProgressDialog mProgressDialog = null;
    private static CallHandler mInstance = null;
    private static final String TAG = "Call Handler";

    private CallHandler() {

    }

    /**
     * Synchronized so two threads calling first at the same time cannot each create an instance.
     */
    public static synchronized CallHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CallHandler();
        }
        return mInstance;
    }

    /**
     * This function make call from any method in application
     *
     * @param destNumber
     * @param ctx
     */
    public void callDestinationNumber(String destNumber, Context ctx) {
        // The preference defaults to "VoIP Call" when it is unset. A stored value matching none of
        // the three cases falls through the switch and places no call.
        switch (SharedPreferenceData.getInSharedPreference("call_type", "VoIP Call")) {
            case "VoIP Call":
                // The emergency check comes before the connectivity check, so 911 still reaches
                // the dialer with no internet connection.
                if (destNumber.equalsIgnoreCase("911")) {
                    emergencyCall(destNumber, ctx);
                    return;
                } else {
                    if (!Utility.isConnectedToInternet()) {
                        Toast.makeText(ctx, ctx.getResources().getString(R.string.check_ur_internet_conn_try_again), Toast.LENGTH_LONG).show();
                        return;
                    }
                    voipCall(destNumber,ctx);

                }
                break;
            case "Callback Call":
                Utility.showLog(TAG, "CallBack Call");
                // The callback path checks neither connectivity nor 911. A failed request only
                // shows up later as a toast from sendC2CRequest.
                sendC2CRequest(destNumber);
                break;
            case "Gateway Call":
                Utility.showLog(TAG, "GateWay Call");
                if (Utility.isConnectedToInternet()) {
                    Toast.makeText(PhoneApplication.getInstance().getApplicationContext(), "Initiating call...", Toast.LENGTH_SHORT).show();
                    // In gateway mode, 911 is checked only after the connectivity test. Offline, a
                    // 911 dial here gets the internet toast and no call.
                    if (destNumber.equalsIgnoreCase("911")) {
                        emergencyCall(destNumber, ctx);
                    } else {
                        sendEasyDialRequest(destNumber, ctx);
                    }
                } else {
                    Toast.makeText(PhoneApplication.getInstance().getApplicationContext(), ctx.getResources().getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * This function make Emergency Call
     *
     * @param destNumber
     * @param ctx
     */
    private void emergencyCall(String destNumber, Context ctx) {
        // ACTION_CALL dials without a confirmation screen and needs CALL_PHONE. On devices without
        // telephony, the number is not dialed and a dialog is shown instead.
        if (PermissionsHelper.INSTANCE.checkPermission(ctx, Manifest.permission.CALL_PHONE)) {
            if (ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                Intent callForwardingIntent = new Intent("android.intent.action.CALL");
                callForwardingIntent.setData(Uri.parse("tel:" + Uri.encode(destNumber)));
                callForwardingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The activity is started from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is set on the intent.
                PhoneApplication.getInstance().getApplicationContext().startActivity(callForwardingIntent);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ctx)
                        .setTitle(R.string.emergency_call_title)
                        .setMessage(R.string.emergency_call_message);
                dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.create().show();
            }
        } else {
            Toast.makeText(ctx, "Please try again after giving permissions", Toast.LENGTH_SHORT).show();
            // A permission request is only possible from an Activity. From any other context the
            // user just sees the toast and must retry. Request code PHONE_STATE_CODE is shared
            // with the gateway call path.
            if (ctx instanceof Activity)
                PermissionsHelper.INSTANCE.requestPermissions((Activity) ctx, PermissionConstant.RATIONAL_CALLPHONE_GATEWAY, PermissionConstant.PHONE_STATE_CODE, Manifest.permission.CALL_PHONE);

        }
    }

    /**
     * This function allow for VoIP Call
     *
     * @param destNumber
     * @param ctx
     */
    private void voipCall(String destNumber,Context ctx) {
        if (PermissionsHelper.INSTANCE.checkPermission(ctx, Manifest.permission.RECORD_AUDIO)) {
            Utility.showLog(TAG, "VoIP Call");
            // Posted sticky before the call screen starts, so a subscriber that registers after
            // this post still receives the event.
            EventBus.getDefault().postSticky(new Events.FinishScreen());
            Intent callingIntent = new Intent(PhoneApplication.getInstance(), NewCallScreenActivity.class);
            callingIntent.putExtra("destination_number", destNumber);
            // Outside an Activity context the screen needs a task of its own.
            if (!(ctx instanceof Activity)) callingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(callingIntent);
        } else {
            // Only an Activity can request the permission. From any other context the method
            // returns with no call and no message.
            if (ctx instanceof Activity) {
                PermissionsHelper.INSTANCE.requestPermissions((Activity) ctx, PermissionConstant.RATIONAL_MICROPHONE, PermissionConstant.MICROPHONE_CODE, Manifest.permission.RECORD_AUDIO);
            }
        }
    }

    private void sendEasyDialRequest(final String destNumber, final Context ctx) {
        // doInBackground runs the blocking SOAP call on a worker thread and onPostExecute runs on
        // the main thread. The anonymous task's result field carries the response between the two.
        new AsyncTask<Void, Void, Void>() {
            String result = null;

            @Override
            protected Void doInBackground(Void... params) {

                // The request carries the stored token, then the destination number in both the
                // second and the third parameter.
                SoapObject easyDialRequest = new SoapObject(AppConstants.NAMESPACE, AppConstants.METHOD_NAME_GETEZDIALURL);
                easyDialRequest.addProperty(AppConstants.PARAMETER1_GETEZDIALURL,
                        SharedPreferenceData.getInSharedPreference("token"));
                easyDialRequest.addProperty(AppConstants.PARAMETER2_GETEZDIALURL, destNumber);
                easyDialRequest.addProperty(AppConstants.PARAMETER3_GETEZDIALURL, destNumber);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.setOutputSoapObject(easyDialRequest);
                envelope.dotNet = false;
                HttpTransportSE androidHttpTransport = new HttpTransportSE(AppConstants.SERVER_URL);
                try {
                    androidHttpTransport.call(AppConstants.SOAP_ACTION_GETEZDIALURL, envelope);
                    // A response of another type makes this cast throw. The catch below reports it
                    // and result stays null, which onPostExecute treats like any failed request.
                    SoapPrimitive responseData = (SoapPrimitive) envelope.getResponse();
                    result = responseData.toString();
                    Utility.showLog(TAG, "The Easy Dial: " + result);
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void param) {
                // A null result and the literal text "anyType{}" are both treated as no usable
                // answer and get the retry toast.
                if (result == null || result.equalsIgnoreCase("anyType{}")) {
                    Toast.makeText(PhoneApplication.getInstance().getApplicationContext(),
                            ctx.getResources().getString(R.string.server_reponse_again), Toast.LENGTH_SHORT).show();
                } else if (result.startsWith(AppConstants.RESPONSE_TYPE_INVALID_TOKEN)) {
                    Toast.makeText(PhoneApplication.getInstance().getApplicationContext(),
                            ctx.getResources().getString(R.string.invalid_token_response), Toast.LENGTH_LONG).show();
                    Utility.onInvalidToken(ctx);
                } else if (result.startsWith(AppConstants.RESPONSE_TYPE_SUCCESS_START)) {
                    // The whole success string is passed on, and Utility.nativeDeviceCallingIntent
                    // builds the dial intent from it together with the destination number.
                    callTheNumber(result, destNumber, ctx);
                } else {
                    Toast.makeText(PhoneApplication.getInstance().getApplicationContext(),
                            ctx.getResources().getString(R.string.server_reponse_again), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(null, null, null);
    }

    /**
     * Places the native gateway call for a successful Easy Dial result
     *
     * @param result
     * @param destNumber
     * @param ctx
     */
    final void callTheNumber(String result, String destNumber, Context ctx) {
        // CALL_PHONE is checked again here, because the native dialer is started with
        // ACTION_CALL-style dialing from the application context.
        if (PermissionsHelper.INSTANCE.checkPermission(ctx, Manifest.permission.CALL_PHONE)) {
            Utility.showLog(TAG, "The Easy Dial successful: " + result);
            EventBus.getDefault().postSticky(new Events.FinishScreen());
            Intent nativeCaller = Utility.nativeDeviceCallingIntent(result, destNumber);
            nativeCaller.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PhoneApplication.getInstance().getApplicationContext().startActivity(nativeCaller);
        } else {
            Toast.makeText(ctx, "Please try again after giving permissions", Toast.LENGTH_SHORT).show();

            // Uses the same rationale and PHONE_STATE_CODE request code as emergencyCall, so the
            // permission result callback cannot tell the two paths apart.
            if (ctx instanceof Activity)
                PermissionsHelper.INSTANCE.requestPermissions((Activity) ctx, PermissionConstant.RATIONAL_CALLPHONE_GATEWAY, PermissionConstant.PHONE_STATE_CODE, Manifest.permission.CALL_PHONE);

        }
    }

    /**
     * This function call to Callback Method
     *
     * @param destNumber
     */
    protected void sendC2CRequest(final String destNumber) {

        new AsyncTask<Void, Void, Void>() {
            String result = null;

            @Override
            protected Void doInBackground(Void... params) {

                // Same SOAP envelope shape as the Easy Dial request, with the C2C method,
                // parameters and SOAP action.
                SoapObject getAccessLevel = new SoapObject(AppConstants.NAMESPACE, AppConstants.METHOD_NAME_C2CCALL);
                getAccessLevel.addProperty(AppConstants.PARAMETER1_C2CCALL,
                        SharedPreferenceData.getInSharedPreference("token"));
                getAccessLevel.addProperty(AppConstants.PARAMETER2_C2CCALL, destNumber);
                getAccessLevel.addProperty(AppConstants.PARAMETER3_C2CCALL, destNumber);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.setOutputSoapObject(getAccessLevel);
                envelope.dotNet = false;
                HttpTransportSE androidHttpTransport = new HttpTransportSE(AppConstants.SERVER_URL);
                try {
                    androidHttpTransport.call(AppConstants.SOAP_ACTION_C2CCALL, envelope);
                    SoapPrimitive responseData = (SoapPrimitive) envelope.getResponse();
                    result = responseData.toString();
                } catch (Exception exception) {
                    ErrorLogger.INSTANCE.reportCaughtException(exception);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void param) {
                Utility.showLog(TAG, "Callback Call: " + result);
                // This method takes no context, so the application context is used for the toasts
                // whatever screen is in front.
                Context ctx = PhoneApplication.getInstance().getApplicationContext();
                if (result == null || result.equalsIgnoreCase("anyType{}")) {
                    Toast.makeText(ctx,
                            ctx.getResources().getString(R.string.server_reponse_again), Toast.LENGTH_SHORT).show();
                } else if (result.startsWith(AppConstants.RESPONSE_TYPE_INVALID_TOKEN)) {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.invalid_token_response), Toast.LENGTH_LONG)
                            .show();
                    Utility.onInvalidToken(ctx);
                } else if (result.startsWith(AppConstants.RESPONSE_TYPE_SUCCESS_START)) {
                    // Success only means the server will ring the user back. No call is placed
                    // from the app.
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.recieve_call),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ctx,
                            ctx.getResources().getString(R.string.server_reponse_again), Toast.LENGTH_LONG).show();
                }
            }
        }.execute(null, null, null);

    }


    /**
     * Blocks the given number on the server
     *
     * @param number
     * @param ctx
     */
    public void blockContact(final String number, final Context ctx) {
        HashMap<String, String> reqParams = new HashMap<>();
        // A null, empty or whitespace-only number is rejected. Otherwise the number is sent as
        // given, untrimmed.
        if (number != null && number.trim().length() > 0) {
            reqParams.put("token", SharedPreferenceData.getInSharedPreference("token"));
            reqParams.put("did", number);
            new ContactsRequest().blockContact(ctx, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        // The "error" key is checked first, so a response holding both keys counts
                        // as an error. A "result" other than "ok" shows nothing.
                        if (jsonObject.has("error")) {
                            String error = null;
                            error = jsonObject.getString("error");
                            Toast.makeText(ctx, "An error occured - " + error, Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.has("result")) {
                            String result = jsonObject.getString("result");
                            if (result.equalsIgnoreCase("ok")) {
                                // Saves the server's id for this number in ContactsProvider.
                                // optString gives an empty string when the response has no "id".
                                ContactsProvider.updateBlockedId(ctx, -1L, number, jsonObject.optString("id"));
                                Toast.makeText(ctx, number + " is now blocked", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only reported to the error logger, and the user sees
                        // no toast.
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ErrorLogger.INSTANCE.reportCaughtException(error);
                    Toast.makeText(ctx, "Could not block " + number, Toast.LENGTH_SHORT).show();
                }
            }, reqParams);
        } else {
            Toast.makeText(ctx, "No contact number to block", Toast.LENGTH_SHORT).show();
        }
    }


    public void showProgressDialog(@Nullable String message, Context context) {
        if (mProgressDialog == null) {
            // For a PermissionsSupportActivity below STARTED, no dialog is created and the field
            // stays null. Other context types skip this check.
            if (context != null && context instanceof PermissionsSupportActivity) {
                if (!((PermissionsSupportActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    return;
                }
            }
            mProgressDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
            // When the message fails Utility.validateString, the generic loading text is used
            // instead.
            mProgressDialog.setMessage((Utility.validateString(message)) ? message : context.getString(R.string.loading));
            mProgressDialog.show();
        }
    }

    public void dissmissProgressDialog(Context context) {
        // If the dialog exists but is no longer showing, nothing here runs and the field keeps its
        // value. showProgressDialog then keeps returning early without showing a new dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (context != null && context instanceof PermissionsSupportActivity) {
                if (!((PermissionsSupportActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // While the activity is below STARTED, the dialog and the field are both left
                    // in place, so a later call can still dismiss it.
                    return;
                } else {
                    Log.e("tester", "tester" + ((PermissionsSupportActivity) context).getLifecycle().getCurrentState());
                }
            }
            mProgressDialog.dismiss();
            // Clearing the field lets the next showProgressDialog create a new dialog.
            mProgressDialog = null;
        }
    }
}
