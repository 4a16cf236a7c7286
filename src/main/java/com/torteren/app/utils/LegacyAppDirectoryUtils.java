/*
 * Builds the app's folders and returns their paths. The audio and documents folders live under
 * "PhoneCom" in the root of shared external storage. The voicemail path comes from the
 * app-specific external files directory instead. createAppFolder acts only when storage is mounted
 * writable and ignores the results of mkdirs. The audio and documents getters call it first, but
 * they return the path even when nothing was created.
 */
package com.torteren.app.utils;

import android.os.Environment;

import com.torteren.app.UI.activities.PhoneApplication;

import java.io.File;

public class LegacyAppDirectoryUtils {

    public static final String PHONECOM = "PhoneCom";
    public static final String PHONECOM_AUDIO = "PhoneCom Audio";
    public static final String PHONECOM_DOCUMENTS = "PhoneCom Documents";

    public static final String PHONECOM_VOICEMAILS = "VoiceMails";

    /**
     * Makes nothing unless the storage state is MEDIA_MOUNTED; a read-only mount is skipped.
     */
    public static void createAppFolder() {
        if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {

            File phoncomDirectory = new File(Environment.getExternalStorageDirectory(), PHONECOM);
            if (!phoncomDirectory.exists()) {
                // mkdirs also creates any missing parent folders. Its boolean result is not
                // checked.
                phoncomDirectory.mkdirs();
            }
            createAudioFolder();
            createDocumentsFolder();
            // This creates "PhoneCom/VoiceMails" in shared storage. That is a different place from
            // the one getPhonecomVoicemailsFolderPath returns.
            createVoiceMailFolder();
        }
    }

    private static void createAudioFolder() {
        File audioDirectory = new File(Environment.getExternalStorageDirectory(), PHONECOM + File.separator + PHONECOM_AUDIO);
        if (!audioDirectory.exists()) {
            audioDirectory.mkdirs();
        }
    }

    private static void createDocumentsFolder() {
        File documentsDirectory = new File(Environment.getExternalStorageDirectory(), PHONECOM + File.separator + PHONECOM_DOCUMENTS);
        if (!documentsDirectory.exists()) {
            documentsDirectory.mkdirs();
        }
    }



    private static void createVoiceMailFolder() {
        File voiceMailFolder = new File(Environment.getExternalStorageDirectory(), PHONECOM + File.separator + PHONECOM_VOICEMAILS);
        if (!voiceMailFolder.exists()) {
            voiceMailFolder.mkdirs();
        }
    }

    /**
     * Returns the absolute path whether or not storage was available to create the folder.
     */
    public static String getPhonecomDocumentsFolderPath() {
        createAppFolder();
        File documentsDirectory = new File(Environment.getExternalStorageDirectory(), PHONECOM + File.separator + PHONECOM_DOCUMENTS);
        return documentsDirectory.getAbsolutePath();
    }

    public static String getPhonecomAudioFolderPath() {
        createAppFolder();
        File audioDirectory = new File(Environment.getExternalStorageDirectory(), PHONECOM + File.separator + PHONECOM_AUDIO);
        return audioDirectory.getAbsolutePath();
    }

    public static String getPhonecomVoicemailsFolderPath() {
         // Unlike the other getters, this one uses the app-specific external files directory and
         // needs the PhoneApplication instance. It creates only the VoiceMails folder itself.
         File voiceMailFolder = new File(PhoneApplication.getInstance().getApplicationContext().getExternalFilesDir(null) + File.separator + PHONECOM_VOICEMAILS);
        if(!voiceMailFolder.exists()){
            voiceMailFolder.mkdirs();
        }
        return voiceMailFolder.getAbsolutePath();
    }

    /**
     * True only for the MEDIA_MOUNTED_READ_ONLY state.
     */
    private static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /**
     * True only for the MEDIA_MOUNTED state.
     */
    private static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }
}
