/*
 * Binds one outgoing image message row: it sets the caption, derives the failed, pending or sent
 * indicators from the model's flags, and displays the first media item. A local file is decoded
 * directly when its path is valid; otherwise, or when decoding fails, the thumbnail path and then
 * the remote URL go through MMSHistoryAdapter.showImageFromUrl. The progress bar is shown first,
 * then hidden or kept by the status branch. Tapping opens MMSMultipleViewActivity, and a long
 * press asks MessageActionsListener for a balloon anchored at out_layout_img.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.mms.MMSMultipleViewActivity;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.adapters.MMSHistoryAdapter;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class ImageTypeOutViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView img_out;
    private TextView tv_date_time_out;
    private ImageView msg_delivery_status_icon, msg_retry_icon;
    private View lyt_sending;
    private TextView retry;
    private boolean isGroupConversation;
    private ProgressBar img_progress;
    private MessageActionsListener messageActionsListener;
    private ConstraintLayout out_layout_img;
    private TextView tv_message_image_out;

    /**
     * Resolves all child views once. isGroupConversation is used later only when choosing the
     * delivery status icon.
     */
    public ImageTypeOutViewHolder(View itemView, Context context, boolean isGroupConversation, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.context = context;
        this.isGroupConversation = isGroupConversation;
        this.messageActionsListener = messageActionsListener;
        this.lyt_sending = itemView.findViewById(R.id.lyt_sending);
        this.tv_date_time_out = itemView.findViewById(R.id.tv_date_time);
        this.img_out = itemView.findViewById(R.id.img_out);
        this.img_progress = itemView.findViewById(R.id.img_progress);
        this.msg_delivery_status_icon = itemView.findViewById(R.id.msg_delivery_status_icon);
        this.retry = itemView.findViewById(R.id.retry);
        this.msg_retry_icon = itemView.findViewById(R.id.msg_retry_icon);
        this.out_layout_img = itemView.findViewById(R.id.out_layout_img);
        this.tv_message_image_out = itemView.findViewById(R.id.tv_message_image_out);

    }

    /**
     * Runs on every bind of a possibly recycled holder, so each status indicator is set explicitly
     * in every branch.
     */
    public void bind(final ItemsModel itemsModel) {
        out_layout_img.setVisibility(View.VISIBLE);
        // The spinner starts visible; the status checks below hide it for failed and sent messages
        // and keep it for pending ones.
        img_progress.setVisibility(View.VISIBLE);
        if (Utils.isValidString(itemsModel.getText())) {
            tv_message_image_out.setVisibility(View.VISIBLE);
            tv_message_image_out.setText(itemsModel.getText());
        } else {
            tv_message_image_out.setText("");
            tv_message_image_out.setVisibility(View.GONE);
        }
        // The failed flag is checked before isMessageSent, so a failed message shows only the
        // retry icon whatever its sent flag says.
        if (itemsModel.isMessageFailed()) {
            lyt_sending.setVisibility(View.GONE);
            img_progress.setVisibility(View.GONE);
            msg_retry_icon.setVisibility(View.VISIBLE);
            msg_delivery_status_icon.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);

        } else {
            retry.setVisibility(View.GONE);
            // This is the pending case, neither failed nor sent: the sending layout, spinner and
            // retry icon are all shown and the delivery icon is hidden.
            if (!itemsModel.isMessageSent()) {
                lyt_sending.setVisibility(View.VISIBLE);
                img_progress.setVisibility(View.VISIBLE);
                msg_retry_icon.setVisibility(View.VISIBLE);
                msg_delivery_status_icon.setVisibility(View.GONE);
            } else {
                lyt_sending.setVisibility(View.GONE);
                img_progress.setVisibility(View.GONE);
                msg_delivery_status_icon.setVisibility(View.VISIBLE);
                msg_retry_icon.setVisibility(View.GONE);
                // Only sent messages reach this call. The helper receives the group flag and the
                // "mms_type_image" type string to set the delivery icon.
                MMSHistoryAdapter.setMessageDeliveryStatusIcon(context, isGroupConversation, itemsModel, msg_delivery_status_icon, "mms_type_image");
            }
        }
        // Prefer the local file; fall back to the thumbnail or remote URL
        if (Utils.isValidString(itemsModel.getMediaModelList().get(0).getLocalPath())) {
            try {
                // decodeFile runs on the calling thread. A null bitmap means the file could not be
                // decoded, and the code then tries the thumbnail and the URL in the same order as
                // the other branches.
                Bitmap localBitmap = BitmapFactoryInstrumentation.decodeFile(itemsModel.getMediaModelList().get(0).getLocalPath());
                if (localBitmap != null) {
                    // When the local bitmap is used, showImageFromUrl is never called, so
                    // img_progress keeps the visibility the status branch gave it.
                    img_out.setImageBitmap(localBitmap);
                } else if (Utils.isValidString(itemsModel.getMediaModelList().get(0).getThumbnailPath())) {
                    MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(0).getThumbnailPath(), img_out, img_progress);
                } else {
                    MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(0).getUrl(), img_out, img_progress);
                }
            } catch (Exception e) {
                // Any exception thrown while decoding or setting the bitmap is reported first and
                // then handled like a missing local file.
                ErrorLogger.INSTANCE.reportCaughtException(e);
                if (Utils.isValidString(itemsModel.getMediaModelList().get(0).getThumbnailPath())) {
                    MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(0).getThumbnailPath(), img_out, img_progress);
                } else {
                    MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(0).getUrl(), img_out, img_progress);
                }
            }
        } else {
            if (Utils.isValidString(itemsModel.getMediaModelList().get(0).getThumbnailPath())) {
                MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(0).getThumbnailPath(), img_out, img_progress);
            } else {
                MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(0).getUrl(), img_out, img_progress);
            }
        }
        tv_date_time_out.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));
        img_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MMSMultipleViewActivity.class);
                intent.putExtra("ITEMS_MODEL", itemsModel);
                // The position is taken at tap time, so it matches the row's adapter position when
                // the viewer opens.
                intent.putExtra("clicked_position", getAdapterPosition());
                intent.putExtra("nameornumber", itemsModel.getFrom());
                context.startActivity(intent);
            }
        });
        // Returning true consumes the long press so the tap listener does not also fire. The
        // balloon anchors to out_layout_img, the bubble this bind made visible.
        img_out.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(itemView.findViewById(R.id.out_layout_img), itemsModel, getAdapterPosition());
            return true;
        });
    }
}
