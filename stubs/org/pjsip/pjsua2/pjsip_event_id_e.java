// Stand-in for the pjsua2 SWIG binding's pjsip_event_id_e (org.pjsip.pjsua2, native pjsip engine; not served).
// What caused a transaction event (a sent or a received message).
package org.pjsip.pjsua2;

public final class pjsip_event_id_e {
  public final static int PJSIP_EVENT_TX_MSG = 2;
  public final static int PJSIP_EVENT_RX_MSG = 3;

  private pjsip_event_id_e() {
  }
}
