/*
 * Binds each CallerIdData to a row that shows its formatted number, with the check image visible
 * only on the row at mCurrentPosition. Callers pick the preference key with setSharedPrefType and
 * the starting check with setCurrentPosition; a tap on another row writes that key, moves the
 * check and redraws all rows.
 */
package com.torteren.app.UI.Settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.model.CallerIdData;

import java.util.List;

/**
 * Caller IDs with a check mark on the chosen row. A tap stores the number under sharedPrefType
 * ("Private Number" is stored as ""); nothing is sent to the server.
 */
public class FaxCallerIdAdapter extends RecyclerView.Adapter<FaxCallerIdAdapter.CallerHolder> {

    /**
     * Held as given rather than copied, so the rows follow the caller's list whenever the adapter
     * is notified.
     */
    private final List<CallerIdData> callerIds;
    private final Context mContext;
    /**
     * Key used until setSharedPrefType replaces it, so the same adapter can store a caller ID for
     * more than one setting.
     */
    private String sharedPrefType = "outbound_caller_id_fax";
    /**
     * -1 means no row is selected.
     */
    private int mCurrentPosition = -1;

    public FaxCallerIdAdapter(List<CallerIdData> callerIds, Context context) {
        this.callerIds = callerIds;
        this.mContext = context;
    }

    public void setSharedPrefType(String sharedPrefType) {
        this.sharedPrefType = sharedPrefType;
    }

    /**
     * Does not notify, so the new check shows only when rows are next bound.
     */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    @NonNull
    @Override
    public CallerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallerHolder(LayoutInflater.from(mContext).inflate(R.layout.row_caller_id, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CallerHolder holder, int position) {
        CallerIdData callerIdData = callerIds.get(position);
        holder.checkImage.setVisibility(position == mCurrentPosition ? View.VISIBLE : View.GONE);
        holder.cbCallerId.setText(Utility.formatPhoneNumber(callerIdData.getCallerId()));
        holder.itemView.setOnClickListener(v -> {
            // Reads the row's position at tap time rather than the bound one, since rows can move.
            // NO_POSITION means the row is being removed, and a tap on the already checked row
            // returns without rewriting the preference.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || clicked == mCurrentPosition) {
                return;
            }
            String callerId = callerIds.get(clicked).getCallerId();
            // The comparison ignores case, so "private number" is also stored as "".
            SharedPreferenceData.putInSharedPreference(sharedPrefType, callerId.equalsIgnoreCase("Private Number") ? "" : callerId);
            mCurrentPosition = clicked;
            // A full refresh is needed because two rows change: the old checked row loses its mark
            // and the tapped row gains it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return callerIds.size();
    }

    static class CallerHolder extends RecyclerView.ViewHolder {
        final TextView cbCallerId;
        final ImageView checkImage;

        CallerHolder(View itemView) {
            super(itemView);
            cbCallerId = itemView.findViewById(R.id.cbCallerId);
            checkImage = itemView.findViewById(R.id.check_image);
        }
    }
}
