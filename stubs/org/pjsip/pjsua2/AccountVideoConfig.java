// Stand-in for the pjsua2 SWIG binding's AccountVideoConfig (org.pjsip.pjsua2, native pjsip engine; not served).
// Video settings; kept, no video here.
package org.pjsip.pjsua2;

public class AccountVideoConfig {
  boolean autoTransmitOutgoing;
  boolean autoShowIncoming;

  public void setAutoTransmitOutgoing(boolean value) {
    autoTransmitOutgoing = value;
  }

  public void setAutoShowIncoming(boolean value) {
    autoShowIncoming = value;
  }
}
