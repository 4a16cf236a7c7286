/*
 * Turns Bluetooth headset and SCO audio callbacks from the base controller into call events on the
 * app bus, and keeps a flag for whether Bluetooth is in use. Headset connect and SCO connect both
 * send BluetoothConnected, and both disconnects send BluetoothDisconnected, so subscribers see one
 * kind of event for each pair.
 */
package com.torteren.app.helpers;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.utils.BusProvider;

public class PhoneSipBtController extends BluetoothController {
    boolean isBluetoothUsed;

    public PhoneSipBtController(Context context) {
        super(context);
    }

    @Override
    public void onHeadsetDisconnected() {
        BusProvider.getInstance()
                .send(new CallEvents.BluetoothDisconnected());
    }

    @Override
    public void onHeadsetConnected() {
        BusProvider.getInstance()
                .send(new CallEvents.BluetoothConnected());
    }

    @Override
    public void onScoAudioDisconnected() {
        Logger.d("OnScoAudioDisconnected");
        BusProvider.getInstance()
                .send(new CallEvents.BluetoothDisconnected());
    }

    @Override
    public void onScoAudioConnected() {
        Logger.d("OnScoAudioConnected");
        BusProvider.getInstance()
                .send(new CallEvents.BluetoothConnected());
    }


    @Override
    public boolean start() {
        // The flag becomes true before the base start runs, whatever start returns.
        isBluetoothUsed = true;
        return super.start();
    }

    @Override
    public void stop() {
        isBluetoothUsed = false;
        super.stop();
    }


    public boolean isBluetoothUsed() {
        return isBluetoothUsed;
    }

    /**
     * Changes the flag directly, without starting or stopping the base controller.
     */
    public void setBluetoothUsed(boolean bluetoothUsed) {
        isBluetoothUsed = bluetoothUsed;
    }
}
