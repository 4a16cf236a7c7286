// Stand-in for net.gotev.sipservice.BroadcastEventEmitter (the gotev SIP service library; not served).
// Sends the SIP service's events as broadcasts inside the app (BroadcastEventReceiver decodes them).
package net.gotev.sipservice;

import android.content.Context;
import android.content.Intent;

import static net.gotev.sipservice.SipServiceConstants.*;

public class BroadcastEventEmitter {
  /**
   * The enum holds only these seven actions, while the library's emitter also has others, such as
   * one for incoming calls, so this stub can never announce an incoming call.
   */
  public enum BroadcastAction {
    REGISTRATION,
    CALL_STATE,
    OUTGOING_CALL,
    OUTGOING_INCOMING_CALL,
    CALL_MEDIA_STATE,
    MERGE_CALLS,
    CALL_RECONNECTION_STATE
  }

  private final Context context;

  public BroadcastEventEmitter(Context context) {
    this.context = context;
  }

  /** The action string of a broadcast, unique to the app. */
  public static String getAction(Context context, BroadcastAction action) {
    return context.getPackageName() + "." + action.name();
  }

  public void registrationState(String accountID, int registrationStateCode) {
    send(intent(BroadcastAction.REGISTRATION)
        .putExtra(PARAM_ACCOUNT_ID, accountID)
        .putExtra(PARAM_REGISTRATION_CODE, registrationStateCode));
  }

  public void callState(String accountID, int callID, int callStateCode, int callStatusCode, long connectTimestamp) {
    send(intent(BroadcastAction.CALL_STATE)
        .putExtra(PARAM_ACCOUNT_ID, accountID)
        .putExtra(PARAM_CALL_ID, callID)
        .putExtra(PARAM_CALL_STATE, callStateCode)
        .putExtra(PARAM_CALL_STATUS, callStatusCode)
        .putExtra(PARAM_CONNECT_TIMESTAMP, connectTimestamp));
  }

  /** callID -1 says no call could be placed. */
  public void outgoingCall(String accountID, int callID, String number, boolean isVideo, boolean isVideoConference, boolean isTransfer) {
    send(outgoing(BroadcastAction.OUTGOING_CALL, accountID, callID, number, isVideo, isVideoConference, isTransfer));
  }

  /** The INVITE that answers a pushed incoming call; callID -1 says it could not be placed. */
  public void outgoingIncomingCall(String accountID, int callID, String number, boolean isVideo, boolean isVideoConference, boolean isTransfer) {
    send(outgoing(BroadcastAction.OUTGOING_INCOMING_CALL, accountID, callID, number, isVideo, isVideoConference, isTransfer));
  }

  public void callMediaState(String accountID, int callID, MediaState stateType, boolean stateValue) {
    send(intent(BroadcastAction.CALL_MEDIA_STATE)
        .putExtra(PARAM_ACCOUNT_ID, accountID)
        .putExtra(PARAM_CALL_ID, callID)
        .putExtra(PARAM_MEDIA_STATE_KEY, stateType.name())
        .putExtra(PARAM_MEDIA_STATE_VALUE, stateValue));
  }

  /** A media change of a swap: callID is the call acted on, swapCallID the other one. */
  public void callMediaState(String accountID, int callID, int swapCallID, MediaState stateType, boolean stateValue) {
    send(intent(BroadcastAction.CALL_MEDIA_STATE)
        .putExtra(PARAM_ACCOUNT_ID, accountID)
        .putExtra(PARAM_CALL_ID, callID)
        .putExtra(PARAM_SWAP_CALL_ID, swapCallID)
        .putExtra(PARAM_MEDIA_STATE_KEY, stateType.name())
        .putExtra(PARAM_MEDIA_STATE_VALUE, stateValue));
  }

  public void mergeCalls() {
    send(intent(BroadcastAction.MERGE_CALLS));
  }

  public void callReconnectionState(CallReconnectionState state) {
    send(intent(BroadcastAction.CALL_RECONNECTION_STATE).putExtra(PARAM_RECONNECTION_STATE, state.name()));
  }

  private Intent outgoing(BroadcastAction action, String accountID, int callID, String number, boolean isVideo, boolean isVideoConference, boolean isTransfer) {
    return intent(action)
        .putExtra(PARAM_ACCOUNT_ID, accountID)
        .putExtra(PARAM_CALL_ID, callID)
        .putExtra(PARAM_NUMBER, number)
        .putExtra(PARAM_IS_VIDEO, isVideo)
        .putExtra(PARAM_IS_VIDEO_CONF, isVideoConference)
        .putExtra(PARAM_IS_TRANSFER, isTransfer);
  }

  private Intent intent(BroadcastAction action) {
    return new Intent(getAction(context, action)).setPackage(context.getPackageName());
  }

  private void send(Intent intent) {
    context.sendBroadcast(intent);
  }
}
