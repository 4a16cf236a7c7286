package com.torteren.app.UI.Voicemail;

import android.widget.Toast;

import com.torteren.app.Profiles.VoiceMailProfile;
import com.torteren.app.R;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Download of one voicemail's audio: the body is written to the voicemail folder off the main
 * thread, then on the main thread the progress dialog goes (VoiceMailActivity$3$1) and the player
 * opens.
 */
class VoiceMailActivity$3 implements Callback<ResponseBody> {
    final VoiceMailActivity this$0;
    final VoiceMailProfile voiceMail;
    final int position;
    final boolean quickPlayer;

    VoiceMailActivity$3(final VoiceMailActivity activity, final VoiceMailProfile voiceMail, final int position, final boolean quickPlayer) {
        this.this$0 = activity;
        this.voiceMail = voiceMail;
        this.position = position;
        this.quickPlayer = quickPlayer;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        new Thread(() -> {
            boolean written = response.isSuccessful() && response.body() != null
                    && NetworkUtils.INSTANCE.writeResponseBodyToDisk(response.body(), voiceMail.getUid());
            String path = written ? Utils.checkIfCallRecordFileLocallyPresent(voiceMail.getUid()) : "";
            this$0.runOnUiThread(new VoiceMailActivity$3$1(this));
            this$0.runOnUiThread(() -> {
                if (path.isEmpty()) {
                    Toast.makeText(this$0, R.string.voicemail_download_error, Toast.LENGTH_SHORT).show();
                } else {
                    this$0.showPlayer(voiceMail, position, path, quickPlayer);
                }
            });
        }).start();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
        this$0.runOnUiThread(new VoiceMailActivity$3$1(this));
    }
}
