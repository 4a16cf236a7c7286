/*
 * Starts by showing the voicemails stored by VoiceMailProvider, then asks the server through
 * VoiceMailRequest. The reply arrives as a VoiceMailResponse event on the main thread and replaces
 * the list. Taps go through openVoiceMail, which either plays a stored file or first downloads it
 * with DownloadCallback. Deleting and read toggles call the API first and change the stored row,
 * the audio file and the list only after a successful response. voiceMails is the list the adapter
 * shows, and this class changes it only in place followed by a notify.
 */
package com.torteren.app.UI.Voicemail;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torteren.app.Adapter.VoiceMailAdapter;
import com.torteren.app.Extra.IVoiceMailDialogListener;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Extra.VoiceMailDialog;
import com.torteren.app.Network.VoiceMailRequest;
import com.torteren.app.Profiles.VoiceMailProfile;
import com.torteren.app.Providers.VoiceMailProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.databinding.ActivityVoicemailBinding;
import com.torteren.app.fragments.VoiceMediaplayerFragment;
import com.torteren.app.model.VoiceMailResponse;
import com.torteren.app.model.voicemailitemsmodel.MarkReadVoiceMailModel;
import com.torteren.app.retrofit.NetworkUtils;
import com.torteren.app.retrofit.RetrofitInstance;
import com.torteren.app.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The voicemail list (the main screen's voicemail tab and voicemail notifications open it): stored
 * voicemails at once, the server's on opening and on pull to refresh; a voicemail is downloaded
 * once and played, deleted, or marked read or unread.
 */
public class VoiceMailActivity extends PermissionsSupportActivity implements IVoiceMailDialogListener,
        VoiceMailAdapter.OnVoiceMailClickListener {

    private static final String TAG = "VoiceMailActivity";

    /** True while the screen is in front; voicemail pushes then skip the notification. */
    public static boolean isActivityActive;

    private ActivityVoicemailBinding binding;
    /**
     * Final because the adapter keeps this exact list. showVoiceMails empties and refills it
     * rather than replacing it.
     */
    private final ArrayList<VoiceMailProfile> voiceMails = new ArrayList<>();
    private VoiceMailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoicemailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.actionbarToolbar.toolBar);
        // These calls assume an action bar exists once the toolbar has been set as the support
        // action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.actionbarToolbar.toolbarTitle.setText(R.string.voicemail_inbox);

        adapter = new VoiceMailAdapter(this, voiceMails, this);
        binding.lvMessages.setLayoutManager(new LinearLayoutManager(this));
        binding.lvMessages.setAdapter(adapter);
        // Pull to refresh reuses loadVoiceMails. The swipe spinner is stopped either in its
        // offline branch or in hideProgressDialog when the reply event arrives.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadVoiceMails);
        binding.progressBar2.setVisibility(View.GONE);

        // Registering before the request is sent makes sure the reply event has a subscriber.
        EventBus.getDefault().register(this);
        // Stored voicemails are shown first, so the list is filled while the server request runs.
        showVoiceMails(VoiceMailProvider.getInstance(this).getAllVoiceMailsByExtensionId());
        loadVoiceMails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityActive = true;
    }

    @Override
    protected void onPause() {
        isActivityActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate. Without it EventBus would keep delivering replies to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadVoiceMails() {
        // When offline, a toast is shown and the spinner stops, while the list keeps whatever it
        // already shows.
        if (!Utility.isConnectedToInternet()) {
            Toast.makeText(this, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
            binding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        binding.progressBar2.setVisibility(View.VISIBLE);
        // No result is returned here; it comes back later through onEventMainThread.
        new VoiceMailRequest().fetchVoiceMailRequest();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted event of
     * the parameter type. On error the toast is shown and the current list stays.
     */
    public void onEventMainThread(VoiceMailResponse response) {
        hideProgressDialog();
        if (response.getmError() != null) {
            Toast.makeText(this, response.getmError(), Toast.LENGTH_SHORT).show();
        } else {
            showVoiceMails(response.getmVoiceMails());
        }
    }

    /**
     * Hides all three indicators a load can show: the circular dialog, the progress bar and the
     * swipe spinner.
     */
    public void hideProgressDialog() {
        dismissProgressCircularDialog();
        binding.progressBar2.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void showVoiceMails(ArrayList<VoiceMailProfile> list) {
        voiceMails.clear();
        voiceMails.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVoiceMailClicked(VoiceMailProfile voiceMail, int position) {
        openVoiceMail(voiceMail, position, false);
    }

    @Override
    public void onPlayClicked(VoiceMailProfile voiceMail, int position) {
        openVoiceMail(voiceMail, position, true);
    }

    @Override
    public void onCallClicked(VoiceMailProfile voiceMail) {
        callTheNumber(voiceMail.getCaller_id());
    }

    @Override
    public void onReadToggled(VoiceMailProfile voiceMail, int position) {
        markReadVoiceMail(voiceMail, position);
    }

    /** Plays the stored audio, downloading it first (DownloadCallback) when it is not stored. */
    private void openVoiceMail(VoiceMailProfile voiceMail, int position, boolean quickPlayer) {
        // An empty path means no stored file. The local check comes first, so stored voicemails
        // play even offline.
        String path = Utils.checkIfCallRecordFileLocallyPresent(voiceMail.getUid());
        if (!path.isEmpty()) {
            showPlayer(voiceMail, position, path, quickPlayer);
            return;
        }
        if (!Utility.isConnectedToInternet()) {
            Toast.makeText(this, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays until DownloadCallback posts HideProgressTask, which it does on both
        // success and failure.
        showProgressCircularDialog(getString(R.string.voicemail_downloading));
        RetrofitInstance.INSTANCE.getGetApiInterface().downloadVoiceMailFile(NetworkUtils.INSTANCE.getAccountId(),
                NetworkUtils.INSTANCE.getExtensionId(), voiceMail.getUid(), NetworkUtils.INSTANCE.getMapTokenForApiHeader())
                .enqueue(new DownloadCallback(this, voiceMail, position, quickPlayer));
    }

    /** The play button's small player, or the voicemail's dialog with its actions. */
    void showPlayer(VoiceMailProfile voiceMail, int position, String path, boolean quickPlayer) {
        // The download can finish after the screen is closing; showing a fragment or dialog then
        // is skipped.
        if (isFinishing()) return;
        if (quickPlayer) {
            VoiceMediaplayerFragment.newInstance(path, voiceMail.getCaller_name())
                    .show(getSupportFragmentManager(), "voicemail_player");
            // markReadVoiceMail flips the flag, so only a new voicemail is passed in. A heard one
            // would otherwise be marked new again.
            if (voiceMail.isNew()) markReadVoiceMail(voiceMail, position);
        } else {
            new VoiceMailDialog(this, voiceMail, position, path, this).show();
        }
    }

    /** Deletes the voicemail on the server, then its row, its stored audio and its list entry. */
    @Override
    public void setOnRefreshRequestedDeleted(VoiceMailProfile voiceMail, int position) {
        RetrofitInstance.INSTANCE.getGetApiInterface().deleteVoiceMail(NetworkUtils.INSTANCE.getAccountId(),
                NetworkUtils.INSTANCE.getExtensionId(), voiceMail.getUid(), NetworkUtils.INSTANCE.getMapTokenForApiHeader())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The reply updates the list and adapter, so it is handled on the main
                        // thread.
                        runOnUiThread(() -> {
                            if (!response.isSuccessful()) {
                                Toast.makeText(VoiceMailActivity.this, R.string.voicemail_delete_error, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Local cleanup happens only after the server accepted the delete. A
                            // failed response leaves the table, file and list as they were.
                            VoiceMailProvider.getInstance(VoiceMailActivity.this).deleteVoiceMail(voiceMail.getUid());
                            String path = Utils.checkIfCallRecordFileLocallyPresent(voiceMail.getUid());
                            if (!path.isEmpty()) new File(path).delete();
                            // Removed by object rather than by position, so an index that shifted
                            // since the dialog opened does not remove the wrong row.
                            voiceMails.remove(voiceMail);
                            adapter.notifyDataSetChanged();
                            // The notification count is requested again once a voicemail is gone.
                            new VoiceMailRequest().refreshNotificationCountRequest(VoiceMailActivity.this);
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
                    }
                });
    }

    @Override
    public void setOnRefreshRequestedMarkRead(VoiceMailProfile voiceMail, int position) {
        // Only the row at position is redrawn; position is the one captured when the action
        // started.
        adapter.notifyItemChanged(position);
        new VoiceMailRequest().refreshNotificationCountRequest(this);
    }

    /** Flips heard/unheard on the server (PATCH is_new), then in the table and the row. */
    @Override
    public void markReadVoiceMail(VoiceMailProfile voiceMail, int position) {
        // The target state is the opposite of the current one. For example, a new voicemail (isNew
        // true) sends false, marking it heard.
        boolean isNew = !voiceMail.isNew();
        RetrofitInstance.INSTANCE.getGetApiInterface().markReadVoiceMail(NetworkUtils.INSTANCE.getAccountId(),
                NetworkUtils.INSTANCE.getExtensionId(), voiceMail.getUid(), new MarkReadVoiceMailModel(isNew),
                NetworkUtils.INSTANCE.getMapTokenForApiHeader())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // An unsuccessful response changes nothing locally and shows no message.
                        if (!response.isSuccessful()) return;
                        VoiceMailProvider.getInstance(VoiceMailActivity.this).updateReadStatusVoicemail(voiceMail.getUid(), isNew);
                        voiceMail.setNew(isNew);
                        Utility.showLog(TAG, "voicemail " + voiceMail.getUid() + " new: " + isNew);
                        // The row redraw is posted to the main thread.
                        runOnUiThread(() -> setOnRefreshRequestedMarkRead(voiceMail, position));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
                    }
                });
    }

    /**
     * Download of one voicemail's audio: the body is written to the voicemail folder off the main
     * thread, then on the main thread the progress dialog goes (HideProgressTask) and the player
     * opens.
     */
    static class DownloadCallback implements Callback<ResponseBody> {
        final VoiceMailActivity activity;
        final VoiceMailProfile voiceMail;
        final int position;
        final boolean quickPlayer;

        DownloadCallback(final VoiceMailActivity activity, final VoiceMailProfile voiceMail, final int position, final boolean quickPlayer) {
            this.activity = activity;
            this.voiceMail = voiceMail;
            this.position = position;
            this.quickPlayer = quickPlayer;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The body is written on a new thread, since Retrofit on Android delivers callbacks on
            // the main thread and file writes there would block the UI.
            new Thread(() -> {
                // Short-circuits, so nothing is written unless the response succeeded and has a
                // body; written is false otherwise.
                boolean written = response.isSuccessful() && response.body() != null
                        && NetworkUtils.INSTANCE.writeResponseBodyToDisk(response.body(), voiceMail.getUid());
                // The stored path is looked up again after writing. An empty path here leads to
                // the download error toast.
                String path = written ? Utils.checkIfCallRecordFileLocallyPresent(voiceMail.getUid()) : "";
                // Both tasks are posted to the main looper in this order, so the progress dialog
                // is gone before the player opens.
                activity.runOnUiThread(new HideProgressTask(this));
                activity.runOnUiThread(() -> {
                    if (path.isEmpty()) {
                        Toast.makeText(activity, R.string.voicemail_download_error, Toast.LENGTH_SHORT).show();
                    } else {
                        activity.showPlayer(voiceMail, position, path, quickPlayer);
                    }
                });
            }).start();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // On failure no player opens; only the network error handling runs and the dialog is
            // hidden.
            NetworkUtils.INSTANCE.handleNetworkFailureError(call, t);
            activity.runOnUiThread(new HideProgressTask(this));
        }

        /**
         * Runnable that hides the enclosing voicemail activity's progress dialog when it runs.
         */
        static class HideProgressTask implements Runnable {
            /**
             * Kept only to reach the callback's activity when the task runs.
             */
            final DownloadCallback parent;

            HideProgressTask(final DownloadCallback parent) {
                this.parent = parent;
            }

            @Override
            public void run() {
                this.parent.activity.hideProgressDialog();
            }
        }
    }
}
