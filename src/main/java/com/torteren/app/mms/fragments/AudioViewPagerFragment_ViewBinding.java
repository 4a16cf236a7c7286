/*
 * Connects the audio fragment's six @BindView fields to views in its inflated layout, and clears
 * them again. The constructor looks up each id under the given root and casts it to the field's
 * type, failing with a message that names the field if the view is missing or of another type.
 * unbind sets the same fields to null and may run only once per binding.
 */
package com.torteren.app.mms.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.torteren.app.R;

public class AudioViewPagerFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, which is how a second call is detected.
   */
  private AudioViewPagerFragment target;

  public AudioViewPagerFragment_ViewBinding(AudioViewPagerFragment target, View source) {
    this.target = target;

    target.img_media = Utils.findRequiredViewAsType(source, R.id.img_media, "field 'img_media'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", PlayerView.class);
    target.prgressLyt = Utils.findRequiredViewAsType(source, R.id.prgressLyt, "field 'prgressLyt'", LinearLayout.class);
    target.audioLyt = Utils.findRequiredViewAsType(source, R.id.audioLyt, "field 'audioLyt'", RelativeLayout.class);
    target.mVisualizer = Utils.findRequiredViewAsType(source, R.id.blast, "field 'mVisualizer'", CircleLineVisualizer.class);
  }

  @Override
  public void unbind() {
    AudioViewPagerFragment target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_media = null;
    target.tvFileName = null;
    target.video = null;
    target.prgressLyt = null;
    target.audioLyt = null;
    target.mVisualizer = null;
  }
}
