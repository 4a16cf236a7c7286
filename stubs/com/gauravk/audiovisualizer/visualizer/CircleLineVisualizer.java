// Stand-in for com.gauravk.audiovisualizer's CircleLineVisualizer (not served by any registry):
// only the members the app calls; draws the playing session's waveform as lines around a circle.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/** Lines around a circle whose lengths follow the waveform of an audio session. */
public class CircleLineVisualizer extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private byte[] waveform;

    public CircleLineVisualizer(Context context) {
        this(context, null);
    }

    public CircleLineVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLineVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4f);
    }

    /** Starts capturing the waveform of the given audio session (the player's). */
    public void setAudioSessionId(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                waveform = bytes;
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /** Stops capturing and frees the audio effect. */
    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        waveform = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform == null || waveform.length == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) / 2f;
        int lines = Math.min(60, waveform.length);
        for (int i = 0; i < lines; i++) {
            // Unsigned 8-bit samples centred on 128.
            float amplitude = Math.abs((waveform[i * waveform.length / lines] & 0xFF) - 128) / 128f;
            double angle = 2 * Math.PI * i / lines;
            float length = radius * amplitude;
            float sx = cx + (float) (radius * Math.cos(angle));
            float sy = cy + (float) (radius * Math.sin(angle));
            canvas.drawLine(sx, sy, sx + (float) (length * Math.cos(angle)), sy + (float) (length * Math.sin(angle)), paint);
        }
    }
}
