/*
 * Supplies rows and sticky date headers for a chat thread shown in a StickyListHeaders list.
 * getView reuses a tagged ViewHolder and lays each row out as incoming or outgoing by message
 * type. The copy/forward/delete bar is open on at most one row: showMessageOption picks it,
 * hideMessageOptions clears it, and both rebind every row. Option taps go to an IMessageOptions
 * listener with the row position, and a failed send offers a Retry that calls back into
 * MessagingActivity. Rows whose formatted message time is equal share one header.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.IMessageOptions;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Messages.MessagingActivity;
import com.torteren.app.model.Message;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MessagingAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Held by reference, not copied; count, rows and headers all read from it.
     */
    private ArrayList<Message> mMessages;
    Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Together with messageOptionPosition, marks the one row whose option bar is open; -1 means
     * none.
     */
    private boolean isMessageOptionVisible = false;
    /**
     * Picture of the other party, used only on incoming rows.
     */
    private String mImageUrl;
    private int messageOptionPosition = -1;
    private IMessageOptions messageOptions;

    public MessagingAdapter(Context context, ArrayList<Message> messages, String imageUrl) {
        super();
        mContext = context;
        mMessages = messages;
        mLayoutInflater = LayoutInflater.from(context);
        mImageUrl = imageUrl;
    }

    public void setMessageOptionsListener(IMessageOptions messageOptions) {
        this.messageOptions = messageOptions;
    }

    public void hideMessageOptions() {
        isMessageOptionVisible = false;
        messageOptionPosition = -1;
        // Rebinding all rows closes the bar on whichever row had it.
        notifyDataSetChanged();
    }

    public void showMessageOption(int messageOptionPosition) {
        this.messageOptionPosition = messageOptionPosition;
        isMessageOptionVisible = true;
        // Any previously open bar closes because only the new position matches on rebind.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public Message getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;


        // A view is inflated once per recycled slot and its child views cached in the tag, so
        // later binds skip findViewById.
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.row_message_other, null);

            viewHolder = new ViewHolder();

            viewHolder.tvMessage = convertView.findViewById(R.id.tv_message);
            viewHolder.tvTimeSender = convertView.findViewById(R.id.tv_date_time_sender);
            viewHolder.ivUserPicSender = convertView.findViewById(R.id.img_user_sender);
            viewHolder.tvTimeRecevier = convertView.findViewById(R.id.tv_date_time_receiver);
            viewHolder.ivUserPicRecevier = convertView.findViewById(R.id.img_user_recevier);
            viewHolder.messageOptions = convertView.findViewById(R.id.ll_message_options);
            viewHolder.sendingStatus = convertView.findViewById(R.id.tv_message_status);
            //setting viewHolder as a tag to convertView view.
            convertView.setTag(viewHolder);
        } else {
            //reusing the viewHolder stored in the convertView tag
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Positions past the list end return the view as it was.
        if (position < mMessages.size()) {
            final Message mMessage = getItem(position);

            setSenderRecevier(viewHolder, mMessage);
            setSenderRecevier(viewHolder, mMessage);
            // Every other row hides the bar, because a recycled view may still have it open.
            if (isMessageOptionVisible && position == messageOptionPosition) {
                viewHolder.messageOptions.setVisibility(View.VISIBLE);
            } else {
                viewHolder.messageOptions.setVisibility(View.GONE);
            }
            View copyView = viewHolder.messageOptions.findViewById(R.id.view_copy);
            View forwardView = viewHolder.messageOptions.findViewById(R.id.view_forward);
            View deleteView = viewHolder.messageOptions.findViewById(R.id.view_delete);
            // Incoming SMS rows get gray option buttons, and all other types get the primary
            // color.
            if (mMessage.getMessage_type().equals("sms-incoming")) {
                copyView.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                forwardView.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                deleteView.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
            } else {
                copyView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                forwardView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                deleteView.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            // Listeners are set on every bind so the captured position belongs to the message now
            // shown in this recycled view.
            deleteView.setOnClickListener(v -> {
                if (messageOptions != null) {
                    messageOptions.onMessageDelete(position);
                }
            });


            // A null transcript shows as empty text.
            String message = mMessage.getTranscrip();
            if (message == null)
                message = "";


            // Re-decodes the transcript bytes as UTF-8, then turns each literal "%0A" into a line
            // break, so "Hi%0AThere" shows on two lines.
            String decoded_msg = new String(message.getBytes(), StandardCharsets.UTF_8);
            String decoded_msg_updated = decoded_msg.replaceAll("%0A", "\n");

            // The raw status is shown first; the branches below replace it for the failed and sent
            // states.
            viewHolder.sendingStatus.setText(mMessage.getSendingStatus());
            // Clears any Retry handler left by an earlier message bound to this view.
            viewHolder.sendingStatus.setOnClickListener(null);
            if (mMessage.getSendingStatus() != null) {
                int color;
                // A failed send becomes a red Retry link that resends this position through
                // MessagingActivity, so the context must be that activity.
                if (mMessage.getSendingStatus().equals("failed")) {
                    color = ContextCompat.getColor(mContext, R.color.pastel_red);
                    viewHolder.sendingStatus.setText("Retry");
                    viewHolder.sendingStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((MessagingActivity) mContext).sendMessage(position);

                        }
                    });
                } else if (mMessage.getSendingStatus().equals("send")) {
                    // A sent message keeps only the green color with its text cleared; any other
                    // status keeps its own text in the secondary color.
                    color = ContextCompat.getColor(mContext, R.color.pastel_green);
                    viewHolder.sendingStatus.setText(null);
                } else {
                    color = ContextCompat.getColor(mContext, R.color.text_secondary);
                }
                viewHolder.sendingStatus.setTextColor(color);
            }
            viewHolder.tvMessage.setText(decoded_msg_updated);
            // Runs after setText because it scans the current text, making web, email, phone and
            // map links clickable.
            Linkify.addLinks(viewHolder.tvMessage, Linkify.ALL);

            // Copy receives the text as displayed, after the %0A replacement.
            copyView.setOnClickListener(v -> {
                if (messageOptions != null) {
                    messageOptions.onMessageCopy(position, viewHolder.tvMessage.getText().toString());
                }
            });
            ViewHolder finalViewHolder = viewHolder;
            // Forward notifies the listener, then starts MessagingActivity with updatechat set to
            // 1 and the text under TEXT_MESSAGE.
            forwardView.setOnClickListener(v -> {
                if (messageOptions != null) {
                    String updatedMsg=finalViewHolder.tvMessage.getText().toString();
                    messageOptions.onMessageForward(position, finalViewHolder.tvMessage.getText().toString());
                    Intent intent = new Intent(mContext, MessagingActivity.class);
                    intent.putExtra("updatechat", 1);
                    intent.putExtra("TEXT_MESSAGE", updatedMsg);
                    mContext.startActivity(intent);
                }
            });
            Utility.showLog("MessagingAdapter", "Position: " + position + " having text: " + decoded_msg_updated);
        }
        return convertView;
    }

    private void setSenderRecevier(ViewHolder viewHolder, Message mMessage) {
        // Unixtime is a string of seconds, so "90" becomes 90000 ms; parseLong throws
        // NumberFormatException for empty or non-numeric input.
        long timeMillis = Long.parseLong(mMessage.getUnixtime()) * 1000;
        // Incoming rows show the receiver-side avatar and time and hide the sender-side ones, and
        // every other type does the reverse, so each bind resets both sides of a recycled view.
        if (mMessage.getMessage_type().equals("sms-incoming")) {
            viewHolder.ivUserPicRecevier.setVisibility(View.VISIBLE);
            viewHolder.tvTimeRecevier.setVisibility(View.VISIBLE);
            viewHolder.ivUserPicSender.setVisibility(View.GONE);
            viewHolder.tvTimeSender.setVisibility(View.GONE);
            viewHolder.tvTimeRecevier.setText(DateUtils.getRelativeTimeSpanString(mContext, timeMillis, false));
            // The other party's picture is loaded when a URL is set; otherwise the placeholder is
            // used.
            if (Utility.validateString(mImageUrl))
                Picasso.get().load(mImageUrl).into(viewHolder.ivUserPicRecevier);
            else
                viewHolder.ivUserPicRecevier.setImageResource(R.drawable.placeholder_user);
            viewHolder.tvMessage.setBackgroundColor(mContext.getResources().getColor(R.color.colorBubbleOther));
            viewHolder.tvMessage.setTextColor(mContext.getResources().getColor(R.color.colorChatTextOther));

        } else {
            viewHolder.ivUserPicSender.setVisibility(View.VISIBLE);
            viewHolder.tvTimeSender.setVisibility(View.VISIBLE);
            viewHolder.ivUserPicRecevier.setVisibility(View.GONE);
            viewHolder.tvTimeRecevier.setVisibility(View.GONE);
            viewHolder.tvTimeSender.setText(DateUtils.getRelativeTimeSpanString(mContext, timeMillis, false));
            viewHolder.ivUserPicSender.setImageResource(R.drawable.placeholder_user);
            viewHolder.tvMessage.setBackgroundColor(mContext.getResources().getColor(R.color.colorBubbleSelf));
            viewHolder.tvMessage.setTextColor(mContext.getResources().getColor(R.color.colorChatTextSelf));
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel; 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5 px.
     */
    public int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A negative position returns the recycled header unchanged.
        if (position < 0) {
            return convertView;
        }
        HeaderViewHolder holder;

        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.header_date_messaging, parent, false);
            holder.txtHeader = convertView.findViewById(R.id.tv_when);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header shows the message's formatted time, the same value getHeaderId groups by.
        String headerText = mMessages.get(position).getMessageTimeFormatted();
        holder.txtHeader.setText(headerText);
        return convertView;
    }

    /**
     * Rows with equal formatted time strings get the same hash id and so share one sticky header;
     * out-of-range positions, null messages and null times all map to id 1.
     */
    @Override
    public long getHeaderId(int position) {
        //headers are grouped by the formatted message time
        if (position < 0 || position >= mMessages.size()) {
            return 1;
        }
        Message mMessage = mMessages.get(position);
        if (mMessage == null)
            return 1;

        String message = mMessage.getMessageTimeFormatted();
        if (message == null)
            return 1;
        return message.hashCode();
    }

    /**
     * Caches the header's text view in the header view's tag.
     */
    class HeaderViewHolder {
        TextView txtHeader;
    }

    /**
     * Row views that getView caches in each row's tag.
     */
    static class ViewHolder {
        EmojiconTextView tvMessage;
        TextView tvTimeSender;
        TextView tvTimeRecevier;
        RoundedImageView ivUserPicSender;
        RoundedImageView ivUserPicRecevier;
        View messageOptions;
        TextView sendingStatus;
    }
}
