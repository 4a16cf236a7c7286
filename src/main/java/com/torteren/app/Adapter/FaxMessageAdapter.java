/*
 * Shows fax records as inbox rows and passes taps and long presses to two listeners supplied at
 * construction. onBindViewHolder hands each record and its position to ViewHolder.bind. bind picks
 * which party to show by message type, then fills the name, initials circle, transcript, relative
 * time and new-fax dot, and attaches fresh click handlers that capture the record and position.
 * Item ids are taken from each record's unixtime. removeMessage drops a record and refreshes every
 * row.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.CircleImageView;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.model.MessageType;

import java.util.ArrayList;

public class FaxMessageAdapter extends RecyclerView.Adapter {

    Context mContext;
    ArrayList<FaxProfile> mFaxProfiles;
    LayoutInflater mLayoutInflater;
    OnItemClickListener onItemClickListener;
    OnLongItemClickListener onLongItemClick;

    public FaxMessageAdapter(Context context, ArrayList<FaxProfile> faxProfiles, OnItemClickListener listener, OnLongItemClickListener onLongItemClick) {
        mContext = context;
        mFaxProfiles = faxProfiles;
        mLayoutInflater = LayoutInflater.from(context);
        this.onItemClickListener = listener;
        this.onLongItemClick = onLongItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = mLayoutInflater.inflate(R.layout.row_inbox_message,
                viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(mFaxProfiles.get(position), onItemClickListener, onLongItemClick, position);

    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses these ids only when stable ids are enabled. Two faxes with the same
        // unixtime would get the same id.
        return mFaxProfiles.get(position).getUnixtime();
    }

    @Override
    public int getItemCount() {
        return mFaxProfiles.size();
    }

    public void setMessageList(ArrayList<FaxProfile> messageList) {
        this.mFaxProfiles = messageList;
    }

    public void removeMessage(FaxProfile messageRecord) {

        // remove deletes the first element equal to the record. The full refresh rebinds every
        // row, so the positions captured in the click handlers are renewed.
        mFaxProfiles.remove(messageRecord);
        notifyDataSetChanged();

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUserName, tvMessage, tvTime;
        CircleImageView ivMessageRead;
        ImageView mProfileImage;
        CircularTextView mShortName;

        public ViewHolder(View itemView) {
            super(itemView);

            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            tvTime = (TextView) itemView.findViewById(R.id.tv_date_time);
            ivMessageRead = (CircleImageView) itemView.findViewById(R.id.message_read);
            mShortName = (CircularTextView) itemView.findViewById(R.id.contact_shortname);

            // The view is cast to RoundedImageView but stored in a plain ImageView field, so the
            // layout must supply that type under this id.
            mProfileImage = (RoundedImageView) itemView.findViewById(R.id.contact_image);

        }

        public void bind(final FaxProfile msg, final OnItemClickListener listener, final OnLongItemClickListener longItemClickListener, int pos) {

            // For a FAX-type message the caller name is shown; for any other type the recipient
            // name is shown. The choice uses a case-sensitive match, and the result is passed
            // through formatPhoneNumber.
            String defaultMessageCallerName = Utility.formatPhoneNumber(msg.getMessage_type().equals(MessageType.FAX.description()) ? msg.getCaller_name() : msg.getToName());
            tvUserName.setText(defaultMessageCallerName);

            String shortName = Utility.getPlaceHolderText(msg.getMessage_type().equals(MessageType.FAX.description()) ? msg.getCaller_name() : msg.getToName());
            mShortName.setText(shortName);

            tvMessage.setText(msg.getTranscrip());
            mProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile));
            // The profile image is always hidden here, so only the initials circle represents the
            // sender.
            mProfileImage.setVisibility(View.INVISIBLE);

            // The circle colour cycles with position. With six colours, position 13 gives 13 % 6 =
            // 1.
            int index = pos % ContactsFragment.placeHolderColors.length;

            mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[index]));

            String time = "";
            try {
                // Casting before multiplying keeps the product in long arithmetic. A value of
                // 1,700,000,000 seconds becomes 1,700,000,000,000 ms instead of wrapping as an int
                // would.
                long timeInMills = (long) msg.getUnixtime() * 1000;
                time = DateUtils.getRelativeTimeSpanString(timeInMills).toString();
            } catch (Exception e) {
                // Any failure while formatting leaves the time text empty rather than failing the
                // bind.
                e.printStackTrace();
            }

            tvTime.setText(time);

            // The unread dot appears only for new messages whose type matches FAX ignoring case;
            // the name choice above uses a case-sensitive match.
            if (msg.isNew() && msg.getMessage_type().equalsIgnoreCase(MessageType.FAX.description())) {
                ivMessageRead.setVisibility(View.VISIBLE);
            } else {
                ivMessageRead.setVisibility(View.INVISIBLE);
            }

            // The handlers are replaced on every bind, so a recycled row reports its current
            // record and the position it was bound at.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(msg, pos);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    longItemClickListener.onLongItemClick(msg, pos);
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });

        }
    }


    /**
     * Receives the tapped fax record and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(FaxProfile fax, int pos);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(FaxProfile fax, int pos);
    }
}
