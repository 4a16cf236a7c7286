/*
 * Feeds a ListView with sent faxes, one row per fax profile. Each row shows the caller name or,
 * when that is missing or empty, the formatted caller number, plus the send time as relative text.
 * The message line and read marker are always hidden. The row view is reused through a holder
 * stored in its tag.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.CircleImageView;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.R;

import java.util.ArrayList;

public class SentFaxAdapter extends BaseAdapter {

    private static final String TAG = "SentFaxAdapter";

    private Context mContext;
    private ArrayList<FaxProfile> mMessages;

    private LayoutInflater mLayoutInflater;

    public SentFaxAdapter(Context context, ArrayList<FaxProfile> messages) {
        this.mContext = context;
        this.mMessages = messages;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Logs on every call, and the ListView calls getCount often.
        Utility.showLog(TAG, "Size of sent faxes is: " + mMessages.size());
        return mMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.row_inbox_message, null);
            holder = new ViewHolder();
            // The holder is stored as the tag so a recycled view hands it back below.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These lookups run on every call, for new and recycled rows alike, so the holder saves
        // only its own allocation.
        holder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
        holder.tvMessage = (TextView) convertView.findViewById(R.id.tv_message);
        holder.tvTime = (TextView) convertView.findViewById(R.id.tv_date_time);
        holder.ivMessageRead = (CircleImageView) convertView.findViewById(R.id.message_read);
        holder.ivUserPic = (RoundedImageView) convertView.findViewById(R.id.img_user);

        FaxProfile profile = mMessages.get(position);

        String name = profile.getCaller_name();

        // A missing or empty caller name falls back to the formatted caller id.
        if (name == null || name.isEmpty()) {
            name = Utility.formatPhoneNumber(profile.getCaller_id());
        }

        holder.tvUserName.setText(name);

        // Hidden on every bind, so recycled rows never show them.
        holder.tvMessage.setVisibility(View.GONE);
        holder.ivMessageRead.setVisibility(View.GONE);

        try {
            // Unixtime is in seconds and is scaled to milliseconds with a long multiply; a value
            // of 60 becomes 60000 ms.
            String time = DateUtils.getRelativeTimeSpanString(profile.getUnixtime() * 1000L).toString();
            holder.tvTime.setText(time);
        } catch (NumberFormatException ne) {
            holder.tvTime.setText("");
        }

        return convertView;
    }

    /**
     * Filled in by getView and kept in the row view's tag.
     */
    static class ViewHolder {
        TextView tvUserName;
        TextView tvMessage;
        TextView tvTime;
        CircleImageView ivMessageRead;
        RoundedImageView ivUserPic;
    }
}
