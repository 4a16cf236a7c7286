package com.torteren.app.helpers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import timber.log.Timber;

/**
 * Routes call audio to a Bluetooth headset over SCO while started, and reports the headset
 * connecting / disconnecting and the SCO audio link coming up / going down.
 */
public abstract class BluetoothController {
    private static final String TAG = "BluetoothController";

    private final Context context;
    private final AudioManager audioManager;
    private boolean started;
    private boolean onHeadsetSco;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    audioManager.startBluetoothSco();
                    onHeadsetConnected();
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    audioManager.stopBluetoothSco();
                    onHeadsetDisconnected();
                }
            } else if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    onHeadsetSco = true;
                    audioManager.setBluetoothScoOn(true);
                    onScoAudioConnected();
                } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED && onHeadsetSco) {
                    onHeadsetSco = false;
                    audioManager.setBluetoothScoOn(false);
                    onScoAudioDisconnected();
                }
            }
        }
    };

    public BluetoothController(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public abstract void onHeadsetConnected();

    public abstract void onHeadsetDisconnected();

    public abstract void onScoAudioConnected();

    public abstract void onScoAudioDisconnected();

    /**
     * Listens for headset and SCO changes and asks for SCO audio; false when no headset is
     * connected or it already runs.
     */
    public boolean start() {
        if (started || !isBluetoothHeadsetConnected()) {
            return false;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        context.registerReceiver(receiver, filter);
        started = true;
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.startBluetoothSco();
        return true;
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        context.unregisterReceiver(receiver);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        onHeadsetSco = false;
    }

    public boolean isOnHeadsetSco() {
        return onHeadsetSco;
    }

    public static boolean isBluetoothHeadsetConnected() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            // no BLUETOOTH_CONNECT permission: no headset can be used
            Timber.tag(TAG).w(e, "isBluetoothHeadsetConnected");
            return false;
        }
    }
}
