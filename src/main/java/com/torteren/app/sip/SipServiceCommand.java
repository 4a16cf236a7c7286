/*
 * Static helpers that turn SIP call-control requests into Intents aimed at SipService, each
 * carrying an action string plus extras, and pass them on either through the inherited
 * executeSipServiceAction or straight through Context.startService. Every method that takes or
 * derives an account ID runs it through checkAccount first, so a malformed ID throws
 * IllegalArgumentException before any Intent is built. Registration refresh and call reconnection
 * skip the Intent path and enqueue unique one-time WorkManager jobs for SipCoroutineWorker, held
 * until the device has a network connection. start and stop drive the service lifecycle with a
 * bare Intent that has no action.
 */
package com.torteren.app.sip;

import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.helpers.ServiceExecutor;

import net.gotev.sipservice.SipAccountData;
import net.gotev.sipservice.SipServiceConstants;

public class SipServiceCommand extends ServiceExecutor implements SipServiceConstants {

    public static String AGENT_NAME = "AndroidSipService";

    /**
     * Throws on a null account explicitly, because getIdUri is called on it before checkAccount
     * runs. The ID URI it returns is what the caller must pass as accountID to the other commands.
     * For example, an ID URI of "sip:alice@host" passes the check and is returned, while
     * "alice@host" throws.
     */
    public static String setAccount(Context ctx, SipAccountData acc) {
        if (acc == null) {
            throw new IllegalArgumentException("sipAccount MUST not be null!");
        }
        String accountID = acc.getIdUri();
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("setAccount");
        it.putExtra("accountData", acc);
        executeSipServiceAction(ctx, it);
        return accountID;
    }


    /**
     * The Intent has no action or extras, so it only starts the service; use stopService below to
     * send a "stopService" action instead.
     */
    public static void start(Context ctx) {
        ctx.startService(new Intent(ctx, SipService.class));
    }

    public static void stop(Context ctx) {
        ctx.stopService(new Intent(ctx, SipService.class));
    }

    /**
     * The three flags travel as separate boolean extras, and the service reads them under the same
     * key names used here.
     */
    public static void makeCall(Context ctx, String accountID, String number, boolean isVideo, boolean isVideoConference, boolean isTransfer) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("makeCall");
        it.putExtra("accountID", accountID);
        it.putExtra("number", number);
        it.putExtra("isVideo", isVideo);
        it.putExtra("isVideoConference", isVideoConference);
        it.putExtra("isTransfer", isTransfer);
        executeSipServiceAction(ctx, it);
    }

    /**
     * Plain audio call: every flag defaults to false.
     */
    public static void makeCall(Context ctx, String accountID, String number) {
        makeCall(ctx, accountID, number, false, false, false);
    }

    /**
     * Argument order here is (from, accountNumber, server), unlike the notification methods below,
     * which take (from, server, accountNumber). Callers must match each signature, because all of
     * them store accountNumber under "incomingSlot".
     */
    public static void makeCallForIncomingCall(Context ctx, String accountID, String from, String accountNumber, String server, String linkedUuid) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("incomingCallFlowX0");
        it.putExtra("accountID", accountID);
        it.putExtra("incomingFrom", from);
        it.putExtra("incomingSlot", accountNumber);
        it.putExtra("incomingServer", server);
        it.putExtra("incomingLinkedUuid", linkedUuid);
        executeSipServiceAction(ctx, it);
    }

    /**
     * Uses the same incoming-call extra keys as makeCallForIncomingCall, so the service can read
     * both actions the same way.
     */
    public static void createIncomingCallNotification(Context ctx, String accountID, String from, String server, String accountNumber, String linkedUuid) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("incomingCallNotification");
        it.putExtra("accountID", accountID);
        it.putExtra("incomingFrom", from);
        it.putExtra("incomingServer", server);
        it.putExtra("incomingSlot", accountNumber);
        it.putExtra("incomingLinkedUuid", linkedUuid);
        executeSipServiceAction(ctx, it);
    }

    /**
     * Adds "incomingStatus" to the shared incoming-call extras so the service can tell why the
     * ringing call ended.
     */
    public static void manageAnsweredIncomingCall(Context ctx, String accountID, String from, String server, String accountNumber, String linkedUuid, String status) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("cancelledOrAnsweredIncomingCall");
        it.putExtra("accountID", accountID);
        it.putExtra("incomingFrom", from);
        it.putExtra("incomingServer", server);
        it.putExtra("incomingSlot", accountNumber);
        it.putExtra("incomingLinkedUuid", linkedUuid);
        it.putExtra("incomingStatus", status);
        executeSipServiceAction(ctx, it);
    }

    /**
     * Same extras as manageAnsweredIncomingCall plus a flag telling the service whether to leave
     * foreground mode after posting the notification.
     */
    public static void showMissedCallNotification(Context ctx, final String accountID, final String from, final String server, final String accountNumber, final String linkedUuid, final String status, boolean shouldStopForegroundService) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("showMissedCallNotification");
        it.putExtra("accountID", accountID);
        it.putExtra("incomingFrom", from);
        it.putExtra("incomingServer", server);
        it.putExtra("incomingSlot", accountNumber);
        it.putExtra("incomingLinkedUuid", linkedUuid);
        it.putExtra("incomingStatus", status);
        it.putExtra("shouldStopForegroundService", shouldStopForegroundService);
        executeSipServiceAction(ctx, it);
    }

    public static void getCallStatus(Context ctx, String accountID, int callID) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("getCallStatus");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        executeSipServiceAction(ctx, it);
    }

    public static void hangUpCall(Context ctx, String accountID, int callID) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("hangUpCall");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        executeSipServiceAction(ctx, it);
    }

    public static void hangUpActiveCalls(Context ctx, String accountID) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("hangUpCalls");
        it.putExtra("accountID", accountID);
        executeSipServiceAction(ctx, it);
    }

    /**
     * Unlike most commands, this one and the accept, decline-by-id and transfer commands below
     * call ctx.startService directly instead of executeSipServiceAction.
     */
    public static void sendDTMF(Context ctx, String accountID, int callID, String dtmf) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("sendDtmf");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        it.putExtra("dtmf", dtmf);
        ctx.startService(it);
    }

    public static void acceptIncomingCall(Context ctx, String accountID, int callID, boolean isVideo) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("acceptIncomingCall");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        it.putExtra("isVideo", isVideo);
        ctx.startService(it);
    }

    /**
     * Audio-only answer: isVideo defaults to false.
     */
    public static void acceptIncomingCall(Context ctx, String accountID, int callID) {
        acceptIncomingCall(ctx, accountID, callID, false);
    }

    public static void declineIncomingCall(Context ctx, String accountID, int callID) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("declineIncomingCall");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        ctx.startService(it);
    }

    /**
     * The transfer destination is stored under "number", the same key makeCall uses for the
     * dialled number.
     */
    public static void transferCall(Context ctx, String accountID, int callID, String dest) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("callTransfer");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        it.putExtra("number", dest);
        ctx.startService(it);
    }

    /**
     * "callId" carries the call being transferred and "callIdDest" the call it is joined to.
     */
    public static void attendedTransferCall(Context ctx, String accountID, int callIdOrig, int callIdDest) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("callAttendedTransfer");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callIdOrig);
        it.putExtra("callIdDest", callIdDest);
        executeSipServiceAction(ctx, it);
    }

    /**
     * Sets an explicit hold state, unlike toggleCallHold, which flips whatever state the service
     * currently holds.
     */
    public static void setCallHold(Context ctx, String accountID, int callID, boolean hold) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("callSetHold");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        it.putExtra("hold", hold);
        executeSipServiceAction(ctx, it);
    }

    public static void toggleCallHold(Context ctx, String accountID, int callID) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("callToggleHold");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        executeSipServiceAction(ctx, it);
    }

    public static void toggleCallMute(Context ctx, String accountID, int callID) {
        checkAccount(accountID);
        Intent it = new Intent(ctx, SipService.class);
        it.setAction("callToggleMute");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", callID);
        executeSipServiceAction(ctx, it);
    }

    /**
     * Only checks for null and a case-sensitive "sip:" prefix; the rest of the URI is not parsed.
     * "sip:user@domain" passes, while "SIP:user@domain" and "user@domain" throw.
     */
    private static void checkAccount(String accountID) {
        if (accountID == null || !accountID.startsWith("sip:")) {
            throw new IllegalArgumentException("Invalid accountID -> " + accountID + " Example: sip:user@domain");
        }
    }

    public static void setEncryption(Context ctx, boolean enableEncryption, String encryptionAlgorithm) {
    }

    /**
     * Hands the refresh to SipCoroutineWorker, which reads "ACTION" to decide what to do, instead
     * of sending an Intent to the service.
     */
    public static void refreshRegistration(Context context, String accountId, int regTimeout, String contactParams) {
        checkAccount(accountId);
        Data.Builder builder = new Data.Builder();
        builder.putString("ACTION", "refreshRegistration");
        builder.putString("accountID", accountId);
        builder.putInt("regExpTimeout", regTimeout);

         // The job stays enqueued until a network connection is available, so a refresh requested
         // while offline runs after connectivity returns.
         Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // If the app's expedited-work quota is used up, this policy makes the request run as
        // ordinary work instead of being rejected.
        OneTimeWorkRequest refreshRegistrationWorkRequest = new OneTimeWorkRequest.Builder(SipCoroutineWorker.class)
                .setConstraints(constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(builder.build())
                .build();

        // Takes the WorkManager from the application singleton rather than from the context
        // argument, so this depends on PhoneApplication being initialised.
        WorkManager workManager = WorkManager.getInstance(PhoneApplication.getInstance().getApplicationContext());

        // With KEEP, a call made while a "refreshRegistration" job is still pending or running is
        // dropped. A second request with a different regTimeout has no effect until the first job
        // finishes.
        workManager.enqueueUniqueWork(
                "refreshRegistration",
                ExistingWorkPolicy.KEEP,
                refreshRegistrationWorkRequest
        );
    }

    /**
     * Takes no account ID, so no checkAccount runs and the worker receives only the action string.
     */
    public static void reconnectCall(Context context) {
        Data.Builder builder = new Data.Builder();
        builder.putString("ACTION", "reconnectCall");

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // The tag lets other code observe or cancel this job by tag as well as by its unique name.
        OneTimeWorkRequest reconnectWorkRequest = new OneTimeWorkRequest.Builder(SipCoroutineWorker.class)
                .setConstraints(constraints)
                .addTag("reconnectCall")
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(builder.build())
                .build();

        WorkManager workManager = WorkManager.getInstance(PhoneApplication.getInstance().getApplicationContext());

        // KEEP means repeated reconnect requests collapse into the single job already queued or
        // running.
        workManager.enqueueUniqueWork(
                "reconnectCall",
                ExistingWorkPolicy.KEEP,
                reconnectWorkRequest
        );
    }

    /**
     * Sends no call ID. The boolean only chooses which of two action strings the service receives,
     * which tells it whether the decline came from the notification or the full-screen UI.
     */
    public static void declineIncomingCall(final Context context, final String accountID, final boolean declineFromNotification) {
        checkAccount(accountID);
        Intent it = new Intent(context, SipService.class);
        it.setAction(declineFromNotification ? "declineIncomingCallFromNotification" : "declineIncomingCallFromFullScreen");
        it.putExtra("accountID", accountID);
        executeSipServiceAction(context, it);
    }

    public static void mergeCalls(final Context context, final String accountID) {
        checkAccount(accountID);
        Intent it = new Intent(context, SipService.class);
        it.setAction("mergeCalls");
        it.putExtra("accountID", accountID);
        executeSipServiceAction(context, it);
    }

    /**
     * "callId" is the call currently in focus and "swapCallId" the one to switch to. "hold" is
     * passed through for the service to apply during the swap.
     */
    public static void swapCall(final Context context, final String accountID, int currentCallId, int swapCallId, final boolean hold) {
        checkAccount(accountID);
        Intent it = new Intent(context, SipService.class);
        it.setAction("swapCalls");
        it.putExtra("accountID", accountID);
        it.putExtra("callId", currentCallId);
        it.putExtra("swapCallId", swapCallId);
        it.putExtra("hold", hold);
        executeSipServiceAction(context, it);
    }

    /**
     * Asks the service to shut itself down through an action, unlike stop, which calls
     * Context.stopService directly.
     */
    public static void stopService(final Context context, final String accountID) {
        checkAccount(accountID);
        Intent it = new Intent(context, SipService.class);
        it.setAction("stopService");
        it.putExtra("accountID", accountID);
        executeSipServiceAction(context, it);
    }
}
