/*
 * Receives broadcasts about incoming and outgoing SMS and converts each raw PDU found in the
 * "pdus" extra into an SmsMessage.
 */
package com.torteren.app.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

public class MockCallReceiver extends BroadcastReceiver {

    private static final String TAG = "SMSReceiver";

    public static final String ACTION_SMS_RECEIVED =
            "android.provider.Telephony.SMS_RECEIVED";

    public static final String ACTION_NEW_OUTGOING_SMS =
            "android.provider.Telephony.NEW_OUTGOING_SMS";

    private final static String EXTRA_PDUS = "pdus";

    public MockCallReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Checks for null first, so a broadcast without an action is ignored; only the two SMS
        // actions go on to read the extras.
        if (action != null && (action.equals(ACTION_SMS_RECEIVED) || action.equals(ACTION_NEW_OUTGOING_SMS))) {
            Object[] pdus = (Object[]) intent.getExtras().get(EXTRA_PDUS);
            // The array is sized to the number of PDUs. For example, three PDUs give three
            // messages, one per index.
            SmsMessage[] sms = new SmsMessage[pdus.length];
            for (int i = 0; i < pdus.length; i++) {
                sms[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            }

        }
    }
}
