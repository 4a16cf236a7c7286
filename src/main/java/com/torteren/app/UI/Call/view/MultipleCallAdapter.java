/*
 * Binds one row per entry of a caller-owned list of ICall, where a ConferenceCall counts as one
 * entry. A main-thread Handler reposts a Runnable about every second that marks every row changed,
 * so rebinding refreshes each state label and running timer. The ticking starts in the constructor
 * and continues, even while the list is empty, until cancelHandler removes it. The info button
 * posts a ConferenceTapEvent on BusProvider with that row's call.
 */
package com.torteren.app.UI.Call.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.databinding.CallHistoryItemBinding;
import com.torteren.app.sip.ConferenceCall;
import com.torteren.app.sip.SipCall;
import com.torteren.app.utils.BusProvider;

import java.util.List;

import org.pjsip.pjsua2.app.interfaces.ICall;

/**
 * Rows of the multi-call view on the call screen: one per call (a conference is one row), with
 * its name, its state or running time, and an info button on the conference that opens its
 * details. The rows are redrawn once a second while calls are listed.
 */
public class MultipleCallAdapter extends RecyclerView.Adapter<MultipleCallAdapter.ViewHolder> {

    /**
     * This is the caller's list, kept without a copy, so changes made there appear at the next
     * tick.
     */
    private final List<ICall> calls;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // An empty list skips the redraw but still reschedules, so calls added later get their
            // timer updated.
            if (!calls.isEmpty()) {
                notifyItemRangeChanged(0, calls.size());
            }
            handler.postDelayed(this, 1000);
        }
    };

    public MultipleCallAdapter(List<ICall> calls) {
        this.calls = calls;
        // Starts ticking on construction. Until cancelHandler runs, the handler keeps reposting
        // and keeps this adapter reachable.
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops the once-a-second redraw; called when the call screen unbinds its views.
     */
    public void cancelHandler() {
        handler.removeCallbacks(tick);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CallHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ICall call = calls.get(position);
        CallHistoryItemBinding binding = holder.binding;
        // A conference row shows a fixed title instead of a name or number, and it is the only row
        // whose info button is visible.
        boolean conference = call instanceof ConferenceCall;
        binding.txtCallerID.setText(conference ? binding.getRoot().getContext().getString(R.string.confrence_call)
                : Utility.formatPhoneNumber(TextUtils.isEmpty(call.getCallName()) ? call.getCallerNumber() : call.getCallName()));
        // Hold takes priority over the state text. A held call shows the hold label whatever its
        // state.
        binding.txtTime.setText(call.isHoldCall() ? binding.getRoot().getContext().getString(R.string.call_on_hold) : stateText(call));
        binding.txtDuration.setText(timer(call));
        binding.ivInfo.setVisibility(conference ? View.VISIBLE : View.GONE);
        // Every row gets the listener, but the button is gone on rows that are not conferences.
        binding.ivInfo.setOnClickListener(v -> BusProvider.getInstance().send(new CallEvents.ConferenceTapEvent(call)));
    }

    private String stateText(ICall call) {
        // A call with no state yet shows an empty label.
        if (call.getState() == null) return "";
        switch (call.getState()) {
            case CALLING:
                return NewCallScreenActivity.STATE_DIALING;
            case CONNECTED:
                return NewCallScreenActivity.STATE_CONNECTED;
            // Any state other than calling or connected shows its raw enum name.
            default:
                return call.getState().name();
        }
    }

    /**
     * The running time of a call, or of the conference's first leg.
     */
    private String timer(ICall call) {
        if (call instanceof SipCall) {
            return ((SipCall) call).getCurrentTimer();
        }
        // A conference with no legs shows no time. Otherwise its first leg's timer stands for the
        // whole conference.
        if (call instanceof ConferenceCall && !((ConferenceCall) call).getSipCalls().isEmpty()) {
            return ((ConferenceCall) call).getSipCalls().get(0).getCurrentTimer();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CallHistoryItemBinding binding;

        ViewHolder(CallHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
