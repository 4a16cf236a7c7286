// Stand-in for net.gotev.sipservice.SipAccountData (the gotev SIP service library; not served).
// A SIP account's data (user, password, host, realm); builds the pjsua2 AccountConfig the app's SipAccount creates. Parcelable, to travel in the setAccount Intent.
package net.gotev.sipservice;

import android.os.Parcel;
import android.os.Parcelable;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.AuthCredInfoVector;

import java.util.Objects;

public class SipAccountData implements Parcelable {
  private static final int CRED_DATA_PLAIN_PASSWD = 0;

  private String username = "";
  private String password = "";
  private String host = "";
  private String realm = "";

  public SipAccountData() {
  }

  protected SipAccountData(Parcel in) {
    username = in.readString();
    password = in.readString();
    host = in.readString();
    realm = in.readString();
  }

  public static final Creator<SipAccountData> CREATOR = new Creator<SipAccountData>() {
    @Override
    public SipAccountData createFromParcel(Parcel in) {
      return new SipAccountData(in);
    }

    @Override
    public SipAccountData[] newArray(int size) {
      return new SipAccountData[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(username);
    dest.writeString(password);
    dest.writeString(host);
    dest.writeString(realm);
  }

  public SipAccountData setUsername(String username) {
    this.username = username == null ? "" : username;
    return this;
  }

  public SipAccountData setPassword(String password) {
    this.password = password == null ? "" : password;
    return this;
  }

  public SipAccountData setHost(String host) {
    this.host = host == null ? "" : host;
    return this;
  }

  /** "*" answers a digest challenge from any realm. */
  public SipAccountData setRealm(String realm) {
    this.realm = realm == null ? "" : realm;
    return this;
  }

  public String getRealm() {
    return realm;
  }

  /** sip:user@domain, the domain being the realm, or the host when the realm is "*" or empty. */
  public String getIdUri() {
    String domain = realm.isEmpty() || "*".equals(realm) ? host : realm;
    return "sip:" + username + "@" + domain;
  }

  /** Registers at sip:host with the digest credentials. */
  public AccountConfig getAccountConfig() {
    AccountConfig cfg = new AccountConfig();
    cfg.setIdUri(getIdUri());
    cfg.getRegConfig().setRegistrarUri("sip:" + host);
    AuthCredInfoVector creds = cfg.getSipConfig().getAuthCreds();
    creds.clear();
    creds.add(new AuthCredInfo("digest", realm, username, CRED_DATA_PLAIN_PASSWD, password));
    cfg.getSipConfig().setAuthCreds(creds);
    return cfg;
  }

  /** The same identity without registration and without credentials. */
  public AccountConfig getGuestAccountConfig() {
    AccountConfig cfg = new AccountConfig();
    cfg.setIdUri(getIdUri());
    return cfg;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SipAccountData that = (SipAccountData) o;
    return username.equals(that.username) && password.equals(that.password)
        && host.equals(that.host) && realm.equals(that.realm);
  }

  @Override
  public int hashCode() {
    return Objects.hash(username, password, host, realm);
  }
}
