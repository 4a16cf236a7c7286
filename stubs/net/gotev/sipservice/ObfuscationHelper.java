// Stand-in for net.gotev.sipservice.ObfuscationHelper (the gotev SIP service library; not served).
// Hides account identifiers in log lines of a release build (a debuggable build logs them as they are).
package net.gotev.sipservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ObfuscationHelper {
  private ObfuscationHelper() {
  }

  /** A release build keeps the last 3 characters and masks the rest. */
  public static String getValue(Context context, String value) {
    if (value == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      return value;
    }
    int keep = Math.min(3, value.length());
    StringBuilder masked = new StringBuilder();
    for (int i = 0; i < value.length() - keep; i++) {
      masked.append('*');
    }
    return masked.append(value.substring(value.length() - keep)).toString();
  }
}
