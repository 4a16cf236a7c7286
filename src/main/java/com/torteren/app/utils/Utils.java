/*
 * Collects stateless static helpers used across the app: display text for dates, call durations
 * and byte sizes; checks for strings, phone numbers and MIME types; file size limits that warn the
 * user with a toast; file deletion and voicemail lookup; and MD5 hashing. The two
 * createIncomingCallObject overloads build the same IncomingCall from either Intent extras or
 * explicit strings, stamping the current time and taking the caller name from ContactsProvider.
 * Several helpers reach the application context through PhoneApplication.getInstance() rather than
 * a passed Context. Where a helper catches an exception, it reports it to ErrorLogger and returns
 * a neutral default instead of rethrowing.
 */
package com.torteren.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.model.ContactTrimData;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.gotev.sipservice.SipServiceConstants;

import org.pjsip.pjsua2.app.call.IncomingCall;
import org.pjsip.pjsua2.app.call.SipCall;

import timber.log.Timber;

public class Utils {

    /**
     * Rejects null, empty and the literal text "null", so a value that was turned into the word
     * null still counts as missing.
     */
    public static boolean isValidString(String str) {
        return (str != null && !str.equals("null") && str.length() != 0);
    }

    /**
     * Returns "Today" or "Yesterday" for matching calendar days in the device time zone, otherwise
     * the day, abbreviated English month and four-digit year.
     */
    public static String formatToYesterdayOrToday(Date date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Stepping back one day with Calendar handles month and year rollovers, and comparing YEAR
        // together with DAY_OF_YEAR stops the same day in another year from matching.
        yesterday.add(Calendar.DATE, -1);
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return "Today";
        } else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday";
        } else {
            return simpleDateFormat.format(date);
        }
    }

    /**
     * Formats as a 12-hour clock with an AM/PM marker, using US locale so the marker text does not
     * follow the device language.
     */
    public static String getTimeFromDate(Date date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * Turns a whole number of seconds into text that omits leading zero units, for example "45"
     * gives "45 s", "125" gives "2 m 5 s" and "3725" gives "1 h 2 m 5 s"; null, empty, "null" or
     * non-numeric input gives "0 s".
     */
    public static String getTimeDuration(String GivenDuration) {
        if (GivenDuration == null || GivenDuration.equals("") || GivenDuration.equals("null")) {
            return "0 s";
        } else {
            try {
                int duration = Integer.parseInt(GivenDuration);
                int h = duration / 3600;
                int m = (duration % 3600) / 60;
                int s = duration % 60;
                String toPrintStr;
                if (h == 0 && m == 0) {
                    toPrintStr = s + " s";
                } else if (h == 0 && m > 0) {
                    toPrintStr = m + " m " + s + " s";
                } else {
                    // Any nonzero hour count lands here, so "3600" prints as "1 h 0 m 0 s" with
                    // the zero units kept.
                    toPrintStr = h + " h " + m + " m " + s + " s";
                }
                return toPrintStr;
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
                return "0 s";
            }
        }
    }

    /**
     * Substring match against each entry of Constants.mimeTypes, so a type that merely contains an
     * entry also counts; null returns false.
     */
    public static boolean isDocumentType(String mediaType) {
        boolean flag = false;
        for (String docs : Constants.mimeTypes) {
            if (mediaType != null && mediaType.contains(docs)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * The whole string must match the platform phone pattern, not just a part of it.
     */
    public static boolean isValidMobile(String mobile) {
        return Patterns.PHONE.matcher(mobile).matches();
    }

    /**
     * Uses the application context for the input method service and hides with flag 0; a null view
     * does nothing, and any failure is only reported.
     */
    public static void closeKeyboard(View view) {
        try {
            if (view != null) {
                // hide virtual keyboard
                InputMethodManager imm
                        = (InputMethodManager)
                        PhoneApplication.getInstance().getApplicationContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

    }

    /**
     * Reads the caller number, server, slot and linked UUID from the intent extras; a missing
     * extra leaves that field null.
     */
    public static IncomingCall createIncomingCallObject(Context context, Intent getIntent) {
        String IncomingNumber = getIntent.getStringExtra("incomingFrom");
        String INCOMING_SERVER = getIntent.getStringExtra("incomingServer");
        String INCOMING_SLOT = getIntent.getStringExtra("incomingSlot");
        String INCOMING_LINKED_UID = getIntent.getStringExtra("incomingLinkedUuid");
        IncomingCall incomingCall = new IncomingCall();
        incomingCall.setLinkedUUID(INCOMING_LINKED_UID);
        incomingCall.setServer(INCOMING_SERVER);
        incomingCall.setSlot(INCOMING_SLOT);
        incomingCall.setCallerNumber(IncomingNumber);
        incomingCall.setCallType(SipServiceConstants.CALLTYPE.INCOMING);
        incomingCall.setTime(Utility.timeInSeconds());
        // Falls back to showing the raw number as the caller name when the contact lookup returns
        // an empty name.
        ContactTrimData contactTrimData = ContactsProvider.getInstance().getContactDataUsingNumber(context, IncomingNumber);
        if (TextUtils.isEmpty(contactTrimData.getName())) {
            incomingCall.setCallerName(IncomingNumber);
        } else {
            incomingCall.setCallerName(contactTrimData.getName());
        }
        incomingCall.setImageUrl(contactTrimData.getImageUrl());
        incomingCall.setState(SipCall.VOIP_CALL_STATE.INCOMING_CALL);
        return incomingCall;
    }

    /**
     * Builds the same IncomingCall as the Intent overload from explicit values, including the time
     * stamp taken when the object is created.
     */
    public static IncomingCall createIncomingCallObject(Context context, String INCOMING_NUMBER,
                                                        String INCOMING_SERVER, String INCOMING_SLOT,
                                                        String INCOMING_LINKED_UID) {
        IncomingCall incomingCall = new IncomingCall();
        incomingCall.setLinkedUUID(INCOMING_LINKED_UID);
        incomingCall.setServer(INCOMING_SERVER);
        incomingCall.setSlot(INCOMING_SLOT);
        incomingCall.setCallerNumber(INCOMING_NUMBER);
        incomingCall.setCallType(SipServiceConstants.CALLTYPE.INCOMING);
        incomingCall.setTime(Utility.timeInSeconds());
        ContactTrimData contactTrimData = ContactsProvider.getInstance().getContactDataUsingNumber(context, INCOMING_NUMBER);
        if (TextUtils.isEmpty(contactTrimData.getName())) {
            incomingCall.setCallerName(INCOMING_NUMBER);
        } else {
            incomingCall.setCallerName(contactTrimData.getName());
        }
        incomingCall.setImageUrl(contactTrimData.getImageUrl());
        incomingCall.setState(SipCall.VOIP_CALL_STATE.INCOMING_CALL);
        return incomingCall;
    }

    /**
     * Converts bytes to MiB and passes files up to and including the limit; for example, with a
     * limit of 5, a 5,242,880-byte file passes and one byte more fails. On failure it shows a
     * toast with the limit truncated to an int.
     */
    public static boolean isFileLessThanSize(File actualImage, double size) {
        //Convert bytes to megabytes
        boolean flag = false;
        double fileSizeInMB = actualImage.length() / (1024.0 * 1024);
        //Check file against the given limit in mb
        if (fileSizeInMB > size) {
            //file exceeds the limit
            Toast.makeText(PhoneApplication.getInstance().getApplicationContext(),
                    PhoneApplication.getInstance().getApplicationContext().getString(R.string.media_size_error) + (int) size
                            + PhoneApplication.getInstance().getApplicationContext().getString(R.string.mb), Toast.LENGTH_LONG).show();
            flag = false;
        } else {
            //within the limit
            flag = true;
        }
        return flag;
    }

    /**
     * Same check with a fixed 10 MiB limit: 10,485,760 bytes passes, anything larger shows the
     * toast and returns false.
     */
    public static boolean isFileLessThan10Mb(File actualImage) {
        //Convert bytes to megabytes
        boolean flag = false;
        double fileSizeInMB = actualImage.length() / (1024.0 * 1024);
        //Check file if less than 10 mb
        if (fileSizeInMB > 10.0) {
            //file cannot be more than 10 mb
            Toast.makeText(PhoneApplication.getInstance().getApplicationContext(),
                    PhoneApplication.getInstance().getApplicationContext().getString(R.string.video_size_error_2_mb), Toast.LENGTH_LONG).show();
            flag = false;
        } else {
            //10 mb or lower works fine
            flag = true;
        }
        return flag;
    }

    /**
     * Limit is 2 KiB, so 2048 bytes passes and 2049 bytes shows the toast and returns false.
     */
    public static boolean isFileLessThan2KB(File actualImage) {
        //Convert bytes to kilobytes
        boolean flag = false;
        double fileSizeInKB = actualImage.length() / 1024.0;
        //Check file if less than 2 kb
        if (fileSizeInKB > 2.0) {
            //file cannot be more than 2 kb
            Toast.makeText(PhoneApplication.getInstance().getApplicationContext(),
                    PhoneApplication.getInstance().getApplicationContext().getString(R.string.video_size_error_2_kb), Toast.LENGTH_LONG).show();
            flag = false;
        } else {
            //2 kb or lower works fine
            flag = true;
        }
        return flag;
    }

    /**
     * Glide options for small video thumbnails: center-cropped to 100 by 100 pixels, using the
     * frame at 10,000 microseconds, that is 10 ms into the video.
     */
    public static RequestOptions getMMSVideoThumbnailOption() {
        return new RequestOptions()
                .centerCrop()
                .override(100, 100)
                .frame(1000l * 10);
    }

    /**
     * Picks the unit by binary thresholds and prints two decimals, for example 1536 gives "1.50
     * Kb" and 1,572,864 gives "1.50 Mb"; zero gives "0.00 Kb", and sizes of 1 TiB or more give an
     * empty string.
     */
    public static String getFileSize(long byte_size) {
        float size = byte_size;
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1048576F) {
            return df.format(size / 1024F) + " Kb";
        } else if (size < 1073741824F) {
            return df.format(size / 1048576F) + " Mb";
        } else if (size < 1099511627776F) {
            return df.format(size / 1073741824F) + " Gb";
        }
        return "";
    }

    public static String getCurrentMessageCallerId() {
        // Reads the stored value under the "messagecallerid" key.
        return SharedPreferenceData.getInSharedPreference("messagecallerid");
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters; any failure, including a null input, is reported and yields an empty string.
     */
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            byte[] messageDigest = digest.digest(s.getBytes());

            // Create Hex String
            String value = new BigInteger(1, messageDigest).toString(16);

            // BigInteger drops leading zero digits, so a digest starting with byte 0x0a prints
            // only 31 characters and needs one zero prepended to keep the fixed width.
            while (value.length() < 32) {
                value = "0" + value;
            }
            return value;
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        return "";
    }

    /**
     * A missing file is a no-op, and the delete result is only logged, so callers cannot tell
     * whether deletion succeeded.
     */
    public static void deleteFile(String dirPath) {
        try {
            File file = new File(dirPath);
            if (file.exists()) {
                if (file.delete()) {
                    Timber.tag("file_delete").d("file Deleted :" + dirPath);
                } else {
                    Timber.tag("file_delete").d("file not Deleted :" + dirPath);
                }
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    /**
     * Looks for "<uuid>.wav" in the voicemail folder and returns its absolute path only when it
     * exists and is non-empty, otherwise an empty string.
     */
    public static String checkIfCallRecordFileLocallyPresent(String callLinkedUUID) {
        String voicemailPath = LegacyAppDirectoryUtils.getPhonecomVoicemailsFolderPath();
        File phonecomVoiceMailFile = new File(voicemailPath + File.separator + callLinkedUUID
                + ".wav");
        if (phonecomVoiceMailFile.exists() && phonecomVoiceMailFile.length() > 0) {
            return phonecomVoiceMailFile.getAbsolutePath();
        } else {
            return "";
        }
    }
    /**
     * Accepts what Utility.isNumberValid accepts, or else a string of one or more ASCII digits, so
     * an empty string fails the fallback.
     */
    public static boolean checkValidNumber(String phoneNumber) {
        if (Utility.isNumberValid(phoneNumber)) {
            return true;
        } else if (phoneNumber.matches("[0-9]+")) {
            return true;
        }
        return false;
    }
}
