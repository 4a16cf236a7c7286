/*
 * Asks the server to start a C2C dial by sending a GET request with the token and destination, and
 * reports the result as a boolean. The reply is parsed as JSON: an "error" key makes the call fail
 * and its text is left in the static sC2CDialError, and any other object counts as success.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.torteren.app.Extra.Utility;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class C2CDialRequest {

    private Context mContext;
    private static final String TAG = "C2CDialRequest";
    /**
     * Shared by all instances and written only when a reply carries "error", so it keeps an old
     * error text across later successful calls.
     */
    public static String sC2CDialError;

    public boolean requestC2CDial(Context context, String token, String destDigits, String didid) {

        boolean status = false;
        mContext = context;
        Utility.showLog(TAG, "Request C2C Dial...");

        try {
            String strServerURLForC2CDial;

            // Only the token is UTF-8 encoded; destDigits is appended as given.
            strServerURLForC2CDial = ServerCommunication.getHostName() + "c2c?token=" +
                    Utility.encodeToUTF8(token) + "&dest=" + destDigits;

            // The token is masked so it does not end up in the log
            Utility.showLog(TAG,"Full Path: " + ServerCommunication.getHostName() + "c2c?token=***&dest=" + destDigits);

            String strResponse = ServerCommunication.httpGetRequest(strServerURLForC2CDial).toString();

            if (strResponse != null) {
                status = parseC2CDialResponse(strResponse);
            } else {
                Utility.showLog(TAG, "Response is null");
            }

        } catch (JSONException | IOException e) {
            // A network or JSON failure returns false and leaves sC2CDialError unchanged.
            Utility.showLog(TAG, e.toString());
            status = false;
        }

        return status;
    }

    /**
     * Example: {"error":"busy"} gives false and sets sC2CDialError to "busy", while {"number":"5"}
     * or even {} gives true. The number, did and name keys are only logged. Text that is not JSON
     * gives false through the catch.
     */
    private boolean parseC2CDialResponse(String responseString) {

        boolean status = false;

        try {
            JSONObject json = new JSONObject(responseString);

            if (json.has("error")) {
                Utility.showLog(TAG,"Error is: "  + json.getString("error"));
                sC2CDialError = json.getString("error");
                status = false;
                return status;
            }

            if (json.has("number")) {
                Utility.showLog(TAG, "Value of number: " + json.getString("number"));
            }

            if (json.has("did")) {
                Utility.showLog(TAG, "Did is: " + json.getString("did"));
            }

            if (json.has("name")) {
                Utility.showLog(TAG, "Name is: " + json.getString("name"));
            }

            status = true;

        } catch (JSONException e) {
            e.printStackTrace();
            status = false;
        }

        return status;
    }
}
