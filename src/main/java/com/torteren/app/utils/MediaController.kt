/*
 * Keeps one process-wide AudioManager wrapper, built on first use from the application context,
 * and switches the speaker for voice calls.
 */
package com.torteren.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager

/**
 * Routes call audio: speakerphone on or off, for the call in progress.
 */
class MediaController private constructor(context: Context) {

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun setSpeakerPhone(on: Boolean) {
        // Set on every call, before the speaker flag is changed.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        @Suppress("DEPRECATION")
        audioManager.isSpeakerphoneOn = on
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: MediaController? = null

        fun getInstance(context: Context): MediaController =
            instance ?: synchronized(this) {
                // The second check inside the lock keeps two threads from building two instances.
                instance ?: MediaController(context).also { instance = it }
            }
    }
}
