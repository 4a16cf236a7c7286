// Stand-in for net.gotev.sipservice.BroadcastEventReceiver (the gotev SIP service library; not served).
// Receives the broadcasts BroadcastEventEmitter sends (register it with register(Context)) and hands each to the method of its kind; subclasses override the ones they need.
package net.gotev.sipservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import static net.gotev.sipservice.SipServiceConstants.*;

public class BroadcastEventReceiver extends BroadcastReceiver {
  private static final String LOG_TAG = "BroadcastEventReceiver";
  private Context receiverContext;

  public void register(Context context) {
    IntentFilter filter = new IntentFilter();
    for (BroadcastEventEmitter.BroadcastAction action : BroadcastEventEmitter.BroadcastAction.values()) {
      filter.addAction(BroadcastEventEmitter.getAction(context, action));
    }
    receiverContext = context;
    if (Build.VERSION.SDK_INT >= 33) {
      context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      context.registerReceiver(this, filter);
    }
  }

  public void unregister() {
    if (receiverContext != null) {
      receiverContext.unregisterReceiver(this);
      receiverContext = null;
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || intent.getAction() == null) {
      return;
    }
    String accountID = intent.getStringExtra(PARAM_ACCOUNT_ID);
    int callID = intent.getIntExtra(PARAM_CALL_ID, -1);
    // Only the seven actions of this stub's enum are dispatched here; the library's receiver also
    // handles others, such as incoming calls through onIncomingCall, which this stub does not
    // define.
    String action = intent.getAction();
    if (action.equals(BroadcastEventEmitter.getAction(context, BroadcastEventEmitter.BroadcastAction.REGISTRATION))) {
      onRegistration(accountID, intent.getIntExtra(PARAM_REGISTRATION_CODE, -1));
    } else if (action.equals(BroadcastEventEmitter.getAction(context, BroadcastEventEmitter.BroadcastAction.CALL_STATE))) {
      onCallState(accountID, callID, intent.getIntExtra(PARAM_CALL_STATE, -1),
          intent.getIntExtra(PARAM_CALL_STATUS, -1), intent.getLongExtra(PARAM_CONNECT_TIMESTAMP, -1));
    } else if (action.equals(BroadcastEventEmitter.getAction(context, BroadcastEventEmitter.BroadcastAction.OUTGOING_CALL))) {
      onOutgoingCall(accountID, callID, intent.getStringExtra(PARAM_NUMBER), intent.getBooleanExtra(PARAM_IS_VIDEO, false),
          intent.getBooleanExtra(PARAM_IS_VIDEO_CONF, false), intent.getBooleanExtra(PARAM_IS_TRANSFER, false));
    } else if (action.equals(BroadcastEventEmitter.getAction(context, BroadcastEventEmitter.BroadcastAction.OUTGOING_INCOMING_CALL))) {
      onOutgoingIncomingCall(accountID, callID, intent.getStringExtra(PARAM_NUMBER), intent.getBooleanExtra(PARAM_IS_VIDEO, false),
          intent.getBooleanExtra(PARAM_IS_VIDEO_CONF, false), intent.getBooleanExtra(PARAM_IS_TRANSFER, false));
    } else if (action.equals(BroadcastEventEmitter.getAction(context, BroadcastEventEmitter.BroadcastAction.CALL_MEDIA_STATE))) {
      String key = intent.getStringExtra(PARAM_MEDIA_STATE_KEY);
      MediaState state = key == null ? null : MediaState.valueOf(key);
      boolean value = intent.getBooleanExtra(PARAM_MEDIA_STATE_VALUE, false);
      if (intent.hasExtra(PARAM_SWAP_CALL_ID)) {
        onCallMediaState(accountID, callID, intent.getIntExtra(PARAM_SWAP_CALL_ID, -1), state, value);
      } else {
        onCallMediaState(accountID, callID, state, value);
      }
    } else if (action.equals(BroadcastEventEmitter.getAction(context, BroadcastEventEmitter.BroadcastAction.MERGE_CALLS))) {
      onMergeCalls();
    } else if (action.equals(BroadcastEventEmitter.getAction(context, BroadcastEventEmitter.BroadcastAction.CALL_RECONNECTION_STATE))) {
      String state = intent.getStringExtra(PARAM_RECONNECTION_STATE);
      onCallReconnectionState(state == null ? null : CallReconnectionState.valueOf(state));
    }
  }

  public void onRegistration(String accountID, int registrationStateCode) {
    Logger.debug(LOG_TAG, "onRegistration - accountID: " + accountID + ", registrationStateCode: " + registrationStateCode);
  }

  public void onCallState(String accountID, int callID, int callStateCode, int callStatusCode, long connectTimestamp) {
    Logger.debug(LOG_TAG, "onCallState - accountID: " + accountID + ", callID: " + callID + ", callStateCode: " + callStateCode
        + ", callStatusCode: " + callStatusCode + ", connectTimestamp: " + connectTimestamp);
  }

  public void onOutgoingCall(String accountID, int callID, String number, boolean isVideo, boolean isVideoConference, boolean isTransfer) {
    Logger.debug(LOG_TAG, "onOutgoingCall - accountID: " + accountID + ", callID: " + callID + ", number: " + number);
  }

  public void onOutgoingIncomingCall(String accountID, int callID, String number, boolean isVideo, boolean isVideoConference, boolean isTransfer) {
    Logger.debug(LOG_TAG, "onOutgoingIncomingCall - accountID: " + accountID + ", callID: " + callID + ", number: " + number);
  }

  /** Never called by the stand-in: without audio there are no RTP statistics to send. */
  public void onCallStats(int callID, int duration, String audioCodec, int callStatusCode, RtpStreamStats rx, RtpStreamStats tx) {
  }

  public void onCallMediaState(String accountID, int callID, MediaState stateType, boolean stateValue) {
    Logger.debug(LOG_TAG, "onCallMediaState - accountID: " + accountID + ", callID: " + callID + ", " + stateType + ": " + stateValue);
  }

  public void onCallMediaState(String accountID, int callID, int swapCallID, MediaState stateType, boolean stateValue) {
    Logger.debug(LOG_TAG, "onCallMediaState - accountID: " + accountID + ", callID: " + callID + ", swapCallID: " + swapCallID
        + ", " + stateType + ": " + stateValue);
  }

  public void onMergeCalls() {
    Logger.debug(LOG_TAG, "onMergeCalls");
  }

  public void onCallReconnectionState(CallReconnectionState state) {
    Logger.debug(LOG_TAG, "onCallReconnectionState - " + state);
  }
}
