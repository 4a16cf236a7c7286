/*
 * Singleton that plays the incoming-call ringtone and vibration, and separately loops a raw ring
 * sound for outgoing calls. Each playRingtone reads the current ringer mode, starts ring and/or
 * vibration to match, and posts a 45 second auto-stop on a main-looper handler. stopRingtone
 * cancels that timer and stops both at once. The outgoing tone uses its own MediaPlayer and is
 * unaffected by the other methods.
 */
package com.torteren.app.helpers;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;

import java.io.File;

public class RingToneHelper {
    public static final String TAG = RingToneHelper.class.getSimpleName();
    /**
     * Vibrator pattern: wait 0 ms, vibrate 1000 ms, pause 1000 ms; playRingtone passes repeat
     * index 0, so it loops until cancel is called.
     */
    private static final long[] VIBRATOR_PATTERN = {0, 1000, 1000};
    private static Vibrator vibrator = null;
    private static Ringtone ringtone = null;
    private static RingToneHelper instance = null;
    private final AudioManager audioManager;
    private Handler handler;
    boolean isVibrateMode = false;
    boolean isRingtoneMode = false;
    private MediaPlayer outgoingCallRingingPlayer;

    private RingToneHelper() {
        vibrator = (Vibrator) PhoneApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) PhoneApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        Uri ringtoneURI;
        try {
            ringtoneURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
            // Used only when looking up the default ringtone throws; getRingtone is then called
            // with this file URI instead.
            ringtoneURI = Uri.fromFile(new File("//android_asset/" + "ring" + ".wav"));
        }
        ringtone = RingtoneManager.getRingtone(PhoneApplication.getInstance().getApplicationContext(),
                ringtoneURI);
    }

    public static RingToneHelper getInstance() {
        if (instance == null)
            instance = new RingToneHelper();
        return instance;

    }

    public synchronized void playRingtone() {
        // The ringer mode is re-read on every play, so switching to silent or vibrate between
        // calls takes effect on the next ring.
        loadVibrateAndRingSettings();
        if (handler != null) {
            Log.d("testingggg", "handler ringtone removed");

            // Dropping pending callbacks removes the auto-stop from an earlier play, so only the
            // newest timer can stop this ring.
            handler.removeCallbacksAndMessages(null);
        }
        if (isVibrateMode) {
            if (vibrator.hasVibrator()) {
                // Vibration only starts when the device reports a vibrator.
                vibrator.vibrate(VIBRATOR_PATTERN, 0);
            }
        }
        if (isRingtoneMode) {
            try {
                // If the ringtone is already playing, it is left playing and a new auto-stop is
                // still posted.
                if (ringtone != null && !ringtone.isPlaying())
                    ringtone.play();
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }


        }

        // A new handler replaces the old one; stopRingtone reaches the pending timer through this
        // field.
        handler = new Handler(Looper.getMainLooper());
        final Runnable r = new Runnable() {
            public void run() {
                Log.d("testingggg", "handler ringtone");

                if (ringtone != null && ringtone.isPlaying()) {
                    ringtone.stop();
                }
                if (vibrator != null)
                    vibrator.cancel();
            }
        };

        // After 45000 ms (45 seconds) the runnable stops the ringtone and cancels vibration,
        // unless stopRingtone or a later play removed it first.
        handler.postDelayed(r, 45000);

    }

    /**
     * Silent gives neither flag, vibrate gives vibration only, and normal gives ringing plus
     * vibration when the system setting equals 1. A missing setting reads as 0. Any other mode
     * leaves both flags as they were. The returned mode is not used by playRingtone.
     */
    private int loadVibrateAndRingSettings() {
        int ringerMode = audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            isVibrateMode = false;
            isRingtoneMode = false;
        } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            isVibrateMode = true;
            isRingtoneMode = false;
        } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            // For example, a setting of 1 in normal mode sets both flags true.
            boolean vibrateWhenRingingFlag = 1 == Settings.System.getInt(PhoneApplication.getInstance().getApplicationContext().getContentResolver(),
                    Settings.System.VIBRATE_WHEN_RINGING, 0);
            if (vibrateWhenRingingFlag) {
                isVibrateMode = true;
                isRingtoneMode = true;
            } else {
                isVibrateMode = false;
                isRingtoneMode = true;
            }
        }
        return ringerMode;
    }

    /**
     * Each step checks for null or isPlaying first, so this can be called when nothing is ringing;
     * removing callbacks also drops the pending auto-stop.
     */
    public void stopRingtone() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        if (vibrator != null) vibrator.cancel();
        if (ringtone != null)
            try {
                if (ringtone.isPlaying()) {
                    ringtone.stop();
                }
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }

    }

    public void playTheOutgoingCallRingingTone() {
        // Each call creates a new player; any previous player is stopped and released first.
        // create() returns null if the player cannot be prepared.
        stopTheOutGoingCallRingingTone();
        outgoingCallRingingPlayer = MediaPlayer.create(
                PhoneApplication.getInstance().getApplicationContext(), R.raw.ring);
        if (outgoingCallRingingPlayer != null) {
            outgoingCallRingingPlayer.setLooping(true);
            outgoingCallRingingPlayer.start();

        }
    }

    public void stopTheOutGoingCallRingingTone() {
        // The player is stopped if it is playing, then released and the reference cleared.
        if (outgoingCallRingingPlayer != null) {
            if (outgoingCallRingingPlayer.isPlaying())
                outgoingCallRingingPlayer.stop();
            outgoingCallRingingPlayer.release();
            outgoingCallRingingPlayer = null;
        }
    }
}
