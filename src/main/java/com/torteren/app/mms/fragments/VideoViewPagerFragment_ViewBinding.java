package com.torteren.app.mms.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torteren.app.R;

/**
 * Binds the two views of video_pager_fragment; a missing id or wrong view type throws.
 */
public class VideoViewPagerFragment_ViewBinding implements Unbinder {
  private VideoViewPagerFragment target;

  public VideoViewPagerFragment_ViewBinding(VideoViewPagerFragment target, View source) {
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", PlayerView.class);
    target.prgressLyt = Utils.findRequiredViewAsType(source, R.id.prgressLyt, "field 'prgressLyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.prgressLyt = null;
  }
}
