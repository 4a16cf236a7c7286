/*
 * Turns the device speakerphone on or off. Each method looks up the platform audio service from
 * the given Context on every call and caches nothing, so each call needs a usable Context.
 */
package org.pjsip.pjsua2.app.helper;

import android.content.Context;
import android.media.AudioManager;

public class AudioManagerHelper {

    public static void turnOnPhoneSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(true);
    }

    public static void turnOffPhoneSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
    }
}
