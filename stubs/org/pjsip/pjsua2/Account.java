// Stand-in for the pjsua2 SWIG binding's Account (org.pjsip.pjsua2, native pjsip engine; not served).
// create() / setRegistration() register with the account's registrar; the answer comes back through
// onRegState on the worker thread: 200 when the account's digest credentials are complete, 401 when
// they are missing or blank, 403 when the stand-in registrar knows its accounts (system property
// pjsua2.registrar.accounts = "user:password,...") and these are not among them. No network.
package org.pjsip.pjsua2;

public class Account {
  volatile AccountConfig config;
  private volatile Endpoint endpoint;

  public void create(AccountConfig cfg) throws Exception {
    Endpoint ep = Endpoint.current();
    if (ep == null) {
      throw new Exception("Library not created (PJ_EINVALIDOP)");
    }
    if (cfg == null || !isSipUri(cfg.idUri)) {
      throw new Exception("Invalid account id URI " + (cfg == null ? null : cfg.idUri) + " (PJSIP_EINVALIDURI)");
    }
    if (!cfg.regConfig.registrarUri.isEmpty() && !isSipUri(cfg.regConfig.registrarUri)) {
      throw new Exception("Invalid registrar URI " + cfg.regConfig.registrarUri + " (PJSIP_EINVALIDURI)");
    }
    config = cfg;
    endpoint = ep;
    // an account with a registrar registers as soon as it is added
    if (!cfg.regConfig.registrarUri.isEmpty()) {
      register(true);
    }
  }

  /** @param renew true registers again (refresh), false unregisters. */
  public void setRegistration(boolean renew) throws Exception {
    if (!isValid()) {
      throw new Exception("Account not created (PJ_EINVALIDOP)");
    }
    if (config.regConfig.registrarUri.isEmpty()) {
      throw new Exception("Account has no registrar (PJ_EINVALIDOP)");
    }
    register(renew);
  }

  public boolean isValid() {
    return config != null && endpoint != null && endpoint.isAlive();
  }

  public void delete() {
    config = null;
    endpoint = null;
  }

  public void onRegState(OnRegStateParam prm) {
  }

  /** Called for an INVITE that arrives for this account; the stand-in receives none. */
  public void onIncomingCall(OnIncomingCallParam prm) {
  }

  Endpoint endpoint() {
    return endpoint;
  }

  private void register(boolean renew) {
    final AccountConfig cfg = config;
    endpoint.post(0, () -> {
      if (config != cfg) {
        return; // deleted or re-created meanwhile
      }
      int code = renew ? authorize(cfg) : 200;
      long expiration = renew && code == 200 ? cfg.regConfig.timeoutSec : 0;
      onRegState(new OnRegStateParam(code, code / 100 == 2 ? 0 : 170000 + code, expiration, reasonOf(code)));
    });
  }

  /**
   * The registrar's answer to this account's credentials (also used for an INVITE's challenge).
   */
  static int authorize(AccountConfig cfg) {
    AuthCredInfo cred = null;
    for (AuthCredInfo c : cfg.sipConfig.authCreds) {
      if (c != null && notBlank(c.username) && notBlank(c.data)) {
        cred = c;
        break;
      }
    }
    if (cred == null) {
      return 401;
    }
    String known = System.getProperty("pjsua2.registrar.accounts");
    if (known != null) {
      for (String entry : known.split(",")) {
        if (entry.trim().equals(cred.username + ":" + cred.data)) {
          return 200;
        }
      }
      return 403;
    }
    return 200;
  }

  static String reasonOf(int code) {
    switch (code) {
      case 180: return "Ringing";
      case 200: return "OK";
      case 202: return "Accepted";
      case 401: return "Unauthorized";
      case 403: return "Forbidden";
      case 404: return "Not Found";
      case 487: return "Request Terminated";
      case 501: return "Not Implemented";
      case 603: return "Decline";
      default: return "Status " + code;
    }
  }

  static boolean isSipUri(String uri) {
    return uri != null && (uri.startsWith("sip:") || uri.startsWith("sips:"))
        && uri.substring(uri.indexOf(':') + 1).trim().length() > 0;
  }

  private static boolean notBlank(String s) {
    return s != null && !s.trim().isEmpty();
  }
}
