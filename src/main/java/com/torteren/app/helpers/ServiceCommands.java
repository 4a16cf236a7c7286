/*
 * Entry points for call actions from outside the call screen. Hang-up and reject build intents
 * with an action string and hand them to SipService through the inherited executeSipServiceAction.
 * The accept variants instead go to launchNewCallScreenActivity, which starts the call screen
 * carrying the chosen action type, or sends the action as bus events when the screen is already
 * running and the service is ready. The static NewCallScreenActivity.linkedUUid is shared state
 * that keeps one call from being handled twice.
 */
package com.torteren.app.helpers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torteren.app.Extra.Utility;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.utils.BusProvider;

import de.greenrobot.event.EventBus;

import org.pjsip.pjsua2.app.call.IncomingCall;
import org.pjsip.pjsua2.app.interfaces.ICall;

public class ServiceCommands extends ServiceExecutor {

    public static final String TAG = ServiceCommands.class.getSimpleName();

    /**
     * The intent is passed through unchanged; its component is set to SipService downstream.
     */
    public static void enqueWork(Context context, Intent intent) {
        executeSipServiceAction(context, intent);
    }

    public static void acceptIncomingCall(Context context, ICall call) {

        acceptCallEvent(context, call);
    }


    public static void hangUpOngoingCall(Context context) {
        // executeSipServiceAction overwrites the component with SipService, so this class only
        // fills the Intent constructor.
        Intent intent = new Intent(context, ServiceCommands.class);
        intent.setAction("actionhangupongoingcall");
        executeSipServiceAction(context, intent);
    }


    public static void rejectIncomingCall(Context context) {
        Intent intent = new Intent(context, ServiceCommands.class);
        intent.setAction("declineIncomingCall");
        executeSipServiceAction(context, intent);

    }

    public static void holdCallAndAccept(Context context, IncomingCall call) {
        holdCallAndAcceptEvent(context, call);
    }

    public static void endCurrentAndAccept(Context context, IncomingCall call) {
        endCurrentAndAcceptEvent(context, call);
    }

    public static void endHoldCallAndAccept(Context context, IncomingCall call) {
        endHoldCallAndAcceptEvent(context, call);
    }

    private static void acceptCallEvent(Context context, ICall incomingCall) {
        Utility.showLog(TAG, "ServiceCommands-> acceptCallEvent()");
        launchNewCallScreenActivity(context, incomingCall, NewCallScreenActivity.NotificationButtonActionTypes.Accept);
    }

    private static void holdCallAndAcceptEvent(Context context, ICall incomingCall) {
        Log.d("testinggggm","ServiceCommands-> holdCallAndAcceptEvent()");
        launchNewCallScreenActivity(context, incomingCall, NewCallScreenActivity.NotificationButtonActionTypes.HoldAndAccept);
    }

    private static void endCurrentAndAcceptEvent(Context context, ICall incomingCall) {
        launchNewCallScreenActivity(context, incomingCall, NewCallScreenActivity.NotificationButtonActionTypes.EndAndAccept);
    }

    private static void endHoldCallAndAcceptEvent(Context context, ICall incomingCall) {
        launchNewCallScreenActivity(context, incomingCall, NewCallScreenActivity.NotificationButtonActionTypes.EndHoldAndAccept);

    }

    /**
     * A null call is ignored before any shared state is touched.
     */
    private static void launchNewCallScreenActivity(Context context, ICall incomingCall, NewCallScreenActivity.NotificationButtonActionTypes incomingNotificationActionType) {
        if (incomingCall == null) return;
        // A call whose linked UUID equals the stored one is ignored, so repeated taps for the same
        // call do nothing. The UUID is stored before either branch runs, so a second tap after the
        // screen launches is also dropped.
        if (NewCallScreenActivity.linkedUUid.equals(incomingCall.getLinkedUUID())) return;
        NewCallScreenActivity.linkedUUid = incomingCall.getLinkedUUID();
        // The activity starts if either flag is false; events go to the live screen only when it
        // is running and the service is ready.
        if (!NewCallScreenActivity.isActivityRunning || !NewCallScreenActivity.isServiceReady) {
            Utility.showLog(TAG, "launchNewCallScreenActivity() -> Open NewCallScreenActivity");
            Intent newCallScreenActivityIntent = new Intent(context, NewCallScreenActivity.class);

            newCallScreenActivityIntent.putExtra("call_type", true);
            newCallScreenActivityIntent.putExtra("IS_HANDLED_FROM_NOTIFICATION_CLICK", false);
            // The action type travels as its enum name, for example "HoldAndAccept", for the
            // activity to read back.
            newCallScreenActivityIntent.putExtra("NOTIFICATIONBUTTONACTIONTYPES_PARAM", incomingNotificationActionType.name());
            newCallScreenActivityIntent.putExtra("IS_HANDLED_FROM_NOTIFICATION_BUTTON_CLICKS", true);

            newCallScreenActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The call is posted sticky on EventBus before the activity starts, so the new screen
            // can still receive it after it subscribes.
            EventBus.getDefault().postSticky(incomingCall);
            context.startActivity(newCallScreenActivityIntent);
        } else {
            // The call is sent first, then one event for the action type; for HoldAndAccept the
            // bus gets NotificationActionNewCall followed by HoldAndAccept.
            BusProvider.getInstance().send(new CallEvents.NotificationActionNewCall(incomingCall));
            Utility.showLog(TAG, "launchNewCallScreenActivity() -> User tapped on - " + incomingNotificationActionType);
            switch (incomingNotificationActionType) {
                case Accept:
                    BusProvider.getInstance().send(new CallEvents.Accepted());
                    break;
                case HoldAndAccept:
                    BusProvider.getInstance().send(new CallEvents.HoldAndAccept());
                    break;
                case EndAndAccept:
                    BusProvider.getInstance().send(new CallEvents.EndCurrentAndAccept());
                    break;
                case EndHoldAndAccept:
                    BusProvider.getInstance().send(new CallEvents.EndHeldAndAccept());
                    break;

            }
        }
    }

}
