package com.torteren.app.fragments;

import android.widget.SeekBar;

class VoiceMediaplayerFragment$3 implements SeekBar.OnSeekBarChangeListener {
    final VoiceMediaplayerFragment voiceMediaplayerFragment;

    VoiceMediaplayerFragment$3(final VoiceMediaplayerFragment voiceMediaplayerFragment) {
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
                voiceMediaplayerFragment.mSeekTime = (int) (voiceMediaplayerFragment.mVoiceMailLength * ((double) progress * 0.01));
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
