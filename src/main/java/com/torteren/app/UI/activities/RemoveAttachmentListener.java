/*
 * Handles a tap on one attachment tile created by uploadFile, using the activity, that tile's
 * DocumentInfo and the tile view it holds. It reverses a successful upload's effects: the KB
 * total, the tile and the map entry. It then refreshes the "Attachment(n/4)" label, the add button
 * and the send button.
 */
package com.torteren.app.UI.activities;

import android.view.View;

import com.torteren.app.model.DocumentInfo;

// Removes an uploaded attachment tile and its file from the composed fax.
class RemoveAttachmentListener implements View.OnClickListener {

    final ComposeFaxActivity activity;
    final DocumentInfo documentInfo;
    final View view;

    RemoveAttachmentListener(final ComposeFaxActivity activity, final DocumentInfo documentInfo, final View view) {
        this.activity = activity;
        this.documentInfo = documentInfo;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Subtracts the same KB value onPostExecute added, so imageSelector's 10 MB check counts
        // the freed space.
        activity.totalFileSize -= documentInfo.getFileSize();
        activity.faxImageContainer.removeView(view);
        activity.faxAttachmentFilesMap.remove(documentInfo);
        if (activity.faxAttachmentFilesMap.size() > 0) {
            activity.attachment.setText("Attachment(" + activity.faxAttachmentFilesMap.size() + "/4)");
            activity.attachment.setVisibility(View.VISIBLE);
        } else {
            activity.attachment.setVisibility(View.GONE);
        }

        if (activity.faxAttachmentFilesMap.size() >= 4) {
            activity.add_attachment.setVisibility(View.GONE);
        } else {
            activity.add_attachment.setVisibility(View.VISIBLE);
        }

        activity.enableOrDisableSendButton();
    }
}
