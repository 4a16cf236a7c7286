/*
 * Dialog that displays the text passed to newInstance and, when invite is pressed, starts
 * MMSHistoryOrCreateActivity with that text as message data and then closes itself. ButterKnife
 * binds the views in onCreateView, and the binding is released in onDestroyView.
 */
package com.torteren.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torteren.app.R;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;

/**
 * Shows an invitation text (e.g. a bridge conference's id) and, on "invite", opens the message
 * composer with it, as the conference screen's invite row does.
 */
public class InviteDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    @BindView(R.id.txtMessage)
    TextView txtMessage;
    @BindView(R.id.btnInvite)
    Button btnInvite;
    private Unbinder unbinder;

    public static InviteDialogFragment newInstance(String message) {
        InviteDialogFragment fragment = new InviteDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments the dialog shows an empty text, and invite would then pass an empty
        // string.
        txtMessage.setText(getArguments() == null ? "" : getArguments().getString(ARG_MESSAGE));
        return view;
    }

    @OnClick(R.id.btnInvite)
    void onInvitedClicked() {
        Intent intent = new Intent(getContext(), MMSHistoryOrCreateActivity.class);
        intent.putExtra("compose from", 1);
        // The text is read back from the TextView, so it is exactly what the user saw.
        intent.putExtra("messagedata", txtMessage.getText().toString());
        startActivity(intent);
        // The dialog closes right after the activity is started.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references once the dialog's view is gone.
        unbinder.unbind();
    }
}
