/*
 * Binds an outgoing message with several attachments into a grid of up to four tiles, each tile
 * holding separate image, video, audio and document sublayouts of which only one is shown per
 * attachment. The constructor looks up every view once. Each call to bind first resets tile and
 * overlay visibility, then walks the media list, picks the view set for the current index and
 * chooses a sublayout from the attachment's type string. A list longer than the visible tiles gets
 * a "+N" overlay instead of extra tiles. A tap opens the multi-attachment viewer with the whole
 * model, and a long press hands the message to the shared MessageActionsListener.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public class MultipleTypeOutViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final boolean isGroupConversation;
    private final MessageActionsListener messageActionsListener;
    private final TextView tv_date_time_in;
    private final ProgressBar progress_1, progress_2, progress_3, progress_4;
    private final RelativeLayout rel_lyt_1, rel_lyt_2, rel_lyt_3, rel_lyt_4;
    /**
     * Tile views come in four parallel sets suffixed 1 to 4, and media index i uses set i+1,
     * chosen in the switch inside bind.
     */
    private final RelativeLayout image_lyt_1, image_lyt_2, image_lyt_3, image_lyt_4;
    private final RelativeLayout video_lyt_1, video_lyt_2, video_lyt_3, video_lyt_4;
    private final RelativeLayout doc_lyt_1, doc_lyt_2, doc_lyt_3, doc_lyt_4;
    private final RelativeLayout audio_lyt_1, audio_lyt_2, audio_lyt_3, audio_lyt_4;
    private final ImageView img_1, img_2, img_3, img_4;
    private final TextView tv_message_multiple_out;
    private final TextView tv_doc_type_on_image_1, tv_doc_type_on_image_2, tv_doc_type_on_image_3, tv_doc_type_on_image_4;
    private final ImageView video_thumbnail_1, video_thumbnail_2, video_thumbnail_3, video_thumbnail_4;
    private final ImageView video_play_button_1, video_play_button_2, video_play_button_3, video_play_button_4;
    private final ImageView headphone_icon_1, headphone_icon_2, headphone_icon_3, headphone_icon_4;
    /**
     * The wrapper of the fourth tile is shown only when a fourth attachment is actually placed
     * there (case 3 in bind).
     */
    private final ConstraintLayout parent_lyt, img_lyt_4_with_overlay;
    /**
     * Count overlays: the one on tile 2 is used for exactly three attachments, and the one on tile
     * 4 for five or more.
     */
    private final TextView txt_2_overlay, txt_4_overlay;

    public MultipleTypeOutViewHolder(View itemView, Context context, boolean isGroupConversationDynamic, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.context = context;
        this.isGroupConversation = isGroupConversationDynamic;
        this.messageActionsListener = messageActionsListener;
        tv_date_time_in = itemView.findViewById(R.id.tv_date_time);
        tv_message_multiple_out = itemView.findViewById(R.id.tv_message_multiple_out);
        progress_1 = itemView.findViewById(R.id.progress_1);
        progress_2 = itemView.findViewById(R.id.progress_2);
        progress_3 = itemView.findViewById(R.id.progress_3);
        progress_4 = itemView.findViewById(R.id.progress_4);
        rel_lyt_1 = itemView.findViewById(R.id.rel_lyt_1);
        rel_lyt_2 = itemView.findViewById(R.id.rel_lyt_2);
        rel_lyt_3 = itemView.findViewById(R.id.rel_lyt_3);
        rel_lyt_4 = itemView.findViewById(R.id.rel_lyt_4);
        image_lyt_1 = itemView.findViewById(R.id.image_lyt_1);
        image_lyt_2 = itemView.findViewById(R.id.image_lyt_2);
        image_lyt_3 = itemView.findViewById(R.id.image_lyt_3);
        image_lyt_4 = itemView.findViewById(R.id.image_lyt_4);
        headphone_icon_1 = itemView.findViewById(R.id.headphone_icon_1);
        headphone_icon_2 = itemView.findViewById(R.id.headphone_icon_2);
        headphone_icon_3 = itemView.findViewById(R.id.headphone_icon_3);
        headphone_icon_4 = itemView.findViewById(R.id.headphone_icon_4);
        video_lyt_1 = itemView.findViewById(R.id.video_lyt_1);
        video_lyt_2 = itemView.findViewById(R.id.video_lyt_2);
        video_lyt_3 = itemView.findViewById(R.id.video_lyt_3);
        video_lyt_4 = itemView.findViewById(R.id.video_lyt_4);
        doc_lyt_1 = itemView.findViewById(R.id.doc_lyt_1);
        doc_lyt_2 = itemView.findViewById(R.id.doc_lyt_2);
        doc_lyt_3 = itemView.findViewById(R.id.doc_lyt_3);
        doc_lyt_4 = itemView.findViewById(R.id.doc_lyt_4);
        audio_lyt_1 = itemView.findViewById(R.id.audio_lyt_1);
        audio_lyt_2 = itemView.findViewById(R.id.audio_lyt_2);
        audio_lyt_3 = itemView.findViewById(R.id.audio_lyt_3);
        audio_lyt_4 = itemView.findViewById(R.id.audio_lyt_4);
        img_1 = itemView.findViewById(R.id.img_1);
        img_2 = itemView.findViewById(R.id.img_2);
        img_3 = itemView.findViewById(R.id.img_3);
        img_4 = itemView.findViewById(R.id.img_4);
        video_thumbnail_1 = itemView.findViewById(R.id.video_thumbnail_1);
        video_thumbnail_2 = itemView.findViewById(R.id.video_thumbnail_2);
        video_thumbnail_3 = itemView.findViewById(R.id.video_thumbnail_3);
        video_thumbnail_4 = itemView.findViewById(R.id.video_thumbnail_4);
        video_play_button_1 = itemView.findViewById(R.id.video_play_button_1);
        video_play_button_2 = itemView.findViewById(R.id.video_play_button_2);
        video_play_button_3 = itemView.findViewById(R.id.video_play_button_3);
        video_play_button_4 = itemView.findViewById(R.id.video_play_button_4);
        img_lyt_4_with_overlay = itemView.findViewById(R.id.img_lyt_4_with_overlay);
        tv_doc_type_on_image_1 = itemView.findViewById(R.id.tv_doc_type_on_image_1);
        tv_doc_type_on_image_2 = itemView.findViewById(R.id.tv_doc_type_on_image_2);
        tv_doc_type_on_image_3 = itemView.findViewById(R.id.tv_doc_type_on_image_3);
        tv_doc_type_on_image_4 = itemView.findViewById(R.id.tv_doc_type_on_image_4);
        txt_2_overlay = itemView.findViewById(R.id.txt_2_overlay);
        txt_4_overlay = itemView.findViewById(R.id.txt_4_overlay);
        parent_lyt = itemView.findViewById(R.id.parent_lyt);
    }

    /**
     * Runs on every rebind of a recycled holder, so each visibility it depends on is set
     * explicitly here rather than assumed from the layout or a previous message.
     */
    public void bind(ItemsModel itemsModel) {
        RelativeLayout imageLayout, videoLayout, docLayout, audioLayout;
        ImageView imageView, videoThumbnail, videoPlayButton, headphoneIcon;
        ProgressBar progressBar;
        TextView docTypeOnImage;
        String[] fileName;

        parent_lyt.setVisibility(View.VISIBLE);

        // Either branch sets both text and visibility, so a caption from the previous message
        // bound to this holder cannot linger.
        if (Utils.isValidString(itemsModel.getText())) {
            tv_message_multiple_out.setVisibility(View.VISIBLE);
            tv_message_multiple_out.setText(itemsModel.getText());
        } else {
            tv_message_multiple_out.setText("");
            tv_message_multiple_out.setVisibility(View.GONE);
        }

        // All four tiles and both overlays start hidden, and the loop below re-shows only those
        // the current list needs.
        rel_lyt_1.setVisibility(View.GONE);
        rel_lyt_2.setVisibility(View.GONE);
        rel_lyt_3.setVisibility(View.GONE);
        rel_lyt_4.setVisibility(View.GONE);

        txt_2_overlay.setVisibility(View.GONE);
        txt_4_overlay.setVisibility(View.GONE);

        img_lyt_4_with_overlay.setVisibility(View.GONE);

        // With zero or one attachment no tile is shown at all, and only the caption and time
        // remain visible.
        if (itemsModel.getMediaModelList().size() > 1) {
            for (int i = 0; i < itemsModel.getMediaModelList().size(); i++) {
                // Three items: show two tiles with a "+1" overlay on the second
                if (itemsModel.getMediaModelList().size() == 3 && i == 2) {
                    txt_2_overlay.setVisibility(View.VISIBLE);
                    txt_4_overlay.setVisibility(View.GONE);
                    txt_2_overlay.setText("+1");
                    rel_lyt_3.setVisibility(View.GONE);
                    rel_lyt_4.setVisibility(View.GONE);
                    img_lyt_4_with_overlay.setVisibility(View.GONE);
                    break;
                }

                // More than four items: the fourth tile shows the remaining count
                if (i == 4) {
                    txt_2_overlay.setVisibility(View.GONE);
                    txt_4_overlay.setVisibility(View.VISIBLE);
                    txt_4_overlay.setText("+" + (itemsModel.getMediaModelList().size() - 4));
                    break;
                }

                // The first row is made visible on every pass; with 2 items the loop ends after
                // i=1 and only this row shows.
                rel_lyt_1.setVisibility(View.VISIBLE);
                rel_lyt_2.setVisibility(View.VISIBLE);

                switch (i) {
                    case 0:
                        imageLayout = image_lyt_1;
                        videoLayout = video_lyt_1;
                        docLayout = doc_lyt_1;
                        audioLayout = audio_lyt_1;
                        imageView = img_1;
                        videoThumbnail = video_thumbnail_1;
                        videoPlayButton = video_play_button_1;
                        docTypeOnImage = tv_doc_type_on_image_1;
                        progressBar = progress_1;
                        headphoneIcon = headphone_icon_1;
                        break;
                    case 1:
                        imageLayout = image_lyt_2;
                        videoLayout = video_lyt_2;
                        docLayout = doc_lyt_2;
                        audioLayout = audio_lyt_2;
                        imageView = img_2;
                        videoThumbnail = video_thumbnail_2;
                        videoPlayButton = video_play_button_2;
                        docTypeOnImage = tv_doc_type_on_image_2;
                        progressBar = progress_2;
                        headphoneIcon = headphone_icon_2;
                        break;
                    case 2:
                        imageLayout = image_lyt_3;
                        videoLayout = video_lyt_3;
                        docLayout = doc_lyt_3;
                        audioLayout = audio_lyt_3;
                        imageView = img_3;
                        videoThumbnail = video_thumbnail_3;
                        videoPlayButton = video_play_button_3;
                        docTypeOnImage = tv_doc_type_on_image_3;
                        progressBar = progress_3;
                        headphoneIcon = headphone_icon_3;
                        break;
                    // Only the fourth attachment opens the second row, so tiles 3 and 4 never
                    // appear without tile 4 being filled.
                    case 3:
                        imageLayout = image_lyt_4;
                        videoLayout = video_lyt_4;
                        docLayout = doc_lyt_4;
                        audioLayout = audio_lyt_4;
                        imageView = img_4;
                        videoThumbnail = video_thumbnail_4;
                        videoPlayButton = video_play_button_4;
                        docTypeOnImage = tv_doc_type_on_image_4;
                        progressBar = progress_4;
                        headphoneIcon = headphone_icon_4;
                        rel_lyt_3.setVisibility(View.VISIBLE);
                        rel_lyt_4.setVisibility(View.VISIBLE);
                        img_lyt_4_with_overlay.setVisibility(View.VISIBLE);
                        break;
                    // The i == 4 break runs before the switch, so i here is always 0 to 3 and this
                    // branch is never taken.
                    default:
                        imageLayout = null;
                        videoLayout = null;
                        docLayout = null;
                        audioLayout = null;
                        imageView = null;
                        videoThumbnail = null;
                        videoPlayButton = null;
                        docTypeOnImage = null;
                        progressBar = null;
                        headphoneIcon = null;
                }

                // The type string is matched by substring in a fixed order (image, video, audio);
                // anything else, including an unrecognised type, falls through to the document
                // layout.
                if (itemsModel.getMediaModelList().get(i).getType().contains("image")) {
                    imageLayout.setVisibility(View.VISIBLE);
                    videoLayout.setVisibility(View.GONE);
                    docLayout.setVisibility(View.GONE);
                    audioLayout.setVisibility(View.GONE);
                    // The progress bar is shown before loading starts and is passed to
                    // showImageFromUrl along with the target view.
                    progressBar.setVisibility(View.VISIBLE);
                    // A thumbnail path is preferred when valid; otherwise the full media URL is
                    // loaded into the same tile.
                    if (Utils.isValidString(itemsModel.getMediaModelList().get(i).getThumbnailPath())) {
                        MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(i).getThumbnailPath(), imageView, progressBar);
                    } else {
                        MMSHistoryAdapter.showImageFromUrl(context, itemsModel.getMediaModelList().get(i).getUrl(), imageView, progressBar);
                    }
                } else if (itemsModel.getMediaModelList().get(i).getType().contains("video")) {
                    videoLayout.setVisibility(View.VISIBLE);
                    docLayout.setVisibility(View.GONE);
                    audioLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    videoPlayButton.setImageResource(R.drawable.video_thumbnail);
                    // Glide decodes the video URL as a bitmap for the preview, caches both source
                    // and transformed data on disk, loads a 0.8-size thumbnail first, and clears
                    // the request when the view detaches.
                    Glide.with(context)
                            .asBitmap()
                            .load(itemsModel.getMediaModelList().get(i).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.8f)
                            .into(videoThumbnail)
                            .clearOnDetach();
                } else if (itemsModel.getMediaModelList().get(i).getType().contains("audio")) {
                    audioLayout.setVisibility(View.VISIBLE);
                    videoLayout.setVisibility(View.GONE);
                    docLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    headphoneIcon.setImageResource(R.drawable.headphone_icon);
                } else {
                    docLayout.setVisibility(View.VISIBLE);
                    audioLayout.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    // The label is the text after the last dot of the filename, upper-cased:
                    // "report.final.pdf" splits into three parts and shows "PDF". A name without a
                    // dot shows in full, and an invalid filename shows an empty label.
                    String docType = "";
                    if (Utils.isValidString(itemsModel.getMediaModelList().get(i).getFilename())) {
                        fileName = itemsModel.getMediaModelList().get(i).getFilename().split("\\.");

                        // String.split drops trailing empty strings, so a name made only of dots
                        // yields an empty array; this check avoids indexing into it.
                        if (fileName.length > 0) {
                            docType = fileName[fileName.length - 1];
                        }
                    }
                    docTypeOnImage.setText(docType.toUpperCase());
                }
            }
        }

        tv_date_time_in.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));

        // The listener is replaced on each bind, so it always captures the model of the message
        // currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MMSMultipleViewActivity.class);
                // Passing the model as an extra requires ItemsModel to be Parcelable or
                // Serializable.
                intent.putExtra("ITEMS_MODEL", itemsModel);
                // getAdapterPosition is read when the click happens rather than at bind time, so
                // it reflects any later shifts in the list.
                intent.putExtra("clicked_position", getAdapterPosition());
                intent.putExtra("nameornumber", itemsModel.getFrom());
                context.startActivity(intent);
            }
        });

        // Returning true consumes the long press, so the tap listener above does not also fire;
        // the action balloon is anchored to the outgoing image container.
        itemView.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(itemView.findViewById(R.id.out_layout_img), itemsModel, getAdapterPosition());
            return true;
        });
    }
}
