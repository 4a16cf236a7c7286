/*
 * Binds the invite dialog's views and click handler with ButterKnife. The constructor finds the
 * message text and the invite button in the given root view, stores them in the target's fields,
 * and sends debounced invite-button clicks to onInvitedClicked. unbind() undoes every step and may
 * be called only once per instance.
 */
package com.torteren.app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class InviteDialogFragment_ViewBinding implements Unbinder {
    private InviteDialogFragment target;
    /**
     * Keeps the bound button so that unbind() can detach the listener from that same view.
     */
    private View view7f0a00bb;

    public InviteDialogFragment_ViewBinding(final InviteDialogFragment target, final View view) {
        this.target = target;
        target.txtMessage = Utils.findRequiredViewAsType(view, R.id.txtMessage, "field 'txtMessage'", TextView.class);
        // A required lookup fails when the id is not in the view, and the field and method names
        // are given for the error message.
        final View requiredView = Utils.findRequiredView(view, R.id.btnInvite, "field 'btnInvite' and method 'onInvitedClicked'");
        target.btnInvite = Utils.castView(requiredView, R.id.btnInvite, "field 'btnInvite'", Button.class);
        this.view7f0a00bb = requiredView;
        requiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View view) {
                target.onInvitedClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final InviteDialogFragment target = this.target;
        // A second call to unbind() fails here, because the first call already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtMessage = null;
        target.btnInvite = null;
        this.view7f0a00bb.setOnClickListener((View.OnClickListener)null);
        this.view7f0a00bb = null;
    }
}
