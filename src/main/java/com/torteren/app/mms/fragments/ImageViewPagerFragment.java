/*
 * Displays one image attachment on a pager page, picking its source in a fixed order. A local file
 * that decodes is shown directly in the zoomable view; otherwise a GIF type is loaded with Glide
 * into a separate ImageView, and any other type is fetched from the URL with Picasso into the
 * zoomable view. The progress bar is shown at the start and hidden when an image arrives or a load
 * fails. The load callbacks check views for null because they can finish after unbind.
 */
package com.torteren.app.mms.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageViewPagerFragment extends BaseFragment {

    @BindView(R.id.imgGif)
    ImageView imgGif;

    /**
     * Zoomable view for still images; it is hidden when the GIF path is taken.
     */
    @BindView(R.id.imgDisplay)
    ZoomageView imgDisplay;

    @BindView(R.id.img_progress)
    ProgressBar img_progress;

    private Context mContext;
    private Unbinder unbinder;
    private MediaModel mediaModel;

    public ImageViewPagerFragment(){}

    public ImageViewPagerFragment(MediaModel imageUrl) {
        this.mediaModel = imageUrl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
        onFragmentVisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View v = inflater.inflate(R.layout.image_pager_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        img_progress.setVisibility(View.VISIBLE);
        if (mediaModel != null) {
            // A local path is tried before the type check, so a downloaded GIF is decoded as a
            // single still frame.
            if (Utils.isValidString(mediaModel.getLocalPath())) {
                try {
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(mediaModel.getLocalPath());
                    // A null bitmap means the file could not be decoded, so the image falls back
                    // to the remote URL.
                    if (bitmap == null) {
                        loadImage(mediaModel.getUrl());
                    } else {
                        img_progress.setVisibility(View.GONE);
                        imgDisplay.setImageBitmap(bitmap);
                    }
                } catch (Exception t) {
                    // A decode exception is logged and the URL is loaded instead, with the
                    // progress bar kept visible.
                    ErrorLogger.INSTANCE.reportCaughtException(t);
                    img_progress.setVisibility(View.VISIBLE);
                    loadImage(mediaModel.getUrl());
                }
            } else if (mediaModel.getType().equals("image/gif")) {
                imgGif.setVisibility(View.VISIBLE);
                imgDisplay.setVisibility(View.GONE);
                loadGifImage(mediaModel.getUrl());

            } else {
                imgGif.setVisibility(View.GONE);
                loadImage(mediaModel.getUrl());
            }
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
    }

    /**
     * Skips the disk cache, so the GIF is fetched again on each load; returning false from both
     * listener methods lets Glide still deliver the result to imgGif, and the progress bar hides
     * on either outcome.
     */
    private void loadGifImage(String url) {

        Glide.with(mContext)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        if (img_progress != null) {
                            img_progress.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (img_progress != null) {
                            img_progress.setVisibility(View.GONE);
                        }
                        if (imgGif != null) {
                            imgGif.setVisibility(View.VISIBLE);
                            imgGif.setImageDrawable(resource);
                        }
                        return false;
                    }
                })
                .into(imgGif);

    }


    /**
     * Picasso places the bitmap into imgDisplay itself; the callback only hides the progress bar
     * and makes the view visible, on the UI thread.
     */
    private void loadImage(String url) {
        Picasso.get().load(url).into(imgDisplay, new Callback() {
            @Override
            public void onSuccess() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (img_progress != null) {
                            img_progress.setVisibility(View.GONE);
                        }
                        if (imgDisplay != null) {
                            imgDisplay.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void onError(Exception e) {
                // On failure, only the progress bar is hidden and the view keeps whatever it
                // showed before.
                if (img_progress != null) {
                    img_progress.setVisibility(View.GONE);
                }
            }
        });
    }


}
