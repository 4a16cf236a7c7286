// Stand-in for the pjsua2 SWIG binding's CallOpParam (org.pjsip.pjsua2, native pjsip engine; not served).
// Parameters of a call operation: status code, call setting, extra headers.
package org.pjsip.pjsua2;

public class CallOpParam {
  final CallSetting opt = new CallSetting();
  final TxOption txOption = new TxOption();
  int statusCode;

  public CallOpParam() {
    this(false);
  }

  /** The stand-in always offers one audio stream and no video, so both forms start alike. */
  public CallOpParam(boolean useDefaultCallSetting) {
  }

  public void setStatusCode(int value) {
    statusCode = value;
  }

  public CallSetting getOpt() {
    return opt;
  }

  public TxOption getTxOption() {
    return txOption;
  }
}
