/*
 * Plays the video of one media item inside a pager page with ExoPlayer. onCreateView binds the
 * views, shows the progress layout, reads the URL from the item and calls setUp. setUp builds the
 * player (or reuses it), attaches it to the PlayerView and prepares the source without starting
 * it. onResume and onPause then switch playWhenReady on and off, and onDestroy releases the
 * player. The fragment is its own player listener, and it uses only state changes, which show or
 * hide the progress layout.
 */
package com.torteren.app.mms.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.torteren.app.R;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.mms.mms_history.models.MediaModel;

public class VideoViewPagerFragment extends BaseFragment implements Player.EventListener{

    Handler mHandler;
    Runnable mRunnable;
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null and
     * the page has nothing to play.
     */
    private MediaModel mediaModel;
    /**
     * Built lazily by initializePlayer and reused while non-null; releasePlayer sets it back to
     * null, after which pausePlayer and resumePlayer do nothing.
     */
    SimpleExoPlayer player;
    @BindView(R.id.video)
    com.google.android.exoplayer2.ui.PlayerView video;
    @BindView(R.id.prgressLyt)
    LinearLayout prgressLyt;
    private Context mContext;
    private Unbinder unbinder;


    /**
     * Copied from the model's URL in onCreateView; null makes setUp skip preparing a source.
     */
    String videoUri;



    /**
     * Leaves mediaModel null, so onCreateView finds no URL and setUp hides the progress layout at
     * once.
     */
    public VideoViewPagerFragment() {
    }

    /**
     * The given model supplies the URL that buildMediaSource parses into the played source.
     */
    public VideoViewPagerFragment(MediaModel mediaModel) {
        this.mediaModel = mediaModel;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A retained instance keeps its fields, including the player, when the activity is
        // re-created, so only the view is rebuilt and then reattached in initializePlayer.
        setRetainInstance(true);
        onFragmentVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initializePlayer and buildMediaSource both read mContext, so this assignment must come
        // before setUp.
        mContext = getActivity();
        View rootView = inflater.inflate(R.layout.video_pager_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Shown before anything loads; it is hidden again by the null-URL branch in setUp or by
        // onPlayerStateChanged.
        prgressLyt.setVisibility(View.VISIBLE);

        videoUri = mediaModel != null ? mediaModel.getUrl() : null;

        setUp();

        return rootView;

    }

    /**
     * The player is attached before the URL check, so even an empty page has a player bound to its
     * PlayerView.
     */
    private void setUp() {

        initializePlayer();
        if (videoUri == null) {
            prgressLyt.setVisibility(View.GONE);
            return;
        }
        buildMediaSource(Uri.parse(videoUri));
    }


    /**
     * The null check reuses a player that a retained instance still holds, while video.setPlayer
     * runs on every call so a newly inflated PlayerView is attached to it.
     */
    private void initializePlayer() {
        if (player == null) {
            // Create a default TrackSelector
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // Buffer limits in milliseconds: keep 3000–5000 ms buffered, start after 1500 ms and
            // wait for 3000 ms after a rebuffer (no more than the minimum kept). -1 leaves the byte
            // target at its default, and true lets time thresholds win over size. The allocator
            // trims on reset and hands out 16-byte segments.
            DefaultLoadControl loadControl = new DefaultLoadControl(
                    new DefaultAllocator(true, 16),
                    3000,
                    5000,
                    1500,
                    3000,
                    -1,
                    true, 0, false) {};


            // Adaptive selection chooses between track variants.
            ExoTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            // The track selector uses the adaptive factory to choose among the tracks the source
            // exposes.
            TrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);

            // The renderers factory, track selector and load control above are combined into one
            // player that reads its buffering limits from loadControl.
            player =
                    ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext),
                            trackSelector, loadControl);
        }

        video.setPlayer(player);
    }

    /**
     * Builds an extractor-based source for a single progressive file; playback starts when the
     * page is resumed, so offscreen pages stay quiet. Requests carry a user agent built from the
     * app name.
     */
    private void buildMediaSource(Uri mUri) {

        // Measures bandwidth during playback.
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, getString(R.string.app_name)), defaultBandwidthMeter);
        // This is the MediaSource representing the media to be played.
        MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(mUri);

        // Prepare the player with the source.
        player.prepare(videoSource);
        player.setPlayWhenReady(false);
        // Registers the fragment so that onPlayerStateChanged can hide the progress layout once
        // the player reaches READY, IDLE or ENDED.
        player.addListener(this);
    }


    /**
     * Releasing frees the player's decoders and buffers; the null reference lets a later
     * initializePlayer build a fresh instance.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Clearing playWhenReady keeps the position and buffered data, so resumePlayer continues from
     * the same point.
     */
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    /**
     * With playWhenReady true, a READY player starts at once, and a buffering one starts when
     * buffering ends.
     */
    private void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
        // The handler is used only when a runnable has been stored; with mRunnable null, mHandler
        // is not touched.
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // ViewPager2 starts its offscreen pages too, so playback resumes only in onResume (the
        // page shown) and pauses in onPause.
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    /**
     * With a retained instance this runs when the host is really finishing, not on rotation, so
     * the player outlives view re-creation until here.
     */
    @Override
    public void onDestroy() {
        unbinder.unbind();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Only the playback state matters here: for example, after prepare the player reports
     * BUFFERING and the layout appears, then READY hides it; IDLE and ENDED also hide it.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Buffering..
                prgressLyt.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                // Finished Playing
                prgressLyt.setVisibility(View.GONE);
                break;
            case Player.STATE_IDLE:
                // Player is idle
                prgressLyt.setVisibility(View.GONE);

                break;
            case Player.STATE_READY:
                prgressLyt.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Called from onActivityCreated; it only passes through to BaseFragment.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }


}
