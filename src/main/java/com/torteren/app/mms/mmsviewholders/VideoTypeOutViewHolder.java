/*
 * Binds one outgoing video MMS message into a RecyclerView row. It shares the caption, time,
 * thumbnail, tap and long-press handling of the incoming holder, and shows no sender label. It
 * also chooses among three send states from the ItemsModel flags: failed, still sending, or sent.
 * For sent messages the delivery icon is drawn by MMSHistoryAdapter.setMessageDeliveryStatusIcon,
 * which receives the group-conversation flag passed in at construction.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torteren.app.R;
import com.torteren.app.mms.MMSMultipleViewActivity;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.adapters.MMSHistoryAdapter;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class VideoTypeOutViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_date_time_out, tv_message_video_out,retry;
    private ImageView img_thumbnail,img_play,msg_retry_icon,msg_delivery_status_icon;
    private View lyt_sending;
    private ConstraintLayout main_lyt;
    private View itemView;
    private Context context;
    private boolean isGroupConversation;
    private MessageActionsListener messageActionsListener;

    public VideoTypeOutViewHolder(View itemView, Context context, boolean isGroupConversation, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        this.isGroupConversation = isGroupConversation;
        this.messageActionsListener = messageActionsListener;

        // Every view is resolved once here, so bind only updates these cached references.
        tv_date_time_out = itemView.findViewById(R.id.tv_date_time);
        tv_message_video_out = itemView.findViewById(R.id.tv_message_video_out);
        img_thumbnail = itemView.findViewById(R.id.img_thumbnail);
        lyt_sending = itemView.findViewById(R.id.lyt_sending);
        msg_delivery_status_icon = itemView.findViewById(R.id.msg_delivery_status_icon);
        msg_retry_icon = itemView.findViewById(R.id.msg_retry_icon);
        retry = itemView.findViewById(R.id.retry);
        img_play = itemView.findViewById(R.id.img_play);
        main_lyt = itemView.findViewById(R.id.main_lyt);
    }

    public void bind(ItemsModel itemsModel) {
        // The row is made visible again on each bind, because a recycled holder carries over the
        // previous item's state.
        main_lyt.setVisibility(View.VISIBLE);
        // An invalid caption is cleared and set to GONE so no old text survives reuse. A valid one
        // is shown and written.
        if(Utils.isValidString(itemsModel.getText())){
            tv_message_video_out.setVisibility(View.VISIBLE);
            tv_message_video_out.setText(itemsModel.getText());
        }
        else {
            tv_message_video_out.setText("");
            tv_message_video_out.setVisibility(View.GONE);
        }


        tv_date_time_out.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));
        img_play.setImageResource(R.drawable.video_thumbnail);

        // isMessageFailed is checked first, so a failed message shows only the retry icon whatever
        // isMessageSent says. The retry text view is GONE on every path.
        if (itemsModel.isMessageFailed()) {
            lyt_sending.setVisibility(View.GONE);
            msg_retry_icon.setVisibility(View.VISIBLE);
            msg_delivery_status_icon.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
        } else {
            retry.setVisibility(View.GONE);

            // While unsent, the sending layout and the retry icon are both visible and the
            // delivery icon is hidden. Once sent, only the delivery icon remains.
            if (!itemsModel.isMessageSent()) {
                lyt_sending.setVisibility(View.VISIBLE);
                msg_retry_icon.setVisibility(View.VISIBLE);
                msg_delivery_status_icon.setVisibility(View.GONE);
            } else {
                lyt_sending.setVisibility(View.GONE);
                msg_retry_icon.setVisibility(View.GONE);
                msg_delivery_status_icon.setVisibility(View.VISIBLE);
                // The choice of delivery icon is left to the shared adapter helper, which gets the
                // context, group flag, model, target view and the "mms_type_video" tag.
                MMSHistoryAdapter.setMessageDeliveryStatusIcon(context, isGroupConversation, itemsModel, msg_delivery_status_icon, "mms_type_video");
            }
        }

        // Only the first media item is loaded, so the list must be non-empty, or get(0) throws. A
        // valid local path wins over the URL. The bitmap is disk-cached and the request is cleared
        // on detach.
        if (Utils.isValidString(itemsModel.getMediaModelList().get(0).getLocalPath())) {
            Glide.with(context)
                    .asBitmap().load(itemsModel.getMediaModelList().get(0).getLocalPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.9f) // Display thumbnail with reduced size while full-size image loads
                    .into(img_thumbnail)
                    .clearOnDetach(); // Clear the ImageView reference when detached
        } else {
            Glide.with(context)
                    .asBitmap().load(itemsModel.getMediaModelList().get(0).getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.9f) // Display thumbnail with reduced size while full-size image loads
                    .into(img_thumbnail)
                    .clearOnDetach(); // Clear the ImageView reference when detached
        }

        // Built per bind, so the tap sends the item currently bound. The adapter position is read
        // at tap time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MMSMultipleViewActivity.class);
                intent.putExtra("ITEMS_MODEL", itemsModel);
                intent.putExtra("clicked_position", getAdapterPosition());
                intent.putExtra("nameornumber", itemsModel.getFrom());
                context.startActivity(intent);

            }
        });

        // Returning true consumes the long press, so a click is not also delivered for it.
        itemView.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(itemView.findViewById(R.id.video_lyt), itemsModel, getAdapterPosition());
            return true;
        });
    }
}
