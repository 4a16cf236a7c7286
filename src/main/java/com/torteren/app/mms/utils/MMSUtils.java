package com.torteren.app.mms.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of the message history and opening a message's attachment in another app.
 */
public class MMSUtils {

    /** Time of day of a message, from its created_at in seconds: 1700000000 gives e.g. "10:13 PM". */
    public static String getMessageTime(long createdAtSeconds) {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(createdAtSeconds * 1000L));
    }

    /**
     * Day label of a date header: "Today" or "Yesterday" for those days, else the day written out
     * ("Mar 5, 2024"). Takes and compares the day as yyyy-MM-dd.
     */
    public static String formatToYesterdayOrToday(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        String today = sdf.format(day.getTime());
        day.add(Calendar.DATE, -1);
        String yesterday = sdf.format(day.getTime());
        Context context = PhoneApplication.getInstance();
        if (date.equals(today)) {
            return context.getString(R.string.mms_today);
        } else if (date.equals(yesterday)) {
            return context.getString(R.string.mms_yesterday);
        }
        try {
            return new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(sdf.parse(date));
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            return date;
        }
    }

    /** Hands the file to an app that views its type, chosen by the user. */
    public static void openFile(Uri uri, Context context) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.open_file_with));
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.mms_no_app_to_open_file, Toast.LENGTH_SHORT).show();
        }
    }
}
