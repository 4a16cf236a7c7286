/*
 * Binds one incoming video MMS message into a RecyclerView row. The constructor looks up the row's
 * views once, and bind fills them from one ItemsModel: sender label, caption, time and a thumbnail
 * of the first media item. In group conversations the sender number is formatted and looked up in
 * the static phone-number-to-name map of MMSHistoryOrCreateActivity. A tap opens
 * MMSMultipleViewActivity with the model, adapter position and sender. A long press hands the
 * video layout to the MessageActionsListener.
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
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.mms.MMSMultipleViewActivity;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class VideoTypeInViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_user_name_in, tv_message_video_in, tv_date_time_in;
    private ImageView img_thumbnail,img_play;
    private ConstraintLayout main_lyt;
    private Context context;
    private boolean isGroupConversation;
    private MessageActionsListener messageActionsListener;

    private View itemView;

    public VideoTypeInViewHolder(View itemView, Context context, boolean isGroupConversation, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.context = context;
        this.isGroupConversation = isGroupConversation;
        this.messageActionsListener = messageActionsListener;
        this.itemView = itemView;

        // Views are found once here, so bind only writes to cached references for each item it
        // shows.
        tv_user_name_in = itemView.findViewById(R.id.tv_user_name);
        tv_message_video_in = itemView.findViewById(R.id.tv_message_video_in);
        tv_date_time_in = itemView.findViewById(R.id.tv_date_time);
        img_thumbnail = itemView.findViewById(R.id.img_thumbnail);
        img_play = itemView.findViewById(R.id.img_play);
        main_lyt = itemView.findViewById(R.id.main_lyt);
    }

    public void bind(ItemsModel itemsModel) {
        // Visibility is set again on every bind because a recycled row keeps whatever state its
        // previous item left.
        main_lyt.setVisibility(View.VISIBLE);
        if (isGroupConversation) {
            tv_user_name_in.setVisibility(View.VISIBLE);
            // The number is formatted before lookup because the map is keyed by that formatted
            // form, so a raw number may not match its entry.
            String formattedPhoneNumber = Utility.formatPhoneNumberForApiCall(itemsModel.getFrom());
            String contactNameGroupConversation = MMSHistoryOrCreateActivity.phoneNumberNameMapping.get(formattedPhoneNumber);
            tv_user_name_in.setText("~ "+contactNameGroupConversation);
        } else {
            tv_user_name_in.setVisibility(View.GONE);
        }
        // Both branches set the text and the visibility, so a row that showed a caption before
        // cannot keep it. An invalid caption is hidden with GONE, so it takes no space.
        if(Utils.isValidString(itemsModel.getText())){
            tv_message_video_in.setVisibility(View.VISIBLE);
            tv_message_video_in.setText(itemsModel.getText());
        }
        else {
            tv_message_video_in.setText("");
            tv_message_video_in.setVisibility(View.GONE);
        }


        tv_date_time_in.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));
        // The play overlay drawable is reset on every bind, alongside the time text.
        img_play.setImageResource(R.drawable.video_thumbnail);
        // Only the first media item is used, so the list must hold at least one entry, or get(0)
        // throws IndexOutOfBoundsException. A valid local path is preferred and the remote URL is
        // the fallback. Either source is decoded as a still bitmap, cached by Glide, and its
        // request is cleared when the view detaches.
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

        // The listener is created inside bind, so it captures the current itemsModel.
        // getAdapterPosition is read when the tap happens, so it gives the row's position at that
        // moment, not at bind time.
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

        // Returning true consumes the long press, so the click listener does not also fire for the
        // same gesture.
        itemView.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(itemView.findViewById(R.id.video_lyt), itemsModel, getAdapterPosition());
            return true;
        });

    }

}
