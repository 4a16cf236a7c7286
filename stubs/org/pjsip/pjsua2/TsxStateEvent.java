// Stand-in for the pjsua2 SWIG binding's TsxStateEvent (org.pjsip.pjsua2, native pjsip engine; not served).
// A transaction event: what caused it (pjsip_event_id_e: a sent or a received message) and its source.
package org.pjsip.pjsua2;

public class TsxStateEvent {
  private final int type;
  private final TsxStateEventSrc src;

  TsxStateEvent(int type, TsxStateEventSrc src) {
    this.type = type;
    this.src = src;
  }

  public int getType() {
    return type;
  }

  public TsxStateEventSrc getSrc() {
    return src;
  }
}
