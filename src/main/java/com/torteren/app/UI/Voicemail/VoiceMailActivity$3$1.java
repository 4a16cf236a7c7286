package com.torteren.app.UI.Voicemail;

/**
 * Runnable that hides the enclosing voicemail activity's progress dialog when it runs.
 */
class VoiceMailActivity$3$1 implements Runnable {
    final VoiceMailActivity$3 parent;

    VoiceMailActivity$3$1(final VoiceMailActivity$3 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.this$0.hideProgressDialog();
    }
}
