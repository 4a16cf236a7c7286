/*
 * Callbacks for actions on one message item, some carrying its position in the list.
 */
package com.torteren.app.mms.interfaces;

import android.view.View;

import com.torteren.app.mms.mms_history.models.ItemsModel;

public interface MessageActionsListener {

    void showBalloon(View parent, ItemsModel items, int position);
    void onMessageDelete(ItemsModel items, int position);
    void onShare(ItemsModel items);
    void onRetryClick(ItemsModel items);

}
