/*
 * Controls the audio output picker: it shows or hides the whole panel and marks one of three
 * routes, Bluetooth, speaker or phone, as selected by showing only that route's indicator image.
 */
package com.torteren.app.UI.Call.view.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.R;

public class SpeakerviewHolder {
    @BindView(R.id.cellBluetooth)
    TextView cellBluetooth;
    @BindView(R.id.cellSpeaker)
    TextView cellSpeaker;
    @BindView(R.id.cellPhone)
    TextView cellPhone;
    @BindView(R.id.imgCellBluetooth)
    ImageView imgCellBluetooth;
    @BindView(R.id.imgCellSpeaker)
    ImageView imgCellSpeaker;
    @BindView(R.id.imgCellPhone)
    ImageView imgCellPhone;

    /**
     * Root of the picker, the view that show toggles.
     */
    View view;

    public SpeakerviewHolder(View view) {
        ButterKnife.bind(this, view);
        this.view = view;
    }

    public void show(boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void selectCellSpeaker() {
        // INVISIBLE rather than GONE keeps each row's layout fixed while the mark moves; each
        // select method leaves exactly one indicator visible.
        imgCellBluetooth.setVisibility(View.INVISIBLE);
        imgCellSpeaker.setVisibility(View.VISIBLE);
        imgCellPhone.setVisibility(View.INVISIBLE);
    }

    public void selectCellBluetooth() {
        imgCellBluetooth.setVisibility(View.VISIBLE);
        imgCellSpeaker.setVisibility(View.INVISIBLE);
        imgCellPhone.setVisibility(View.INVISIBLE);
    }

    public void selectCellPhone() {
        imgCellBluetooth.setVisibility(View.INVISIBLE);
        imgCellSpeaker.setVisibility(View.INVISIBLE);
        imgCellPhone.setVisibility(View.VISIBLE);
    }
}
