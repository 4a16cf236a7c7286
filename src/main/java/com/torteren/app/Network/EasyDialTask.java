package com.torteren.app.Network;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.helpers.PermissionsHelper;

/**
 * Gateway call over REST: asks the server for the gateway number that reaches destNumber, then
 * dials that number on the phone's own dialer. A refusal shows the server's reason.
 */
public class EasyDialTask extends AsyncTask<Void, Void, String> {
    private static final String TAG = "EasyDialTask";
    private final Context mContext;
    private final String mDestNumber;

    public EasyDialTask(Context context, String destNumber) {
        mContext = context.getApplicationContext();
        mDestNumber = destNumber;
    }

    @Override
    protected String doInBackground(Void... voids) {
        EasyDialRequest.sEasyDialError = null;
        return new PhoneRequests(mContext).easyDialRequest(SharedPreferenceData.getInSharedPreference("token"),
                mDestNumber, SharedPreferenceData.getInSharedPreference("my_caller_id"));
    }

    @Override
    protected void onPostExecute(String gatewayNumber) {
        if (gatewayNumber == null || gatewayNumber.isEmpty()) {
            String error = EasyDialRequest.sEasyDialError;
            Toast.makeText(mContext, error != null ? error : mContext.getString(R.string.server_reponse_again), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PermissionsHelper.INSTANCE.checkPermission(mContext, Manifest.permission.CALL_PHONE)) {
            Toast.makeText(mContext, "Please try again after giving permissions", Toast.LENGTH_SHORT).show();
            return;
        }
        Utility.showLog(TAG, "Dialing gateway number for " + mDestNumber);
        Intent nativeCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(gatewayNumber)));
        nativeCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(nativeCall);
    }
}
