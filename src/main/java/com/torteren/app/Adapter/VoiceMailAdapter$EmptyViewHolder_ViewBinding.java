/*
 * Butter Knife binding for the voicemail list's empty-state holder. The constructor finds the
 * empty-message text and image in the inflated row and stores them in the holder's fields. A
 * missing id or a view of the wrong type makes Utils throw at once. unbind() clears both fields
 * again.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class VoiceMailAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private VoiceMailAdapter.EmptyViewHolder target;

    public VoiceMailAdapter$EmptyViewHolder_ViewBinding(VoiceMailAdapter.EmptyViewHolder target, View source) {
        this.target = target;
        target.mNoVoicemailText = Utils.findRequiredViewAsType(source, R.id.no_voicemail_text, "field 'mNoVoicemailText'", TextView.class);
        target.imgNoVoiceMail = Utils.findRequiredViewAsType(source, R.id.img_no_voice_mail, "field 'imgNoVoiceMail'", ImageView.class);
    }

    @Override
    public void unbind() {
        VoiceMailAdapter.EmptyViewHolder target = this.target;
        // Only one unbind is allowed. The target is nulled before the fields are cleared, so a
        // second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoVoicemailText = null;
        target.imgNoVoiceMail = null;
    }
}
