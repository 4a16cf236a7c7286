/*
 * Keeps one shared MediaPlayer for a list of audio cells. position names the cell that owns the
 * player, or holds -1 when no cell does. A tap on the owning cell toggles pause and resume. A tap
 * on another cell resets the old cell, releases the player and starts the new URI, while a
 * background MediaObserver polls playback into the progress bar. The observer and
 * releaseMediaPlayer lock on the same object, so the player is never released partway through a
 * progress read.
 */
package com.torteren.app.mms.mms_history.adapters

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.ProgressBar

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

object PlayMusic {

    private var progressBar: ProgressBar? = null
    private var observer: MediaObserver? = null
    var position : Int = -1
    var mediaPlayer: MediaPlayer? = null

    @JvmStatic
    fun playMusic(position : Int, context: Context, uri: Uri, manageMediaFileState: ManageMediaFileState, progressBar: ProgressBar) {
        if (this.position > -1) {
            // A tap on the same position with no player left falls through and starts afresh.
            if (position == this.position) {
                mediaPlayer?.let {
                    if (it.isPlaying) { // Pause
                        manageMediaFileState.updateAudioPositionState(this.position)
                        it.pause()
                    } else {
                        manageMediaFileState.updateAudioPositionState(this.position, true, true)
                        it.start()
                    }
                    return
                }
            } else {
                manageMediaFileState.updateAudioPositionState(this.position)
            }
        }
        releaseMediaPlayer()

        this.position = position
        // create returns null when the URI cannot be prepared; position is then already set but
        // nothing plays.
        mediaPlayer = MediaPlayer.create(context, uri)
        mediaPlayer?.let { mediaPlayer ->
            this.progressBar = progressBar
            mediaPlayer.start()
            // Notify cell - play state
            manageMediaFileState.updateAudioPositionState(position, true)

            observer = MediaObserver(progressBar)
            Thread(observer).start()

            mediaPlayer.setOnBufferingUpdateListener { mp, percent ->
                progressBar.secondaryProgress = percent
            }

            // Clearing position before notifying makes the next tap on this cell start a new
            // player.
            mediaPlayer.setOnCompletionListener{
                progressBar.progress = 0
                observer?.stop()
                releaseMediaPlayer()
                this.position = -1
                manageMediaFileState.updateAudioPositionState(position,false, true)
            }
        }
    }

    @JvmStatic
    fun releaseMediaPlayer(isUpdateCell : Boolean = false, manageMediaFileState: ManageMediaFileState? = null) {
        if (isUpdateCell && position > -1) {
            manageMediaFileState?.updateAudioPositionState(position, false, true)
        }
        synchronized(this) {
            mediaPlayer?.release()
            mediaPlayer = null
            observer?.stop()
            observer = null
        }
        progressBar = null
    }

    private class MediaObserver(val progressBar: ProgressBar) : Runnable {

        private val stop = AtomicBoolean(false)

        fun stop() {
            stop.set(true)
        }

        override fun run() {
            while (!stop.get()) {
                synchronized(PlayMusic) {
                    // Rechecked inside the lock because stop may have been set while this thread
                    // waited for it.
                    if (!stop.get()) {
                        mediaPlayer?.apply {
                            // Percent of playback done: 30000 ms into a 120000 ms clip gives 25.
                            progressBar.progress = (currentPosition.toDouble() / duration.toDouble() * 100).toInt()
                        }
                    }
                }
                // Pause outside the lock so releaseMediaPlayer on the main thread can take it
                // between polls.
                Thread.sleep(100)
            }
        }
    }
}
