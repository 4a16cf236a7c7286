// Stand-in for net.gotev.sipservice.SipServiceConstants (the gotev SIP service library; not served).
// The call direction stored with each call (its name goes into the recent calls), and the extra keys of the broadcasts BroadcastEventEmitter sends and BroadcastEventReceiver decodes.
package net.gotev.sipservice;

public interface SipServiceConstants {
  String PARAM_ACCOUNT_ID = "accountID";
  String PARAM_REGISTRATION_CODE = "registrationCode";
  String PARAM_CALL_ID = "callID";
  String PARAM_SWAP_CALL_ID = "swapCallID";
  String PARAM_CALL_STATE = "callState";
  String PARAM_CALL_STATUS = "callStatus";
  String PARAM_CONNECT_TIMESTAMP = "connectTimestamp";
  String PARAM_NUMBER = "number";
  String PARAM_IS_VIDEO = "isVideo";
  String PARAM_IS_VIDEO_CONF = "isVideoConference";
  String PARAM_IS_TRANSFER = "isTransfer";
  String PARAM_MEDIA_STATE_KEY = "mediaStateKey";
  String PARAM_MEDIA_STATE_VALUE = "mediaStateValue";
  String PARAM_RECONNECTION_STATE = "reconnectionState";

  enum CALLTYPE {
    INCOMING,
    OUTGOING,
    MISSED
  }
}
