package com.torteren.app.Extra;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.torteren.app.UI.activities.PhoneApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import timber.log.Timber;

/**
 * Static helpers shared by the screens: logging, text and phone-number formatting, connectivity,
 * keyboard, images and files, and the SIP URIs of the VoIP account.
 */
@SuppressWarnings("deprecation")
public class Utility {

    private static final String TAG = "Utility";
    /** Numbers without a country code are read as US numbers. */
    private static final String DEFAULT_REGION = "US";
    /** The SIP server VoipHandler registers the account with. */
    private static final String SIP_DOMAIN = "voip-gateway.example";
    /** The screen an invalid token signs the user out to (named, so this class does not need it to compile). */
    private static final String LOGIN_ACTIVITY = "com.torteren.app.UI.oauthlogin.LoginActivityOAuth";

    private static PhoneNumberUtil phoneNumberUtil;

    private Utility() {
    }

    public static void showLog(String tag, String message) {
        Timber.tag(tag).d("%s", message);
    }

    /** True for a string with visible text that is not the literal "null". */
    public static boolean validateString(String value) {
        return value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim());
    }

    // ---- phone numbers ----

    private static synchronized PhoneNumberUtil phoneUtil() {
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(PhoneApplication.getInstance());
        }
        return phoneNumberUtil;
    }

    /** The parsed number, or null when the text is no phone number. */
    private static Phonenumber.PhoneNumber parse(String number) {
        if (!validateString(number)) {
            return null;
        }
        try {
            return phoneUtil().parse(number.trim(), DEFAULT_REGION);
        } catch (NumberParseException | RuntimeException e) {
            return null;
        }
    }

    /**
     * A number for display: US numbers in national form "(555) 123-4567", others in international
     * form. Text that is no valid number comes back unchanged ("" for null).
     */
    public static String formatPhoneNumber(String number) {
        Phonenumber.PhoneNumber parsed = parse(number);
        if (parsed == null || !isValid(parsed)) {
            return number == null ? "" : number;
        }
        PhoneNumberUtil.PhoneNumberFormat format = DEFAULT_REGION.equals(phoneUtil().getRegionCodeForNumber(parsed))
                ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;
        return phoneUtil().format(parsed, format);
    }

    /** A number in international form, "+1 555-123-4567"; anything else comes back unchanged. */
    public static String formatInternationalPhoneNumber(String number) {
        Phonenumber.PhoneNumber parsed = parse(number);
        if (parsed == null || !isValid(parsed)) {
            return number == null ? "" : number;
        }
        return phoneUtil().format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    /**
     * A number in the E.164 form the API uses, "+15551234567". Text that is no valid number comes
     * back with its formatting characters removed.
     */
    public static String formatPhoneNumberForApiCall(String number) {
        Phonenumber.PhoneNumber parsed = parse(number);
        if (parsed == null || !isValid(parsed)) {
            return stripFormatting(number);
        }
        return phoneUtil().format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /** The digits of a number, without "+", spaces, dashes or brackets: "+1 (555) 123-4567" gives "15551234567". */
    public static String stringFromPhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        return number.replaceAll("[^0-9*#]", "");
    }

    /** True for a valid phone number (numbers without a country code are read as US numbers). */
    public static boolean isNumberValid(String number) {
        Phonenumber.PhoneNumber parsed = parse(number);
        return parsed != null && isValid(parsed);
    }

    /** True for text that can be a phone number by its length and digits (e.g. a fax number). */
    public static boolean isValidNumber(String number) {
        Phonenumber.PhoneNumber parsed = parse(number);
        try {
            return parsed != null && phoneUtil().isPossibleNumber(parsed);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean isValid(Phonenumber.PhoneNumber parsed) {
        try {
            return phoneUtil().isValidNumber(parsed);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String stripFormatting(String number) {
        return number == null ? "" : number.replaceAll("[\\s()\\-.]", "");
    }

    // ---- connectivity ----

    public static boolean isConnectedToInternet() {
        return checkInternetConnection(PhoneApplication.getInstance());
    }

    public static boolean checkInternetConnection(Context context) {
        Context appContext = context != null ? context.getApplicationContext() : PhoneApplication.getInstance();
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- messages and keyboard ----

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBar(View view, String message) {
        if (view != null && message != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---- names and text ----

    /**
     * The initials of a name, upper case: "john smith" gives "JS", "Anna" gives "A"; "" for a
     * missing name.
     */
    public static String getShortName(String name) {
        if (!validateString(name)) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        StringBuilder initials = new StringBuilder();
        initials.append(words[0].charAt(0));
        if (words.length > 1) {
            initials.append(words[words.length - 1].charAt(0));
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    /** The initials shown in place of a picture; "" when the text is no name (a number, or nothing). */
    public static String getPlaceHolderText(String text) {
        if (!validateString(text) || !Character.isLetter(text.trim().charAt(0))) {
            return "";
        }
        return getShortName(text);
    }

    public static boolean isValidEmail(String email) {
        return validateString(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** The text URL-encoded as UTF-8, for form bodies and query strings; "" for null. */
    public static String encodeToUTF8(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    // ---- time ----

    /** Now, in seconds since the epoch. */
    public static long timeInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** A duration in seconds as "m:ss", or "h:mm:ss" from one hour on; other text comes back unchanged. */
    public static String formattedTime(String seconds) {
        try {
            long total = Long.parseLong(seconds.trim());
            return DateUtils.formatElapsedTime(Math.max(total, 0));
        } catch (NumberFormatException | NullPointerException e) {
            return seconds == null ? "" : seconds;
        }
    }

    /** The time of a message in the conversation list: "3:05 PM" today, "Yesterday", else "07/14/24". */
    public static String getMMSTimeStampDate(long timeInMillis) {
        if (DateUtils.isToday(timeInMillis)) {
            return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(timeInMillis));
        }
        if (DateUtils.isToday(timeInMillis + DateUtils.DAY_IN_MILLIS)) {
            return "Yesterday";
        }
        return new SimpleDateFormat("MM/dd/yy", Locale.getDefault()).format(new Date(timeInMillis));
    }

    // ---- images and files ----

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** The bitmap of an image file (a path or a file:// URI), or null when it cannot be read. */
    public static Bitmap getBitmapFromPath(String path) {
        if (!validateString(path)) {
            return null;
        }
        String filePath = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
        return BitmapFactory.decodeFile(filePath);
    }

    /** The bitmap cut to the largest centred circle. */
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * Saves a base64 image under the app's files as fileName.png and returns its file:// URL. A
     * web URL needs no saving and comes back as it is; "" when nothing could be saved.
     */
    public static String saveAndGetUrl(Context context, String image, String fileName) {
        if (!validateString(image)) {
            return "";
        }
        if (image.startsWith("http://") || image.startsWith("https://")) {
            return image;
        }
        try {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            File dir = new File(context.getFilesDir(), "images");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return "";
            }
            File file = new File(dir, fileName + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return Uri.fromFile(file).toString();
        } catch (IOException | IllegalArgumentException e) {
            Timber.tag(TAG).e(e, "Could not save image %s", fileName);
            return "";
        }
    }

    /**
     * A file path for a picked document: the path of a file:// URI, else the MediaStore path of a
     * content URI, else a copy of its content in the cache folder. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display) != null ? new File(cursor.getString(display)).getName() : null;
                }
            }
        } catch (RuntimeException e) {
            Timber.tag(TAG).w(e, "Could not query %s", uri);
        }
        if (name == null) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "document";
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            copyStream(in, out);
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Timber.tag(TAG).e(e, "Could not read %s", uri);
            return null;
        }
    }

    /**
     * Starts the camera for a photo saved to a new file of the app and returns that file's URI
     * (served by the app's FileProvider, authority package + ".provider"); null when it cannot.
     */
    public static Uri startCameraActivity(Activity activity, int requestCode) {
        try {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photo = new File(dir != null ? dir : activity.getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
            return uri;
        } catch (RuntimeException e) {
            Timber.tag(TAG).e(e, "Could not start the camera");
            return null;
        }
    }

    /** Copies the app's databases to its external files folder ("databases"), where they can be pulled off the device. */
    public static void exportDatabse(Context context) {
        File dbDir = context.getDatabasePath("phone.db").getParentFile();
        File target = context.getExternalFilesDir("databases");
        File[] files = dbDir == null ? null : dbDir.listFiles();
        if (files == null || target == null) {
            return;
        }
        for (File db : files) {
            try (InputStream in = new FileInputStream(db); OutputStream out = new FileOutputStream(new File(target, db.getName()))) {
                copyStream(in, out);
            } catch (IOException e) {
                Timber.tag(TAG).w(e, "Could not export %s", db.getName());
            }
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    // ---- sounds and calls ----

    /** Plays a sound file of the app's assets once, e.g. the key tone "5.wav". */
    public static void playSound(String fileName, Context context) {
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor descriptor = context.getAssets().openFd(fileName)) {
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            Timber.tag(TAG).w(e, "Could not play %s", fileName);
        }
    }

    public static Vibrator getVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** A prepared, looping player of the phone's ringtone; null when there is none. */
    public static MediaPlayer getRingtoneMediaPlayer(Context context) {
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        if (ringtone == null) {
            ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        if (ringtone == null) {
            return null;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            player.setDataSource(context, ringtone);
            player.setLooping(true);
            player.prepare();
            return player;
        } catch (IOException | RuntimeException e) {
            player.release();
            Timber.tag(TAG).w(e, "Could not load the ringtone");
            return null;
        }
    }

    /**
     * The phone's own dialer intent for the dial string the Easy Dial server returned ("tel:" is
     * optional); the destination number is dialled when the reply holds none.
     */
    public static Intent nativeDeviceCallingIntent(String dialString, String destinationNumber) {
        String number = validateString(dialString) ? dialString.trim() : destinationNumber;
        if (number.startsWith("tel:")) {
            number = number.substring(4);
        }
        if (number.startsWith(AppConstants.RESPONSE_TYPE_SUCCESS_START)) {   // the SOAP answer "OK:<number>"
            number = number.substring(AppConstants.RESPONSE_TYPE_SUCCESS_START.length());
        }
        showLog(TAG, "Native call to " + destinationNumber);
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number, ",;+*")));
    }

    /** Signs the user out after the server rejected the token: clears the stored session and opens sign-in. */
    public static void onInvalidToken(Context context) {
        SharedPreferenceData.putInSharedPreference("token", "");
        SharedPreferenceData.clearPrefs();
        Intent signIn = new Intent().setClassName(context.getPackageName(), LOGIN_ACTIVITY);
        signIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(signIn);
    }

    // ---- SIP ----

    /** The SIP URI of a user or number on the app's SIP server: "100" gives "sip:100@voip-gateway.example". */
    public static String getSipUserUri(String user) {
        if (user != null && user.startsWith("sip:")) {
            return user;
        }
        return "sip:" + user + getServerUri();
    }

    /** The registrar URI: "sip:voip-gateway.example", with ";transport=tls" when the secure protocol is on. */
    public static String getDomainUri() {
        return "sip:" + SIP_DOMAIN + (SharedPreferenceData.isSecureProtocol() ? ";transport=tls" : "");
    }

    /** The server part of the account's SIP URIs, "@voip-gateway.example". */
    public static String getServerUri() {
        return "@" + SIP_DOMAIN;
    }

    /**
     * The value of the first header whose name holds "UUID" (any case) in a SIP message, e.g. the
     * linked call id of "X-Linked-UUID: 4f1c..."; "" when there is none.
     */
    public static String getUUIDFromHeader(String sipMessage) {
        if (sipMessage == null) {
            return "";
        }
        for (String line : sipMessage.split("\r?\n")) {
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).toUpperCase(Locale.ROOT).contains("UUID")) {
                return line.substring(colon + 1).trim();
            }
        }
        return "";
    }
}
