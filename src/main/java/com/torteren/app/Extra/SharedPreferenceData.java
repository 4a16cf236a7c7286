/*
 * Stores and reads app settings as key/value pairs through static helpers. One family takes a
 * Context and the other reaches the file through the application instance. The public constants
 * are the key names that writers and readers share. A value must be read back with the type it was
 * written with, because SharedPreferences throws ClassCastException on a mismatch. Each write uses
 * commit(), so it is saved before the call returns.
 */
package com.torteren.app.Extra;

import android.content.Context;
import android.content.SharedPreferences;

import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.UI.oauthlogin.models.Extension;

/**
 * All reads and writes go to the one private file "com.torteren.app", so every key below shares a
 * single namespace.
 */
public class SharedPreferenceData {

    /**
     * Key names: the string values, not the constant names, are what lands in the file, so
     * changing a string orphans data already saved under the old one.
     */
    public static final String TOKEN = "token";
    public static final String APPLICATION_ID = "happlicationID";
    public static final String BUNDLE_ID = "finalhbundleID";
    public static final String DEVICE_TYPE = "hdeviceType";
    public static final String DEVICE_INFO = "hdeviceInfo";
    public static final String VERSION_NAME = "hversionName";
    public static final String PUSH_TOKEN = "hpushToken";
    public static final String SIP_USER_NAME = "sipUsername";
    /**
     * PROTOCOL is read as a boolean by both isSecureProtocol forms, so it must be written with the
     * boolean overload.
     */
    public static final String PROTOCOL = "protocol";
    public static final String SIP_PASSWORD = "sipPassword";
    public static final String DOMAIN_NAME = "domainName";
    public static final String PORT = "port";
    public static final String SECURE_PORT = "securePort";
    public static final String PROTOCOL_NAME = "protocolName";
    public static final String SECURE_PROTOCOL_NAME = "secureProtocolName";
    public static final String NOTIFICATION_CONTENT_TITLE = "notificationContentTitle";
    public static final String NOTIFICATION_ICON = "notificationicon";
    public static final String NOTIFICATION_BODY = "notificationBody";
    public static final String VOIP_ID = "hVoipID";
    public static final String VOIP_PHONE_ID = "voipphoneid";
    public static final String LOGS_FOLDER_PATH = "logs_folder_path";
    public static final String LOGS_FILE_NAME = "logs_file_name";

    public static void putInSharedPreference(String name, String value, Context context) {
        SharedPreferences pref = context.getSharedPreferences("com.torteren.app",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(name,value);
        // commit() writes synchronously, so a read right after this call sees the new value.
        editor.commit();
    }

    public static void putInSharedPreference(String name, int value, Context context) {
        SharedPreferences pref = context.getSharedPreferences("com.torteren.app",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(name,value);
        editor.commit();
    }

    public static void putInSharedPreference(String name, boolean value, Context context) {
        SharedPreferences pref = context.getSharedPreferences("com.torteren.app",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(name,value);
        editor.commit();
    }

    /**
     * Returns 0 when the key is absent, so a stored 0 and a missing key look the same.
     */
    public static int getIntSharedPreference(String name, Context context) {
        int returnValue = 0;
        SharedPreferences pref = context.getSharedPreferences("com.torteren.app",
                Context.MODE_PRIVATE);
        returnValue = pref.getInt(name, returnValue);
        return returnValue;
    }

    /**
     * The key parameter is the default, returned when name has no entry:
     * getInSharedPreference("domainName", "none", ctx) gives "none" before any domain is saved.
     */
    public static String getInSharedPreference(String name,String key, Context context) {
        String returnValue = key;
        SharedPreferences pref = context.getSharedPreferences("com.torteren.app",
                Context.MODE_PRIVATE);
        returnValue = pref.getString(name, key);
        return returnValue;
    }

    /**
     * key is the fallback returned when name is absent.
     */
    public static boolean getBooleanPreference(String name, boolean key, Context context) {
        boolean returnValue = key;
        SharedPreferences pref = context.getSharedPreferences("com.torteren.app",
                Context.MODE_PRIVATE);
        returnValue = pref.getBoolean(name, key);
        return returnValue;
    }

    /**
     * Removes every key in the file, including those written through the context-free forms, since
     * both families reach the same file.
     */
    public static void clearAllSharedPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "com.torteren.app", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    /**
     * An unset key means false, so this reports false until PROTOCOL is saved as true.
     */
    public static boolean isSecureProtocol(Context context) {
        return SharedPreferenceData.getBooleanPreference(SharedPreferenceData.PROTOCOL, false, context);
    }

    // The app's callers use the forms below: the same file, reached through the application context.

    private static SharedPreferences prefs() {
        // Fetched on each call rather than cached. Values written through either family are
        // visible to the other.
        return PhoneApplication.getInstance().getSharedPreferences("com.torteren.app", Context.MODE_PRIVATE);
    }

    public static void putInSharedPreference(String name, String value) {
        prefs().edit().putString(name, value).commit();
    }

    public static void putInSharedPreference(String name, int value) {
        prefs().edit().putInt(name, value).commit();
    }

    public static void putInSharedPreference(String name, boolean value) {
        prefs().edit().putBoolean(name, value).commit();
    }

    public static void putLongSharedPreference(String name, long value) {
        prefs().edit().putLong(name, value).commit();
    }

    /**
     * Missing keys read as "", so callers can't tell an unset key from one set to the empty
     * string.
     */
    public static String getInSharedPreference(String name) {
        return prefs().getString(name, "");
    }

    public static String getInSharedPreference(String name, String defaultValue) {
        return prefs().getString(name, defaultValue);
    }

    public static int getIntPreference(String name) {
        return prefs().getInt(name, 0);
    }

    public static long getLongPreference(String name) {
        return prefs().getLong(name, 0L);
    }

    public static boolean getBooleanPreference(String name) {
        return prefs().getBoolean(name, false);
    }

    public static boolean getBooleanPreference(String name, boolean defaultValue) {
        return prefs().getBoolean(name, defaultValue);
    }

    /**
     * clearPrefs() wipes the whole file, while clearPrefs(name) removes only that one key.
     */
    public static void clearPrefs() {
        prefs().edit().clear().commit();
    }

    public static void clearPrefs(String name) {
        prefs().edit().remove(name).commit();
    }

    /** The extension number of the signed-in extension, as sign-in stores it under "extension". */
    public static String getExistingExtension() {
        return getInSharedPreference("extension");
    }

    /** The id of the signed-in extension, as sign-in stores it under VOIP_PHONE_ID. */
    public static String getExistingExtensionId() {
        return getInSharedPreference(VOIP_PHONE_ID);
    }

    /** Makes the chosen extension the one the getters above and the API calls use. */
    public static void saveSelectedExtension(Extension extension) {
        // Numbers are stored as text: an extension 101 with id 7 is saved as "101" and "7", and
        // the getters above return them as strings.
        putInSharedPreference("extension", String.valueOf(extension.getExtension()));
        putInSharedPreference("name", extension.getExtensionName());
        putInSharedPreference(VOIP_PHONE_ID, String.valueOf(extension.getExtensionId()));
    }

    public static boolean isGatewayMode() {
        // Both mode checks compare the same "call_type" entry with a constant, so they hold only
        // when that entry was written as one of those exact strings.
        return Constants.GATEWAY_CALL.equals(getInSharedPreference("call_type"));
    }

    public static boolean isVoIPMode() {
        return Constants.VOIP_CALL.equals(getInSharedPreference("call_type"));
    }

    public static boolean isVoipEnabled() {
        return getBooleanPreference("isvoipenabled", false);
    }

    public static boolean isLocalContactSynced() {
        // This flag is kept as text: only the exact string "true" counts, and a missing entry
        // defaults to "true", so syncing reads as on until something else is stored.
        return "true".equals(getInSharedPreference("sync_local_contacts", "true"));
    }

    public static boolean isSecureProtocol() {
        return getBooleanPreference(PROTOCOL, false);
    }

}
