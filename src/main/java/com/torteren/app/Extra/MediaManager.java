/*
 * Wraps one Android MediaPlayer that streams a voicemail from a URL over the voice-call audio
 * stream, reporting progress through a MediaPlayerEvent callback. Callers set the URL, call
 * prepare(), wait for mediaPlayerReady, then call play(), which toggles between start and pause.
 * While playing, a Timer runs SeekTimerTask every 50 ms to push the current position to the
 * callback. Pausing, completion and the reset methods cancel that timer. The isPreparing flag and
 * mediaState are updated by prepare and its listeners, and the flag blocks play() and seek updates
 * until preparation ends.
 */
package com.torteren.app.Extra;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.torteren.app.ErrorLogger;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class MediaManager {

    private static final String TAG = "MediaManager";
    private static MediaManager instance;
    public String mUrl;
    private boolean mLoading;
    private MediaPlayer mMediaPlayer;
    private int trackDuration = 0;
    private Timer timer;
    private SeekTimerTask task;
    private MediaState mediaState = MediaState.NOT_PREPARED;
    private final Handler mHandler;
    private MediaPlayerEvent mediaPlayerEvent;
    /**
     * Seek time and voicemail length are stored for callers; the MediaPlayer itself never reads
     * them.
     */
    private int mSeekTime;
    private int mVoiceMailLength;
    private TimerTask timerTask;
    /**
     * True from a successful prepareAsync until the prepared or error listener fires.
     */
    private boolean isPreparing;


    public MediaState getMediaState() {
        return mediaState;
    }

    /**
     * Creates the single MediaPlayer reused for every URL. The no-argument Handler binds to the
     * calling thread's Looper, so this must run on a thread that has one.
     */
    public MediaManager(MediaPlayerEvent mediaPlayerEvent) {

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        mHandler = new Handler();
        this.mediaPlayerEvent = mediaPlayerEvent;
    }

    public MediaPlayerEvent getMediaPlayerEvent() {
        return mediaPlayerEvent;
    }

    public void setMediaPlayerEvent(MediaPlayerEvent mediaPlayerEvent) {
        this.mediaPlayerEvent = mediaPlayerEvent;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean mLoading) {
        this.mLoading = mLoading;
    }

    public int getSeekTime() {
        return mSeekTime;
    }

    public void setSeekTime(int seekTime) {
        this.mSeekTime = seekTime;
    }

    public int getVoiceMailLength() {
        return mVoiceMailLength;
    }

    public void setVoiceMailLength(int voiceMailLength) {
        this.mVoiceMailLength = voiceMailLength;
    }

    /**
     * Rewinds, and if a callback is set, stops seek updates and reports completion. It then resets
     * the player to idle, so prepare() must run again before play().
     */
    public void resetMediaPlayer() {
        mMediaPlayer.seekTo(0);
        if (this.mediaPlayerEvent != null) {

            if(this.timer != null)
            {
                this.timer.cancel();
            }

            this.mediaPlayerEvent.mediaPlayerCompleted();
        }
        mMediaPlayer.reset();
    }

    /**
     * Resets the player, reinstalls the prepared, error and completion listeners, then starts
     * asynchronous loading of mUrl. The outcome arrives later through those listeners rather than
     * on return.
     */
    public void prepare() {

        if (mUrl == null) {
            if (mediaPlayerEvent != null) {
                mediaPlayerEvent.errorOccured("Please set a url");
                return;
            }
        }

        mMediaPlayer.reset();
        mMediaPlayer.setOnPreparedListener(mediaPlayer -> {

            isPreparing = false;
            mediaState = MediaState.PREPARED;

            if (mediaPlayerEvent != null) {
                mediaPlayerEvent.mediaPlayerReady();
            }
        });

        // Returning false tells MediaPlayer the error was not handled, so it also calls the
        // completion listener afterwards.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            isPreparing = false;
            mediaState = MediaState.NOT_PREPARED;

            if (mediaPlayerEvent != null) {
                mediaPlayerEvent.errorOccured("Error playing voicemail");
            }

            return false;
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayerEvent != null) {
                    if(timer != null)
                    {
                        timer.cancel();
                    }
                    mediaPlayerEvent.mediaPlayerCompleted();
                }
            }
        });

        try {
            //set media stream url
            mMediaPlayer.setDataSource(mUrl);

            //preparing media player in background
            mMediaPlayer.prepareAsync();

            // These are set only if setDataSource and prepareAsync do not throw.
            mediaState = MediaState.PREPARING;
            isPreparing = true;

        } catch (IOException e) {

            ErrorLogger.INSTANCE.reportCaughtException(e);

            if (mediaPlayerEvent != null) {
                mediaPlayerEvent.errorOccured("Can not read the url");
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }

    /**
     * Refuses while preparing; otherwise starts when stopped and pauses when playing.
     */
    public void play() {
        if (isPreparing) {
            if (mediaPlayerEvent != null) {
                mediaPlayerEvent.errorOccured("Media Player is initializing");
            }
            return;
        }

        // start playback
        if (!mMediaPlayer.isPlaying()) {

            mMediaPlayer.start();
            if (mediaPlayerEvent != null) {
                mediaPlayerEvent.mediaPlayerPlayed(true);
            }

            trackDuration = mMediaPlayer.getDuration();

            // A cancelled Timer cannot schedule again, so each start builds a fresh Timer and
            // task; a 50 ms period gives about 20 position updates per second.
            this.timer = new Timer();
            this.task = new SeekTimerTask();
            timer.schedule(this.task, 0, 50);

        } else {
            // Cancelling both timer and task stops position updates while paused; the next start
            // schedules new ones.
            mMediaPlayer.pause();

            if (timer != null) {
                timer.cancel();
            }
            if (task != null) {
                task.cancel();
            }

            if (mediaPlayerEvent != null) {
                mediaPlayerEvent.mediaPlayerPlayed(false);
            }
        }
    }


    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Sets the seek time to the full length, not zero: a 42000 ms length makes getSeekTime()
     * return 42000.
     */
    public void resetSeekTime() {
        mSeekTime = mVoiceMailLength;
    }

    /**
     * Stops updates, idles the player, clears stored times, the loading flag and the URL, and
     * drops the callback. setMediaPlayerEvent and setUrl are then needed before reuse.
     */
    public void resetEverything() {

        if (timer != null) {
            timer.cancel();
        }
        mMediaPlayer.reset();
        mVoiceMailLength = 0;
        mSeekTime = 0;
        mLoading = false;
        mUrl = "";
        mediaPlayerEvent = null;
    }

    /**
     * Position is in milliseconds, the same unit updateSeekTime reports.
     */
    public void seekTo(int seekTime) {
        mMediaPlayer.seekTo(seekTime);
    }

    /**
     * Runs on the Timer's own background thread, so updateSeekTime calls arrive off the main
     * thread.
     */
    class SeekTimerTask extends TimerTask {

        @Override
        public void run() {

            //to prevent null pointer exceptions
            if (isPreparing) {
                return;
            }

            if (mMediaPlayer == null) {
                return;
            }

            int currentTimeMilis = mMediaPlayer.getCurrentPosition();

            // Reading the callback into a local keeps a concurrent resetEverything, which nulls
            // the field, from causing a NullPointerException between check and call.
            MediaPlayerEvent event = mediaPlayerEvent;
            if (event != null) {
                event.updateSeekTime(currentTimeMilis);
            }
        }

    }

    /**
     * Formats minutes within the hour and seconds, two digits each, dropping hours. For example,
     * 3725000 ms gives 62 minus 60 = 2 minutes and 3725 minus 3720 = 5 seconds, so the result is
     * "02:05".
     */
    public static String milliToString(int milli) {

        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes((long) milli) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((long) milli)),
                TimeUnit.MILLISECONDS.toSeconds((long) milli) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) milli))
        );
    }


    public interface MediaPlayerEvent {
        void mediaPlayerPlayed(boolean isPlayed);

        void mediaPlayerCompleted();

        void mediaPlayerReady();

        void errorOccured(String error);

        void updateSeekTime(int seekTime);

        void mediaPlayerStopped();
    }


    /**
     * NOT_PREPARED is the initial state and is set again on player errors; PREPARING is set after
     * prepareAsync starts; PREPARED is set by the prepared listener.
     */
    public enum MediaState {
        PREPARING, PREPARED, NOT_PREPARED,
    }

    public boolean isPreparing() {
        return isPreparing;
    }
}
