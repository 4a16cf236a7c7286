/*
 * Routes an outgoing call by the call_type value in shared preferences: a callback request, a
 * gateway request that needs an internet connection, or the VoIP call screen. The two request
 * helpers start a fresh task object for each call.
 */
package com.torteren.app.Network;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;

public class DialerRequest {
    private final static String TAG = "Dialer Request";

    public static void sendEasyDialRequest(final Context context, final String destNumber) {
        new EasyDialTask(context, destNumber).execute(null, null, null);
    }

    public static void sendC2CRequest(final Context context, final String destNumber) {
        new C2CTask(context, destNumber).execute(null, null, null);
    }

    public static void callDestinationNumber(Context mContext, String destNumber) {
        // An empty number is dropped before any routing.
        if (destNumber.isEmpty()) {
            return;
        }
        // Numbers not starting with +1 have every plus replaced by 011, for example "+441234"
        // becomes "011441234" while "+15551234" is unchanged; numbers of two characters or fewer
        // are never rewritten.
        if (destNumber.length() > 2 && !destNumber.substring(0, 2).equals("+1")) {
            destNumber = destNumber.replace("+", "011");
        }

        // check call_type, Example: Callback call, VoIP call and GateWay Call
        String callType = SharedPreferenceData.getInSharedPreference("call_type");
        // A call type other than the three listed ones matches no case, so nothing is dialed.
        switch (callType) {
            case "Callback Call":
                Utility.showLog(TAG, "CallBack Call");
                sendC2CRequest(mContext, destNumber);
                break;
            case "Gateway Call":
                Utility.showLog(TAG, "GateWay Call");
                // Without a connection the user only sees a toast, and no request is sent.
                if (Utility.isConnectedToInternet()) {
                    sendEasyDialRequest(mContext, destNumber);
                } else {
                    Toast.makeText(mContext,
                            mContext.getResources().getString(R.string.check_ur_internet_conn),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case "VoIP Call":
                Utility.showLog(TAG, "VoIP Call");

                // Launch New Call Experience Screen
                Intent intent = new Intent(mContext, NewCallScreenActivity.class);
                // The number passed on has already been through the plus rewrite above.
                intent.putExtra("destination_number", destNumber);
                mContext.startActivity(intent);

                break;
        }
    }
}
