// Stand-in for the pjsua2 SWIG binding's pjsip_event_id_e (org.pjsip.pjsua2, native pjsip engine; not served).
// Event kinds carried by SipEvent / TsxStateEvent.
package org.pjsip.pjsua2;

public final class pjsip_event_id_e {
  public final static int PJSIP_EVENT_UNKNOWN = 0;
  public final static int PJSIP_EVENT_TIMER = 1;
  public final static int PJSIP_EVENT_TX_MSG = 2;
  public final static int PJSIP_EVENT_RX_MSG = 3;
  public final static int PJSIP_EVENT_TRANSPORT_ERROR = 4;
  public final static int PJSIP_EVENT_TSX_STATE = 5;
  public final static int PJSIP_EVENT_USER = 6;

  private pjsip_event_id_e() {
  }
}
