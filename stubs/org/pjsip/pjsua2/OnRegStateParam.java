// Stand-in for the pjsua2 SWIG binding's OnRegStateParam (org.pjsip.pjsua2, native pjsip engine; not served).
// What a registration attempt ended with: SIP code, pj status (0 = success), expiry (0 = unregistered).
package org.pjsip.pjsua2;

public class OnRegStateParam {
  private final int code;
  private final int status;
  private final long expiration;
  private final String reason;

  OnRegStateParam(int code, int status, long expiration, String reason) {
    this.code = code;
    this.status = status;
    this.expiration = expiration;
    this.reason = reason;
  }

  public int getCode() {
    return code;
  }

  public int getStatus() {
    return status;
  }

  public long getExpiration() {
    return expiration;
  }

  public String getReason() {
    return reason;
  }
}
