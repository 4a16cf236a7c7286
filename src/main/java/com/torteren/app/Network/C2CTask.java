package com.torteren.app.Network;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.R;

/**
 * Call-back over REST: asks the server to ring this phone and connect it to destNumber.
 */
public class C2CTask extends AsyncTask<Void, Void, Boolean> {
    private final Context mContext;
    private final String mDestNumber;

    public C2CTask(Context context, String destNumber) {
        mContext = context.getApplicationContext();
        mDestNumber = destNumber;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        C2CDialRequest.sC2CDialError = null;
        return new PhoneRequests(mContext).c2cDialRequest(SharedPreferenceData.getInSharedPreference("token"),
                mDestNumber, SharedPreferenceData.getInSharedPreference("my_caller_id"));
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            Toast.makeText(mContext, R.string.recieve_call, Toast.LENGTH_LONG).show();
        } else {
            String error = C2CDialRequest.sC2CDialError;
            Toast.makeText(mContext, error != null ? error : mContext.getString(R.string.server_reponse_again), Toast.LENGTH_SHORT).show();
        }
    }
}
