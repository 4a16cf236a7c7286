/*
 * Butter Knife binding for a voicemail list row. The constructor resolves every view the holder
 * uses, including contact image and initials, caller texts, time, seek bar with its two counter
 * texts, and play, send, call and block buttons. It writes each view straight into the holder's
 * package-visible fields. unbind() nulls the same fields once the row is released, so the holder
 * stops referencing the views. Any id missing from the row layout, or bound to a view of another
 * type, makes the constructor throw instead of leaving a null field.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class VoiceMailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VoiceMailAdapter.ViewHolder target;

    /**
     * Must run after the row layout is inflated, with source as its root. Each lookup searches
     * that view tree by id, and the quoted field name only appears in the failure message.
     */
    public VoiceMailAdapter$ViewHolder_ViewBinding(VoiceMailAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
        target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
        target.rlContactlayout = Utils.findRequiredViewAsType(source, R.id.rlContactlayout, "field 'rlContactlayout'", RelativeLayout.class);
        target.txtCallerID = Utils.findRequiredViewAsType(source, R.id.txtCallerID, "field 'txtCallerID'", TextView.class);
        target.txtCallerType = Utils.findRequiredViewAsType(source, R.id.txtCallerType, "field 'txtCallerType'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RelativeLayout.class);
        // The separator is looked up as a plain View, so the layout may use any view type for it
        // without a cast failing.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.txtInc = Utils.findRequiredViewAsType(source, R.id.txtInc, "field 'txtInc'", TextView.class);
        target.txtDec = Utils.findRequiredViewAsType(source, R.id.txtDec, "field 'txtDec'", TextView.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", ImageView.class);
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", ImageView.class);
        target.btnCallBlock = Utils.findRequiredViewAsType(source, R.id.btn_block, "field 'btnCallBlock'", ImageView.class);
        target.rlVoiceMailContainer = Utils.findRequiredViewAsType(source, R.id.rlVoiceMailContainer, "field 'rlVoiceMailContainer'", RelativeLayout.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
        // Both this image and imgUser are the RoundedImageView library type, so the layout must
        // declare them with that class and not as a plain ImageView.
        target.mServerContact = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mServerContact'", RoundedImageView.class);
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        VoiceMailAdapter.ViewHolder target = this.target;
        // The target reference is taken and cleared before the fields, so a repeated unbind throws
        // here instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. Any view added to the constructor
        // needs a matching line in this list.
        target.mProfileImage = null;
        target.mShortName = null;
        target.rlContactlayout = null;
        target.txtCallerID = null;
        target.txtCallerType = null;
        target.txtTime = null;
        target.message = null;
        target.separator = null;
        target.seekBar = null;
        target.txtInc = null;
        target.txtDec = null;
        target.btnPlay = null;
        target.mMainLayout = null;
        target.btnSend = null;
        target.btnCall = null;
        target.btnCallBlock = null;
        target.rlVoiceMailContainer = null;
        target.txtMessage = null;
        target.mServerContact = null;
        target.imgUser = null;
    }
}
