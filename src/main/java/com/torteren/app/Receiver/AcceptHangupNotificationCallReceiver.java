/*
 * Turns button taps on call notifications into call commands, choosing one command per action
 * string. Accepting, and the three variants that hold or end a call before accepting, rebuild the
 * incoming call from the broadcast intent through Utils and hand it to ServiceCommands. Rejecting
 * and hanging up go straight to SipServiceCommand, using the SIP account id kept in shared
 * preferences rather than one carried by the intent.
 */
package com.torteren.app.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.helpers.ServiceCommands;
import com.torteren.app.sip.SipServiceCommand;
import com.torteren.app.utils.Utils;

public class AcceptHangupNotificationCallReceiver extends BroadcastReceiver {

    public static final String ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION = "ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION";
    public static final String REJECT_INCOMING_CALL_ACTION_FROM_NOTIFICATION = "REJECT_INCOMING_CALL_ACTION_FROM_NOTIFICATION";
    public static final String HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION = "HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION";
    public static final String END_HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION = "END_HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION";
    public static final String END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION = "END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION";
    public static final String HANG_UP_ONGOING_CALL_ACTION_FROM_NOTIFICATION = "HANG_UP_ONGOING_CALL_ACTION_FROM_NOTIFICATION";
    /**
     * Set on every onReceive call, so it holds the context of the most recent broadcast.
     */
    Context context;

    public static final int ACCEPT_CALL_BROADCAST_ACTION_ID = 1;
    public static final int HANGUP_BROADCAST_ACTION_ID = 2;
    public static final int HANGUP_ONGOING_CALL_BROADCAST_ACTION_ID = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        this.context = context;
        // Each case handles exactly one of the six action constants above; any other action string
        // matches no case and nothing is done.
        switch (action) {
            case ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION:
                // The call object passed on is built from the received intent, so the
                // notification's intent must carry whatever Utils needs to describe the call.
                ServiceCommands.acceptIncomingCall(context, Utils.createIncomingCallObject(context, intent));
                break;
            case REJECT_INCOMING_CALL_ACTION_FROM_NOTIFICATION:
                // The account comes from the value stored under "SIP_ACCOUNT_ID", not from the
                // intent, so rejecting depends on that preference having been saved earlier.
                String sipAccountId = SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID");
                SipServiceCommand.declineIncomingCall(context, sipAccountId, true);
                break;
            case HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION:
                ServiceCommands.holdCallAndAccept(context, Utils.createIncomingCallObject(context, intent));
                break;
            case END_HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION:
                ServiceCommands.endHoldCallAndAccept(context, Utils.createIncomingCallObject(context, intent));
                break;
            case END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION:
                ServiceCommands.endCurrentAndAccept(context, Utils.createIncomingCallObject(context, intent));
                break;
            case HANG_UP_ONGOING_CALL_ACTION_FROM_NOTIFICATION:
                // When the "callId" extra is missing, the call id falls back to 0.
                int callId = intent.getIntExtra("callId", 0);
                String accountId = SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID");
                SipServiceCommand.hangUpCall(context, accountId, callId);
                break;
        }
    }
}
