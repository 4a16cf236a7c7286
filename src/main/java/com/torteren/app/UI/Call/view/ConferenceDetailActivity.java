/*
 * Shows one row per leg of a conference and lets the user pick a leg to end. The choice is
 * returned to the caller, not acted on here. onCreate takes the ConferenceCall left as a sticky
 * event on the default EventBus, removes it, and fills a RecyclerView through the inner
 * LegAdapter. Each row's end button calls endLeg, which puts the leg's id into a ConferenceAction
 * result and finishes.
 */
package com.torteren.app.UI.Call.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Call.entity.ConferenceAction;
import com.torteren.app.databinding.ActivityConferenceDetailBinding;
import com.torteren.app.databinding.CellConferenceBinding;
import com.torteren.app.sip.ConferenceCall;
import com.torteren.app.sip.SipCall;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the legs of the conference the call screen posted as a sticky event. Ending a leg returns
 * RESULT_OK with a ConferenceAction under NewCallScreenActivity.CONFERENCE_ACTION.
 */
public class ConferenceDetailActivity extends AppCompatActivity {

    public static final String TAG = "ConferenceDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConferenceDetailBinding binding = ActivityConferenceDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.confrence_call);
        }

        // A ConferenceCall must already be posted as a sticky event. If none is there, the
        // activity finishes at once and the caller gets RESULT_CANCELED with no data.
        ConferenceCall conferenceCall = EventBus.getDefault().getStickyEvent(ConferenceCall.class);
        if (conferenceCall == null) {
            Utility.showLog(TAG, "no conference to show");
            finish();
            return;
        }
        // The event is removed once read, so a later launch cannot show a stale conference. A
        // recreated activity, such as after rotation, finds nothing and closes.
        EventBus.getDefault().removeStickyEvent(conferenceCall);
        binding.rvConference.setLayoutManager(new LinearLayoutManager(this));
        // The legs are copied now, so the rows do not follow later changes to the conference's own
        // list.
        binding.rvConference.setAdapter(new LegAdapter(new ArrayList<>(conferenceCall.getSipCalls())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes without setting a result, so the caller sees RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only reports the choice; whoever handles the result ends the leg. END_CALL is the only
     * Action, so every result carries it.
     */
    private void endLeg(SipCall call) {
        Intent data = new Intent();
        data.putExtra(NewCallScreenActivity.CONFERENCE_ACTION, new ConferenceAction(call.getId(), ConferenceAction.Action.END_CALL));
        setResult(RESULT_OK, data);
        finish();
    }

    private class LegAdapter extends RecyclerView.Adapter<LegAdapter.LegHolder> {
        private final List<SipCall> legs;

        LegAdapter(List<SipCall> legs) {
            this.legs = legs;
        }

        @NonNull
        @Override
        public LegHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LegHolder(CellConferenceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LegHolder holder, int position) {
            SipCall call = legs.get(position);
            // Shows the caller's name when set, otherwise the number, and either one goes through
            // formatPhoneNumber.
            holder.binding.txtConfCall.setText(Utility.formatPhoneNumber(TextUtils.isEmpty(call.getCallerName()) ? call.getCallerNumber() : call.getCallerName()));
            holder.binding.btnEndCall.setText(R.string.conference_end_leg);
            // The lambda captures this row's leg, so a tap always ends the leg that was bound
            // here.
            holder.binding.btnEndCall.setOnClickListener(v -> endLeg(call));
            // Taking a leg private is not offered by the call screen.
            holder.binding.btnPrivateCall.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return legs.size();
        }

        class LegHolder extends RecyclerView.ViewHolder {
            final CellConferenceBinding binding;

            LegHolder(CellConferenceBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
