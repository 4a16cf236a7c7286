/*
 * Opens the messaging screen for a tapped favorite message. It passes the message's caller id and
 * caller name as the USER_ID and USER_NAME extras, and it launches with the push-down-in animation
 * for the new screen and the hold animation for the current one.
 */
package com.torteren.app.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torteren.app.R;
import com.torteren.app.UI.Messages.MessagingActivity;
import com.torteren.app.model.Message;

class FavoriteMessagesItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteMessagesFragment fragment;

    FavoriteMessagesItemClickListener(final FavoriteMessagesFragment favoriteMessagesFragment) {
        this.fragment = favoriteMessagesFragment;
    }

    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The adapter's items must be Message objects, or this cast fails.
        Message message = (Message)adapterView.getItemAtPosition(position);
        ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(this.fragment.mContext, R.anim.push_down_in, R.anim.hold);
        Intent intent = new Intent(this.fragment.getActivity(), MessagingActivity.class);
        intent.putExtra("USER_ID", message.getCaller_id());
        intent.putExtra("USER_NAME", message.getCaller_name());
        // The fragment must be attached, because getActivity() is used both to build the intent
        // and to start it.
        this.fragment.getActivity().startActivity(intent, makeCustomAnimation.toBundle());
    }
}
