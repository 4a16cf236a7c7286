/*
 * Inflates the ringing-call layout, binds its buttons with ButterKnife, and turns five of the
 * buttons into CallEvents sent on BusProvider. The fragment keeps no call state of its own. The
 * Unbinder made in onCreateView is released in onDestroyView, so the bound fields are valid only
 * between those two calls. img_remindme and img_message are bound but have no click handler here.
 */
package com.torteren.app.UI.Call.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.widget.custom_components.ImgTxtView;
import com.torteren.app.utils.BusProvider;

/**
 * The answer buttons of a ringing call as a fragment; each tap is sent on the bus to the call
 * screen's presenter, like CallScreenBottomLayoutHolder's buttons.
 */
public class IncomingCallFragment extends Fragment {

    @BindView(R.id.img_remindme)
    ImgTxtView imgRemindme;
    @BindView(R.id.imgDecline)
    ImgTxtView imgDecline;
    @BindView(R.id.imgEndAccept)
    ImgTxtView imgEndAccept;
    @BindView(R.id.img_message)
    ImgTxtView imgMessage;
    @BindView(R.id.imgAccept)
    ImgTxtView imgAccept;
    @BindView(R.id.imgHoldAccept)
    ImgTxtView imgHoldAccept;
    @BindView(R.id.imgEndHoldAccept)
    ImgTxtView imgEndHoldAccept;
    /**
     * Set in onCreateView and used in onDestroyView. Destroying the view without creating it first
     * would meet a null here.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incoming_call, container, false);
        // Binding after inflation wires both the @BindView fields and the @OnClick methods to this
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.imgAccept)
    void callAccepted() {
        BusProvider.getInstance().send(new CallEvents.Accepted());
    }

    @OnClick(R.id.imgDecline)
    void declineIncoming() {
        BusProvider.getInstance().send(new CallEvents.IncomingCallDeclined());
    }

    @OnClick(R.id.imgHoldAccept)
    void holdCallAndAccept() {
        BusProvider.getInstance().send(new CallEvents.HoldAndAccept());
    }

    @OnClick(R.id.imgEndAccept)
    void endCurrentAndAccept() {
        BusProvider.getInstance().send(new CallEvents.EndCurrentAndAccept());
    }

    @OnClick(R.id.imgEndHoldAccept)
    void endHeldCallAndAccept() {
        BusProvider.getInstance().send(new CallEvents.EndHeldAndAccept());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view references, so a fragment kept after its view is gone does not
        // hold the old views.
        unbinder.unbind();
    }
}
