// Stand-in for the pjsua2 SWIG binding's AuthCredInfo (org.pjsip.pjsua2, native pjsip engine; not served).
// One digest credential (scheme, realm, user, data type, password).
package org.pjsip.pjsua2;

public class AuthCredInfo {
  final String scheme;
  final String realm;
  final String username;
  final int dataType;
  final String data;

  public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
    this.scheme = scheme;
    this.realm = realm;
    this.username = username;
    this.dataType = dataType;
    this.data = data;
  }
}
