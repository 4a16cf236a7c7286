/*
 * Binds an outgoing text-only message and shows its sending state: failed, still pending, or sent
 * with a delivery-status icon. The body is auto-linked and time-stamped, and a long press forwards
 * the message to the shared MessageActionsListener.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.R;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.adapters.MMSHistoryAdapter;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;

public class TextTypeOutViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final boolean isGroupConversation;
    private final MessageActionsListener messageActionsListener;
    private final ImageView msg_delivery_status_icon;
    private final ImageView msg_retry_icon;
    private final TextView tv_message_out;
    private final TextView tv_date_time_out;
    private final View lyt_sending_txt;
    private final ConstraintLayout parent_lyt;

    public TextTypeOutViewHolder(View itemView, Context context, boolean isGroupConversationDynamic, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.context = context;
        tv_message_out = itemView.findViewById(R.id.tv_message);
        tv_date_time_out = itemView.findViewById(R.id.tv_date_time);
        lyt_sending_txt = itemView.findViewById(R.id.lyt_sending_txt);
        msg_delivery_status_icon = itemView.findViewById(R.id.msg_delivery_status_icon);
        msg_retry_icon = itemView.findViewById(R.id.msg_retry_icon);
        parent_lyt = itemView.findViewById(R.id.parent_lyt);
        this.isGroupConversation = isGroupConversationDynamic;
        this.messageActionsListener = messageActionsListener;
    }

    public void bind(ItemsModel itemsModel) {
        parent_lyt.setVisibility(View.VISIBLE);
        tv_message_out.setAutoLinkMask(Linkify.ALL);
        tv_message_out.setText(itemsModel.getText());
        tv_date_time_out.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));

        // The failed flag is checked first, so a message that is both failed and unsent shows the
        // failed state. Failed shows only the retry icon; unsent shows the sending label together
        // with the retry icon; any other message shows the delivery icon.
        if (itemsModel.isMessageFailed()) {
            lyt_sending_txt.setVisibility(View.GONE);
            msg_retry_icon.setVisibility(View.VISIBLE);
            msg_delivery_status_icon.setVisibility(View.GONE);
        } else if (!itemsModel.isMessageSent()) {
            lyt_sending_txt.setVisibility(View.VISIBLE);
            msg_retry_icon.setVisibility(View.VISIBLE);
            msg_delivery_status_icon.setVisibility(View.GONE);
        } else {
            lyt_sending_txt.setVisibility(View.GONE);
            msg_retry_icon.setVisibility(View.GONE);
            msg_delivery_status_icon.setVisibility(View.VISIBLE);
            // Only sent messages reach this call; it picks the delivery icon from the model, and
            // the group flag and the "mms_type_text" tag are passed along with it.
            MMSHistoryAdapter.setMessageDeliveryStatusIcon(context, isGroupConversation, itemsModel, msg_delivery_status_icon, "mms_type_text");
        }

        // The listener is reassigned on each bind so it captures the current model. The balloon is
        // anchored to the outgoing bubble, and getAdapterPosition is read at press time.
        itemView.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(itemView.findViewById(R.id.main_layout_out), itemsModel, getAdapterPosition());
            return true;
        });
    }
}
