/*
 * Wraps a pjsua2 buddy. It keeps the buddy's config, turns presence info into display text and
 * reports state changes to the observer held in MyApp.
 */
package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.Buddy;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.BuddyInfo;
import org.pjsip.pjsua2.pjsip_evsub_state;
import org.pjsip.pjsua2.pjsua_buddy_status;

public class MyBuddy extends Buddy
{
    public BuddyConfig cfg;
    MyBuddy(BuddyConfig c)
    {
        cfg = c;
    }

    String getStatusText()
    {
        BuddyInfo bi;

        // If the info can't be read, "?" is returned instead of throwing.
        try {
            bi = getInfo();
        } catch (Exception e) {
            return "?";
        }
        // Only an active subscription yields a status; otherwise the result is "". An online buddy
        // without status text shows "Online".
        if (bi.getSubState() == pjsip_evsub_state.PJSIP_EVSUB_STATE_ACTIVE) {
            String statusText = "";
            if (bi.getPresStatus().getStatus() == pjsua_buddy_status.PJSUA_BUDDY_STATUS_ONLINE) {
                statusText = bi.getPresStatus().getStatusText();
                if (statusText == null || statusText.length() == 0)
                    statusText = "Online";
            } else if (bi.getPresStatus().getStatus() == pjsua_buddy_status.PJSUA_BUDDY_STATUS_OFFLINE)
                statusText = "Offline";
            else
                statusText = "Unknown";

            return statusText;
        }

        return "";
    }

    @Override
    public void onBuddyState() {
        MyApp.observer.notifyBuddyState(this);
    }
}
