/*
 * Shows the caller IDs of one mode through an AsyncListDiffer. The host submits new lists via
 * getDiffer(), the differ computes the changes off the main thread and dispatches them to this
 * adapter, and every bind reads the differ's current list. Which row is checked is worked out at
 * bind time from shared preferences, so a change to the stored number shows only once rows are
 * rebound. Clicks go to the Context when that Context implements onItemClickListener.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.databinding.DialerCalleridItemBinding;
import com.torteren.app.model.callerid.CallerIds;

/**
 * Caller IDs of one mode ("Call", "Message" or "Fax"); the number stored for that mode carries the
 * check mark. A tap is handed to the host's onItemClicked.
 */
public class DialerCalleridAdapter extends RecyclerView.Adapter<DialerCalleridAdapter.CallerIdHolder> {

    public interface onItemClickListener {
        void onItemClicked(CallerIds callerIds);
    }

    /**
     * Rows are matched by number, with two null numbers counting as the same row, and redrawn when
     * CallerIds.equals reports a content change.
     */
    private static final DiffUtil.ItemCallback<CallerIds> DIFF_CALLBACK = new DiffUtil.ItemCallback<CallerIds>() {
        @Override
        public boolean areItemsTheSame(@NonNull CallerIds oldItem, @NonNull CallerIds newItem) {
            return oldItem.getNumber() == null ? newItem.getNumber() == null : oldItem.getNumber().equals(newItem.getNumber());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CallerIds oldItem, @NonNull CallerIds newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Built with this adapter, so its updates go straight to the adapter's notify calls;
     * getItemCount and onBindViewHolder both read its current list as their only data.
     */
    private final AsyncListDiffer<CallerIds> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final String type;
    private final onItemClickListener listener;

    public DialerCalleridAdapter(Context context, String type) {
        this.type = type;
        // The listener comes from the context only; a context that does not implement the
        // interface gives null, and taps are then ignored.
        this.listener = context instanceof onItemClickListener ? (onItemClickListener) context : null;
    }

    public AsyncListDiffer<CallerIds> getDiffer() {
        return differ;
    }

    // The number stored for this adapter's mode; fax falls back to the call caller ID.
    private String getSelectedNumber() {
        // Any type other than "Message" or "Fax", such as "Call", reads outbound_caller_id
        // directly.
        if ("Message".equals(type)) {
            return SharedPreferenceData.getInSharedPreference("messagecallerid");
        }
        if ("Fax".equals(type)) {
            String fax = SharedPreferenceData.getInSharedPreference("outbound_caller_id_fax");
            if (Utility.validateString(fax)) {
                return fax;
            }
        }
        return SharedPreferenceData.getInSharedPreference("outbound_caller_id");
    }

    @NonNull
    @Override
    public CallerIdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallerIdHolder(DialerCalleridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CallerIdHolder holder, int position) {
        CallerIds callerIds = differ.getCurrentList().get(position);
        String number = callerIds.getNumber();
        // A number that fails validateString, such as null or the text "null", is shown as
        // "Private Number".
        holder.binding.tvCallerIdNumber.setText(Utility.validateString(number) ? Utility.formatPhoneNumber(number) : "Private Number");
        holder.binding.tvCallerIdLabel.setText(callerIds.getLabel());
        holder.binding.tvCalerIdLocation.setText(callerIds.getLocation() != null ? callerIds.getLocation().getCity() : "");
        holder.binding.tvCalerIdLocationState.setText(callerIds.getLocation() != null ? callerIds.getLocation().getState() : "");
        // A row with a null number is never checked, even when no number is stored either; the
        // preferences are read once per bound row.
        boolean isSelected = number != null && number.equals(getSelectedNumber());
        holder.binding.imgSelectedCallerId.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // The click captures the bound item, not the position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(callerIds);
            }
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    static class CallerIdHolder extends RecyclerView.ViewHolder {
        final DialerCalleridItemBinding binding;

        CallerIdHolder(DialerCalleridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
