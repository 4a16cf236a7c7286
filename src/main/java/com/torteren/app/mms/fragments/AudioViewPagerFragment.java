/*
 * Plays one audio attachment on a pager page with ExoPlayer, showing its file name, a spinning
 * icon while it plays and a progress view while it buffers. onCreateView binds the views and
 * builds the rotation, then setUp creates the player once, attaches it to the PlayerView and
 * prepares a media source from the model's URL. The fragment registers itself as the player's
 * listener, and onPlayerStateChanged then drives the progress view and the icon. The lifecycle
 * methods share the player and visualizer fields: onStart resumes playback and hands the audio
 * session to the visualizer, onPause pauses, onStop frees the visualizer, and onDestroy unbinds
 * the views and releases the player. Because the instance is retained, the player can outlive a
 * view rebuild, so only a newly built player is prepared.
 */
package com.torteren.app.mms.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.mms.mms_history.models.MediaModel;

/**
 * Implements Player.EventListener so this instance receives player callbacks once buildMediaSource
 * adds it; of these callbacks, only onPlayerStateChanged does any work.
 */
public class AudioViewPagerFragment extends BaseFragment implements Player.EventListener {

    @BindView(R.id.img_media)
    ImageView img_media;

    @BindView(R.id.tvFileName)
    TextView tvFileName;

    @BindView(R.id.video)
    PlayerView video;

    @BindView(R.id.prgressLyt)
    LinearLayout prgressLyt;

    @BindView(R.id.audioLyt)
    RelativeLayout audioLyt;

    @BindView(R.id.blast)
    CircleLineVisualizer mVisualizer;

    /**
     * Built by initializePlayer only while null and kept across view rebuilds of the retained
     * instance; only releasePlayer sets it back to null.
     */
    SimpleExoPlayer player;

    /**
     * Rebuilt on each onCreateView and started by startAnimation when the player becomes ready.
     */
    RotateAnimation rotateAnimation;
    /**
     * Milliseconds for one full turn, so 18000 gives one revolution every 18 seconds, repeated
     * without end.
     */
    private static final int ROTATE_ANIMATION_DURATION = 18000;
    Handler mHandler;
    Runnable mRunnable;

    private Context mContext;
    private Unbinder unbinder;
    private MediaModel mediaModel;
    /**
     * Taken from the model's URL in onCreateView; when it is null, setUp creates the player but
     * prepares no source.
     */
    String videoUri;


    /**
     * Leaves mediaModel null, so no file name is shown and the player is never prepared.
     */
    public AudioViewPagerFragment(){}


    /**
     * The model is held only in this field, not in arguments, so it survives configuration changes
     * only because the instance is retained.
     */
    public AudioViewPagerFragment(MediaModel model) {
        this.mediaModel = model;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this object, and with it the player and model, across activity re-creation;
        // onCreateView then runs again on the same instance.
        setRetainInstance(true);
        onFragmentVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View v = inflater.inflate(R.layout.audio_pager_fragment, container, false);
        // Fills the @BindView fields from this layout; they are null before this call and after
        // unbind.
        unbinder = ButterKnife.bind(this, v);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Stays visible until onPlayerStateChanged reports idle, ready or ended.
        prgressLyt.setVisibility(View.VISIBLE);
        videoUri = mediaModel != null ? mediaModel.getUrl() : null;
        // A TextView only runs a marquee while it is selected, so this lets a long name scroll if
        // the layout asks for marquee ellipsizing.
        tvFileName.setSelected(true);
        tvFileName.setText(mediaModel != null ? mediaModel.getFilename() : null);
        // Creates rotateAnimation before setUp, so it exists by the time a ready-state callback
        // calls startAnimation.
        setAnimation();
        setUp();
        return v;
    }

    private void setAnimation() {
        // The pivot sits at half the view's own width and height, so the icon turns about its
        // center from 0 to 360 degrees.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(ROTATE_ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }


    /**
     * Checks for a player before initializePlayer runs, because that call always leaves one in
     * place; only a player created by this call is given a media source.
     */
    private void setUp() {
        boolean newPlayer = player == null;
        initializePlayer();
        // With no URL the player is still created and attached, but nothing is prepared, so it
        // stays idle. A kept player is already prepared.
        if (videoUri == null || !newPlayer) {
            return;
        }
        buildMediaSource(Uri.parse(videoUri));
    }

    /**
     * Creates the player only when none exists, but always attaches it to the current PlayerView,
     * which is a new view after each onCreateView.
     */
    private void initializePlayer() {
        if (player == null) {
            // Buffers 3000–5000 ms ahead. Playback starts after 1500 ms is buffered, or 3000 ms
            // after a rebuffer (no more than the minimum kept). Size is unbounded because the time
            // thresholds take priority.
            DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(true, 16),
                    3000, 5000, 1500, 3000, C.LENGTH_UNSET, true, 0, false) {};

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext), trackSelector, loadControl);
        }
        video.setPlayer(player);
        video.showController();
        video.setControllerHideOnTouch(false);
    }

    /**
     * The data source factory reads http(s), file and content URIs with a user agent built from
     * the app name, and the extractor source detects the container format from the stream itself.
     */
    private void buildMediaSource(Uri mUri) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, getString(R.string.app_name)), bandwidthMeter);

        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mUri);

        // The fragment is added as a listener only here, so a player that never received a source
        // sends this fragment no state callbacks.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        player.addListener(this);

    }

    /**
     * Nulling player after release lets a later setUp build and prepare a fresh one.
     */
    private void releasePlayer() {

        if (mVisualizer != null) {
            mVisualizer.release();
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void startAnimation() {
        img_media.startAnimation(rotateAnimation);
    }

    /**
     * Stops the spin and puts the audio icon back when playback ends.
     */
    public void clearAnimation() {
        img_media.clearAnimation();
        img_media.setImageResource(R.drawable.icon_audio_drawable);
    }

    /**
     * Only clears play-when-ready, so position and buffer are kept and resumePlayer continues from
     * the same point.
     */
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    /**
     * Restarts playback and passes the player's audio session to the visualizer; a failure in that
     * step is logged and does not stop the resume.
     */
    private void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();

            try {
                int audioSessionId = player.getAudioSessionId();

                if (audioSessionId != -1) {
                    mVisualizer.setEnabled(false);
                    mVisualizer.setAudioSessionId(audioSessionId);
                }
            } catch (Exception r) {
                ErrorLogger.INSTANCE.reportCaughtException(r);
            }


        }
    }


    /**
     * Pauses without releasing, so coming back to the page resumes at the same position.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();

        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        resumePlayer();
    }

    /**
     * Frees the visualizer while the fragment is not visible; the player itself is kept.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (mVisualizer != null) {
            mVisualizer.release();
        }
    }

    /**
     * Because the instance is retained, this runs only on real destruction, not on a configuration
     * change, so this is where the player is released.
     */
    @Override
    public void onDestroy() {
        unbinder.unbind();

        if (mVisualizer != null) {
            mVisualizer.release();
        }
        releasePlayer();

        super.onDestroy();
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * The progress view shows only while buffering; ready also starts the spin, ended resets the
     * icon, and idle just hides the progress view.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        switch (playbackState) {
            case Player.STATE_IDLE:
                prgressLyt.setVisibility(View.GONE);
                break;
            case Player.STATE_BUFFERING:
                prgressLyt.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                startAnimation();
                prgressLyt.setVisibility(View.GONE);
                break;
            case Player.STATE_ENDED:
                clearAnimation();
                prgressLyt.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }
}
