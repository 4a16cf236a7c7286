/*
 * Binds an incoming text-only message: the body with links made tappable, a sender label in group
 * conversations, and the message time. Long presses on both the row and the text view open the
 * same action balloon through the shared MessageActionsListener.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;

public class TextTypeInViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final TextView tv_user_name_in;
    private final TextView tv_date_time_in;
    private final TextView tv_message_in;
    private final ConstraintLayout top_lyt;
    private final boolean isGroupConversation;
    private final MessageActionsListener messageActionsListener;

    public TextTypeInViewHolder(View itemView, Context context, boolean isGroupConversationDynamic, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.context = context;
        tv_user_name_in = itemView.findViewById(R.id.tv_user_name);
        tv_message_in = itemView.findViewById(R.id.tv_message);
        tv_date_time_in = itemView.findViewById(R.id.tv_date_time);
        top_lyt = itemView.findViewById(R.id.top_lyt);
        this.isGroupConversation = isGroupConversationDynamic;
        this.messageActionsListener = messageActionsListener;
    }

    public void bind(ItemsModel itemsModel) {
        top_lyt.setVisibility(View.VISIBLE);

        // Linkify.ALL turns web addresses, email addresses and phone numbers in the body into
        // tappable links; the mask is set before setText so the new text is linked.
        tv_message_in.setAutoLinkMask(Linkify.ALL);
        tv_message_in.setText(itemsModel.getText());

        // In a group the sender label is looked up in the activity's shared number-to-name
        // mapping, keyed by the sender number after formatting for API calls, and prefixed with "~
        // ".
        if (isGroupConversation) {
            tv_user_name_in.setVisibility(View.VISIBLE);
            tv_user_name_in.setText("~ " + MMSHistoryOrCreateActivity.phoneNumberNameMapping.get(Utility.formatPhoneNumberForApiCall(itemsModel.getFrom())));
        } else {
            tv_user_name_in.setVisibility(View.GONE);
        }

        tv_date_time_in.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));

        itemView.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(itemView.findViewById(R.id.top_lyt), itemsModel, getAdapterPosition());
            return true;
        });

        // The text view gets its own long-press handler because an auto-linked TextView consumes
        // touch events on its own, so the row's handler may not receive the press. Here the
        // balloon is anchored to the text itself.
        tv_message_in.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(tv_message_in, itemsModel, getAdapterPosition());
            return true;
        });
    }
}
