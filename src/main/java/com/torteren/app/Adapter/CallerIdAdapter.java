/*
 * Shows caller ids in a RecyclerView and lets the user pick one, marking the chosen row with a
 * check image. The selected index lives in mCurrentPosition; it is set from outside through
 * setCurrentPosition or by a row tap, and onBindViewHolder compares each position with it. A tap
 * while online moves the selection and rebinds all rows. It then builds request parameters from
 * the stored token and the chosen caller id, and shows a non-cancellable progress dialog. Offline,
 * a tap shows a toast instead.
 */
package com.torteren.app.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.model.CallerIdData;

import java.util.HashMap;
import java.util.List;

public class CallerIdAdapter extends RecyclerView.Adapter<CallerIdAdapter.CallerHolder> implements View.OnClickListener {

    List<CallerIdData> callerIds;
    private Context mContext;
    private String type;
    /**
     * -1 matches no row, so no check mark shows until a position is set.
     */
    private int mCurrentPosition = -1;
    private ProgressDialog mProgressDialog = null;

    public CallerIdAdapter(List<CallerIdData> list, Context context, String type){
        callerIds = list;
        mContext = context;
        this.type = type;
    }

    @Override
    public CallerIdAdapter.CallerHolder onCreateViewHolder(ViewGroup viewGroup, int position)
    {
        CallerIdAdapter.CallerHolder callerHolder = null;
        View  view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_caller_id, viewGroup, false);
        callerHolder = new CallerIdAdapter.CallerHolder(view);
        // The holder is stored as the row's tag so onClick, which receives only the view, can find
        // its adapter position.
        callerHolder.itemView.setTag(callerHolder);
        // Keeping the text non-clickable lets taps on it reach the row's click listener.
        callerHolder.cbCallerID.setClickable(false);
        callerHolder.itemView.setOnClickListener(this);
        return callerHolder;
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    @Override
    public void onBindViewHolder(CallerIdAdapter.CallerHolder holder, int position) {

        CallerIdData callerIdData = callerIds.get(position);

        // Visibility is set on every bind because recycled holders keep the previous row's state.
        if (position == mCurrentPosition)
            holder.checkImage.setVisibility(View.VISIBLE);
        else
            holder.checkImage.setVisibility(View.GONE);

        holder.cbCallerID.setText(Utility.formatPhoneNumber(callerIdData.getCallerId()));
    }

    @Override
    public int getItemCount() {
        return callerIds.size();
    }

    @Override
    public void onClick(View view) {
        if (Utility.isConnectedToInternet()) {
            CallerIdAdapter.CallerHolder holder = (CallerIdAdapter.CallerHolder) view.getTag();
            int position = holder.getAdapterPosition();
            // Tapping the already selected row does nothing.
            if (position == mCurrentPosition)
                return;
            mCurrentPosition = position;
            // A full rebind, so the old row loses its check mark and the new one gains it.
            notifyDataSetChanged();
            CallerIdData callerIdObj = callerIds.get(position);
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SharedPreferenceData.getInSharedPreference("token"));
            // "Private Number" sends an empty caller_id; any other id is sent as stored.
            params.put("caller_id", callerIdObj.getCallerId().equalsIgnoreCase("Private Number") ? "" : callerIdObj.getCallerId());
            if (!callerIdObj.getCallerId().equalsIgnoreCase("Private Number")) {
                String callerID = callerIdObj.getCallerId();
            }
            showProgressDialog(null);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
        }


    }

    static class CallerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemView)
        ConstraintLayout cardView;
        @BindView(R.id.cbCallerId)
        TextView cbCallerID;
        @BindView(R.id.check_image)
        ImageView checkImage;

        CallerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    private void showProgressDialog(String message) {
        // Only one dialog at a time; while one exists, further calls do nothing.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext, R.style.ProgressDialogStyle);
            // Falls back to "Loading..." when the message fails Utility.validateString, as with
            // the null passed from onClick.
            mProgressDialog.setMessage(Utility.validateString(message) ? message : "Loading...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    private void dissmissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Resetting to null lets the next showProgressDialog create a new dialog.
            mProgressDialog = null;
        }
    }

}
