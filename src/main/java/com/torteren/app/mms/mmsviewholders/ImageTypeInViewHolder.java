/*
 * Binds one incoming image message row of a RecyclerView chat list: it shows a sender label in
 * group chats, loads the first media item's image, shows or hides the caption and formats the
 * timestamp. Tapping the image opens MMSMultipleViewActivity with the model and row position. A
 * long press hands the row's top layout to the MessageActionsListener so it can show a balloon.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.mms.MMSMultipleViewActivity;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mms_history.adapters.MMSHistoryAdapter;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class ImageTypeInViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView img_in;
    private TextView tv_date_time_in, tv_user_name_in, tv_message_image_in;
    private boolean isGroupConversation;
    private ProgressBar img_progress;
    private MessageActionsListener messageActionsListener;
    private ConstraintLayout top_lyt;


    /**
     * Resolves every child view once per holder so each bind can reuse them; findViewById returns
     * null for any id missing from the inflated layout.
     */
    public ImageTypeInViewHolder(View itemView, Context context, boolean isGroupConversation, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.context = context;
        this.isGroupConversation = isGroupConversation;
        this.messageActionsListener = messageActionsListener;
        tv_user_name_in = itemView.findViewById(R.id.tv_user_name);
        tv_message_image_in = itemView.findViewById(R.id.tv_message_image_in);
        tv_date_time_in = itemView.findViewById(R.id.tv_date_time);
        img_in = itemView.findViewById(R.id.img_in);
        img_progress = itemView.findViewById(R.id.img_progress);
        top_lyt = itemView.findViewById(R.id.top_lyt);
    }

    /**
     * Called each time the holder is reused, so every view that depends on the model is set in
     * both branches. top_lyt is set visible on every bind so its state never depends on the row
     * this holder showed before.
     */
    public void bind(ItemsModel itemsModel) {
        top_lyt.setVisibility(View.VISIBLE);
        if (isGroupConversation) {
            tv_user_name_in.setVisibility(View.VISIBLE);
            // The label comes from the shared static phoneNumberNameMapping in
            // MMSHistoryOrCreateActivity, looked up by the from number after
            // Utility.formatPhoneNumberForApiCall, so the mapping must be keyed in that same
            // format.
            tv_user_name_in.setText("~ " + MMSHistoryOrCreateActivity.phoneNumberNameMapping.get(Utility.formatPhoneNumberForApiCall(itemsModel.getFrom())));
        } else {
            tv_user_name_in.setVisibility(View.GONE);
        }
        img_progress.setVisibility(View.VISIBLE);
        img_in.setVisibility(View.GONE);
        img_in.setVisibility(View.VISIBLE);
        // Only the first media item is shown, so the media list must hold at least one entry. A
        // valid thumbnail path is used before the full URL, and showImageFromUrl is also handed
        // img_progress.
        if (Utils.isValidString(itemsModel.getMediaModelList().get(0).getThumbnailPath())) {
            MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(0).getThumbnailPath(), img_in, img_progress);
        } else {
            MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(0).getUrl(), img_in, img_progress);
        }

        if (Utils.isValidString(itemsModel.getText())) {
            tv_message_image_in.setVisibility(View.VISIBLE);
            tv_message_image_in.setText(itemsModel.getText());
        } else {
            // Clearing the text before hiding it keeps a recycled holder from carrying over an
            // earlier caption.
            tv_message_image_in.setText("");
            tv_message_image_in.setVisibility(View.GONE);
        }

        tv_date_time_in.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));

        img_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MMSMultipleViewActivity.class);
                intent.putExtra("ITEMS_MODEL", itemsModel);
                // getAdapterPosition() is read when the tap happens, not at bind time, so it gives
                // the row's position at that moment.
                intent.putExtra("clicked_position", getAdapterPosition());
                intent.putExtra("nameornumber", itemsModel.getFrom());
                context.startActivity(intent);
            }
        });
        // Returning true consumes the long press, so the plain click listener does not also fire
        // for the same gesture.
        img_in.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(itemView.findViewById(R.id.top_lyt), itemsModel, getAdapterPosition());
            return true;
        });
    }
}
