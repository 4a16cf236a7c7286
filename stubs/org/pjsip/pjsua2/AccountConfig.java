// Stand-in for the pjsua2 SWIG binding's AccountConfig (org.pjsip.pjsua2, native pjsip engine; not served).
// An account's settings; Account.create reads the id, registrar and credentials.
package org.pjsip.pjsua2;

public class AccountConfig {
  String idUri = "";
  final AccountRegConfig regConfig = new AccountRegConfig();
  final AccountSipConfig sipConfig = new AccountSipConfig();
  final AccountNatConfig natConfig = new AccountNatConfig();
  final AccountVideoConfig videoConfig = new AccountVideoConfig();
  final AccountMediaConfig mediaConfig = new AccountMediaConfig();

  public void setIdUri(String value) {
    idUri = value;
  }

  public String getIdUri() {
    return idUri;
  }

  public AccountRegConfig getRegConfig() {
    return regConfig;
  }

  public AccountSipConfig getSipConfig() {
    return sipConfig;
  }

  public AccountNatConfig getNatConfig() {
    return natConfig;
  }

  public AccountVideoConfig getVideoConfig() {
    return videoConfig;
  }

  public AccountMediaConfig getMediaConfig() {
    return mediaConfig;
  }
}
