// Stand-in for the pjsua2 SWIG binding's SipEvent (org.pjsip.pjsua2, native pjsip engine; not served).
// A SIP event; its body holds the transaction event.
package org.pjsip.pjsua2;

public class SipEvent {
  private final SipEventBody body;

  SipEvent(int tsxEventType, String wholeMsg) {
    body = new SipEventBody(new TsxStateEvent(tsxEventType, new TsxStateEventSrc(new SipRxData(wholeMsg))));
  }

  public SipEventBody getBody() {
    return body;
  }
}
