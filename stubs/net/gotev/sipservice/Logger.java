// Stand-in for net.gotev.sipservice.Logger (the gotev SIP service library; not served).
// Log lines of the SIP code, to logcat.
package net.gotev.sipservice;

import android.util.Log;

public final class Logger {
  private Logger() {
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void error(String tag, String message, Throwable exception) {
    Log.e(tag, message, exception);
  }
}
