/*
 * Plays one audio file, given by its path, in a dialog. The MediaPlayer is prepared asynchronously
 * and starts on its own once ready, with a progress bar shown until then. mSeekTime carries the
 * resume position: pause stores the current position, completion resets it to 0, a seek-bar drag
 * sets it, and play seeks there before starting. While playing, a main-thread handler loop
 * refreshes the bar and time and stops itself once playback stops. onDestroyView cancels that loop
 * and releases the player.
 */
package com.torteren.app.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.MediaManager;
import com.torteren.app.R;
import com.torteren.app.databinding.FragmentVoiceMediaplayerBinding;

import java.io.IOException;

/**
 * Small player for one stored voicemail: play and pause, a seek bar in percent of the length
 * (dragged through SeekListener) and the time played.
 */
public class VoiceMediaplayerFragment extends DialogFragment {

    private static final String ARG_PATH = "path";
    private static final String ARG_NAME = "name";

    MediaPlayer mMediaPlayer;
    /**
     * The length in milliseconds from getDuration; it stays 0 until the player is prepared.
     */
    int mVoiceMailLength;
    /**
     * The position in milliseconds where the next play starts.
     */
    int mSeekTime;
    private FragmentVoiceMediaplayerBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static VoiceMediaplayerFragment newInstance(String path, String callerName) {
        VoiceMediaplayerFragment fragment = new VoiceMediaplayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_NAME, callerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVoiceMediaplayerBinding.inflate(inflater, container, false);
        binding.txtName.setText(requireArguments().getString(ARG_NAME));
        // The range 0 to 100 makes progress a percentage of the length.
        binding.seekBar.setMax(100);
        binding.seekBar.setOnSeekBarChangeListener(new SeekListener(this));
        binding.btnPlay.setOnClickListener(view -> play());
        binding.btnPause.setOnClickListener(view -> pause());
        showPlaying(false);
        binding.progressBar.setVisibility(View.VISIBLE);

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(player -> {
            // The duration is only known after preparation, so percentages and the total time
            // depend on this line.
            mVoiceMailLength = player.getDuration();
            binding.progressBar.setVisibility(View.GONE);
            play();
        });
        mMediaPlayer.setOnCompletionListener(player -> {
            // After the end, the next play restarts from the beginning and the display resets to
            // zero.
            mSeekTime = 0;
            showPlaying(false);
            showTime(0);
        });
        try {
            mMediaPlayer.setDataSource(requireArguments().getString(ARG_PATH));
            // prepareAsync returns at once; the prepared listener later hides the progress bar and
            // starts playback.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An unreadable path is logged and shown as a toast, and the dialog is closed.
            ErrorLogger.INSTANCE.reportCaughtException(e);
            Toast.makeText(getContext(), R.string.voicemail_play_error, Toast.LENGTH_SHORT).show();
            dismiss();
        }
        return binding.getRoot();
    }

    private void play() {
        // Seeking first makes play resume from a pause or from a dragged position.
        mMediaPlayer.seekTo(mSeekTime);
        mMediaPlayer.start();
        showPlaying(true);
        // Starts the refresh loop; tick keeps it going only while the player reports playing.
        handler.post(this::tick);
    }

    private void pause() {
        mMediaPlayer.pause();
        // Storing the position lets the next play resume from the same spot.
        mSeekTime = mMediaPlayer.getCurrentPosition();
        showPlaying(false);
    }

    /** Moves the seek bar and the time with playback, every 200 ms while playing. */
    private void tick() {
        // The loop ends when playback is paused or finished, or when onDestroyView has cleared the
        // binding and the player.
        if (binding == null || mMediaPlayer == null || !mMediaPlayer.isPlaying()) return;
        showTime(mMediaPlayer.getCurrentPosition());
        handler.postDelayed(this::tick, 200);
    }

    private void showTime(int position) {
        // The guard avoids dividing by zero before the duration is known; for example, position
        // 15000 of 60000 gives progress 25.
        if (mVoiceMailLength > 0) binding.seekBar.setProgress(position * 100 / mVoiceMailLength);
        binding.textView.setText(MediaManager.milliToString(position) + " / " + MediaManager.milliToString(mVoiceMailLength));
    }

    private void showPlaying(boolean playing) {
        binding.btnPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.btnPause.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Removes pending ticks so none runs after the binding is cleared.
        handler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            // The player is released and then set to null, so tick and SeekListener see that it is
            // gone.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        binding = null;
        super.onDestroyView();
    }

    static class SeekListener implements SeekBar.OnSeekBarChangeListener {
        final VoiceMediaplayerFragment voiceMediaplayerFragment;

        SeekListener(final VoiceMediaplayerFragment voiceMediaplayerFragment) {
            this.voiceMediaplayerFragment = voiceMediaplayerFragment;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                // Only user drags seek, so programmatic progress updates do not move playback.
                if (voiceMediaplayerFragment.mMediaPlayer != null && fromUser) {
                    // Progress is read as a percentage of mVoiceMailLength. For example, a length of
                    // 45000 at progress 30 seeks to 13500.
                    voiceMediaplayerFragment.mMediaPlayer.seekTo((int) (voiceMediaplayerFragment.mVoiceMailLength * ((double) progress * 0.01)));
                    // Stored so that after a pause the next play resumes at the dragged spot; for
                    // example, progress 50 of 20000 gives 10000.
                    voiceMediaplayerFragment.mSeekTime = (int) (voiceMediaplayerFragment.mVoiceMailLength * ((double) progress * 0.01));
                }
            } catch (IllegalStateException e) {
                // seekTo throws IllegalStateException when the player is in a state that does not
                // allow seeking; the exception is caught so a drag cannot crash the dialog.
                e.printStackTrace();
            }
        }
    }
}
