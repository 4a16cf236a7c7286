/*
 * Shows an unread total on the launcher icon through ShortcutBadger. There are two ways in.
 * refreshBadgeCount adds up three unread counts kept in shared preferences. updateBadgeCount
 * instead adds to a running total stored under "unrefresh_count". Both end in applyCount, which
 * does nothing on launchers that report no badge support.
 */
package com.torteren.app.utils;

import android.content.Context;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Providers.InboxMessageProvider;
import com.torteren.app.Providers.VoiceMailProvider;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeCountHelper {

    public static void refreshBadgeCount(Context context){

        int messageCount = SharedPreferenceData.getIntPreference("UNREAD_MESSAGES_COUNT");
        int faxCount = SharedPreferenceData.getIntPreference("UNREAD_FAX_COUNT");
        int voicemailCount = SharedPreferenceData.getIntPreference("UNREAD_VOICEMAIL_COUNT");

        // For example, 2 messages, 1 fax and 0 voicemails give a badge of 3.
        int totalCount = messageCount+faxCount+voicemailCount;
        refreshBadgeCount(context,totalCount);
    }

    public static void refreshBadgeCount(Context context, int numberOfUnread) {
        applyCount(context, numberOfUnread);
    }
    private static int getCounts(Context context) {
        InboxMessageProvider messageProvider = InboxMessageProvider.getInstance(context);
        VoiceMailProvider voiceMailProvider = VoiceMailProvider.getInstance(context);
        return messageProvider.newMessageCount() + voiceMailProvider.newVoiceMailCount();
    }
    private static void applyCount(Context context, int count) {
        // On launchers without badge support the count is dropped silently.
        if (ShortcutBadger.isBadgeCounterSupported(context)) {
            ShortcutBadger.applyCount(context, count);
        }
    }

    public static void updateBadgeCount(Context context,int notificationCount){

        // This total is kept apart from the three unread keys, so a later refreshBadgeCount
        // replaces the badge but leaves this total as it is.
        int totalCount = SharedPreferenceData.getIntPreference("unrefresh_count");

        totalCount+=notificationCount;
        // The sum is saved before the badge is shown, so increments build up across calls: a
        // stored 4 plus an increment gives 5, which is both saved and shown.
        SharedPreferenceData.putInSharedPreference("unrefresh_count",totalCount);
        applyCount(context, totalCount);
    }

    public static void incrementBadgeCounter(Context context){
        updateBadgeCount(context,1);
    }
}
