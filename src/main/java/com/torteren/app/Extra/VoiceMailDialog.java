package com.torteren.app.Extra;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Profiles.VoiceMailProfile;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;

/**
 * One voicemail: caller, time, transcription, and its audio played with a seek bar and times;
 * the voicemail can be deleted, its transcription copied and the caller called back. Playing an
 * unheard voicemail marks it heard.
 */
public class VoiceMailDialog extends Dialog implements MediaManager.MediaPlayerEvent {

    private static final String TAG = "VoiceMailDialog";

    SeekBar seekBar;
    ImageView btnPlay;
    View btnSend;
    View btnCall;
    TextView tvTime;
    TextView tvTimeTotal;
    RoundedImageView contactImage;
    RoundedImageView placeHolder;
    View btnCallBlock;
    View btnCallUnblock;
    TextView tvUserName;
    TextView tvDetails;
    TextView tvDelete;
    TextView tvCopy;
    ImageView btnSpeaker;
    ProgressBar progressBar;
    View mCopy;
    View mDelete;
    TextView mTranscription;

    private final PermissionsSupportActivity activity;
    private final VoiceMailProfile voiceMail;
    private final int position;
    private final IVoiceMailDialogListener listener;
    private final MediaManager mediaManager;
    private boolean markedRead;

    public VoiceMailDialog(PermissionsSupportActivity activity, VoiceMailProfile voiceMail, int position,
                           String audioPath, IVoiceMailDialogListener listener) {
        super(activity);
        this.activity = activity;
        this.voiceMail = voiceMail;
        this.position = position;
        this.listener = listener;
        this.mediaManager = new MediaManager(this);
        mediaManager.setUrl(audioPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voicemail_player);
        ButterKnife.bind(this);

        tvUserName.setText(voiceMail.getCaller_name());
        tvDetails.setText(voiceMail.getCaller_number() + "  "
                + DateUtils.getRelativeTimeSpanString(voiceMail.getUnixtime() * 1000L));
        mTranscription.setText(voiceMail.getTranscrip());
        tvDelete.setText(R.string.voicemail_delete);
        tvCopy.setText(R.string.voicemail_copy);
        tvTime.setText(MediaManager.milliToString(0));
        tvTimeTotal.setText(MediaManager.milliToString(0));
        contactImage.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);
        btnCallBlock.setVisibility(View.GONE);
        btnCallUnblock.setVisibility(View.GONE);
        btnPlay.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        btnPlay.setOnClickListener(view -> mediaManager.play());
        btnCall.setOnClickListener(view -> activity.callTheNumber(voiceMail.getCaller_id()));
        mDelete.setOnClickListener(view -> {
            dismiss();
            listener.setOnRefreshRequestedDeleted(voiceMail, position);
        });
        mCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(voiceMail.getCaller_name(), voiceMail.getTranscrip()));
            Toast.makeText(activity, R.string.voicemail_copied, Toast.LENGTH_SHORT).show();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress is in milliseconds; only the user's drags move playback.
                if (fromUser) mediaManager.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        setOnDismissListener(dialog -> mediaManager.resetEverything());
        mediaManager.prepare();
    }

    /** Switches playback between the earpiece and the loudspeaker. */
    void onSpeakerClicked() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        boolean speaker = !audioManager.isSpeakerphoneOn();
        audioManager.setSpeakerphoneOn(speaker);
        btnSpeaker.setSelected(speaker);
    }

    @Override
    public void mediaPlayerReady() {
        int length = trackLength();
        mediaManager.setVoiceMailLength(length);
        seekBar.setMax(length);
        tvTimeTotal.setText(MediaManager.milliToString(length));
        progressBar.setVisibility(View.GONE);
        btnPlay.setEnabled(true);
    }

    /** The audio's length in ms from the file, else the listed duration (seconds). */
    private int trackLength() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaManager.mUrl);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) return Integer.parseInt(duration);
        } catch (RuntimeException e) {
            Utility.showLog(TAG, "no duration in " + mediaManager.mUrl);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
        try {
            return Integer.parseInt(voiceMail.getDuration().trim()) * 1000;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void mediaPlayerPlayed(boolean isPlayed) {
        btnPlay.setSelected(isPlayed);
        if (isPlayed && voiceMail.isNew() && !markedRead) {
            markedRead = true;
            listener.markReadVoiceMail(voiceMail, position);
        }
    }

    @Override
    public void mediaPlayerCompleted() {
        seekBar.post(() -> {
            btnPlay.setSelected(false);
            seekBar.setProgress(0);
            tvTime.setText(MediaManager.milliToString(0));
        });
    }

    /** Called on the timer's thread every 50 ms while playing. */
    @Override
    public void updateSeekTime(int seekTime) {
        mediaManager.setSeekTime(seekTime);
        seekBar.post(() -> {
            seekBar.setProgress(seekTime);
            tvTime.setText(MediaManager.milliToString(seekTime));
        });
    }

    @Override
    public void errorOccured(String error) {
        Utility.showLog(TAG, error);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void mediaPlayerStopped() {
        btnPlay.setSelected(false);
    }
}
