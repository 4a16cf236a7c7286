/*
 * Builds the Android notifications for a SIP calling service: a plain and a custom-layout
 * notification for the foreground service, the incoming-call alert with accept and reject buttons,
 * a missed-call notice that this object posts itself, and silent status notices for registration,
 * refresh and reconnect. The call-related builders attach PendingIntents that open
 * NewCallScreenActivity, SplashActivity or ContactsActivity, or broadcast to
 * AcceptHangupNotificationCallReceiver, and mark them with actions and extras. The incoming-call
 * buttons depend on getSingleOrMultipleIncomingCallState, which counts the calls already on the
 * active account's stack. Profile pictures load asynchronously through Glide NotificationTargets,
 * which post the notification again under SERVICE_FOREGROUND_NOTIFICATION_ID once the bitmap
 * arrives. On API 26+ some methods create their channel first, while others use CHANNEL_ID or the
 * incoming-call channel without creating them.
 */
package com.torteren.app.sip

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.torteren.app.Extra.Constants
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.R
import com.torteren.app.Receiver.AcceptHangupNotificationCallReceiver
import com.torteren.app.UI.Call.CallContract.Presenter.CallScreenState
import com.torteren.app.UI.Call.view.NewCallScreenActivity
import com.torteren.app.UI.Contacts.ContactsActivity
import com.torteren.app.UI.Login.SplashActivity
import com.torteren.app.utils.Utils

import org.pjsip.pjsua2.app.call.IncomingCall
import org.pjsip.pjsua2.app.interfaces.ICall

import timber.log.Timber

/**
 * Holds no mutable state: every field is a val or a const, so each method depends only on its
 * arguments, preferences and SipService.
 */
object NotificationCreator {
    private val TAG: String = NotificationCreator::class.java.getSimpleName()
    /**
     * The Glide targets below also use this id when a profile picture finishes loading, so the
     * picture replaces whatever notification is posted under this id.
     */
    @JvmField
    val SERVICE_FOREGROUND_NOTIFICATION_ID: Int = 121
    @JvmField
    val NOTIFICATION_ID_REFRESH_REGISTRATION: Int = 35
    @JvmField
    val NOTIFICATION_ID_RECONNECT_CALL: Int = 2255
    /**
     * Shared by the foreground-service, registration and unregistration notices, and by incoming
     * calls while IS_DND_SELECTED is on. It is never created here, so on API 26+ it must exist
     * before these notifications can show.
     */
    @JvmField
    val CHANNEL_ID: String = "callnotificationnew"

    /**
     * Used only for incoming calls while IS_DND_SELECTED is false. It is not created in this
     * object.
     */
    private const val INCOMING_CALL_CHANNEL_ID = "Incoming call"
    /**
     * Group key for incoming-call notifications, and each of them is also marked as its own group
     * summary.
     */
    private const val INCOMING_CALL_GROUP = "Phone.com Incoming call"
    private const val CHANNEL_ID_REFRESH_REGISTRATION = "CHANNEL_ID_REFRESH_REGISTRATION"
    private const val CHANNEL_NAME_REFRESH_REGISTRATION = "Refresh Registration"
    private const val CHANNEL_ID_RECONNECT_CALL = "CHANNEL_ID_RECONNECT_CALL"
    private const val CHANNEL_NAME_RECONNECT_CALL = "Reconnect Call"


    /**
     * Builds the minimal service notice, with the service title as heading and callName as text.
     * isCall picks the tap target: the call screen during a call, otherwise the splash screen.
     * Both targets get the intenthandled extra. Request code 0 with no action is also used by
     * createNotification for the call screen, so under FLAG_UPDATE_CURRENT the most recent build
     * replaces the extras of that shared PendingIntent.
     */
    fun createForegroundServiceNotification(
        context: Context,
        callName: String,
        isCall: Boolean
    ): Notification {

        val resultIntent: Intent = if (isCall) {
            Intent(context, NewCallScreenActivity::class.java)
        } else {
            Intent(context, SplashActivity::class.java)
        }
        resultIntent.putExtra("intenthandled", true)
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Notification channels exist only from API 26. Older versions ignore the id, so an empty
        // string is passed.
        val channelId: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) CHANNEL_ID else ""
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.call)
            .setContentTitle(context.resources.getString(R.string.PHONE_SERVICE_TITLE))
            .setContentText(callName)
        builder.setContentIntent(resultPendingIntent)
        return builder.build()
    }


    /**
     * Creates a high-importance channel that shows on the lock screen and returns its id, so a
     * caller can hand it straight to a builder. NotificationChannel needs API 26, and every caller
     * here checks the SDK first. If the id already exists, the system keeps that channel's
     * original importance and the user's settings.
     */
    fun createNotificationChannel(
        context: Context, channelId: String,
        channelName: String
    ): String {
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_HIGH
        )

        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    /**
     * Ongoing-call variant, built on a custom layout with the formatted caller, an
     * ongoing-voice-call label and one decline button. The button broadcasts
     * HANG_UP_ONGOING_CALL_ACTION_FROM_NOTIFICATION to the receiver, with callName as ID and
     * callId. Its request code 3 keeps it apart from the content intents (0) and the incoming-call
     * buttons (1 and 2).
     */
    fun createForegroundServiceNotificationCustom(
        context: Context,
        callId: Int, callName: String,
        isCall: Boolean, imgUrl: String?
    ): Notification {


        val resultIntent: Intent = if (isCall) {
            Intent(context, NewCallScreenActivity::class.java)
        } else {
            Intent(context, SplashActivity::class.java)
        }
        resultIntent.putExtra("intenthandled", true)
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val endCallIntent =
            Intent(context, AcceptHangupNotificationCallReceiver::class.java)
        endCallIntent.setAction("HANG_UP_ONGOING_CALL_ACTION_FROM_NOTIFICATION")
        endCallIntent.putExtra("ID", callName)
        endCallIntent.putExtra("callId", callId)
        val endCallPendingIntent = PendingIntent.getBroadcast(
            context,
            3,
            endCallIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val remoteViews =
            RemoteViews(context.packageName, R.layout.ongoing_call_notification_layout)
        remoteViews.setTextViewText(
            R.id.text_name,
            Utility.formatPhoneNumber(callName)
        )
        remoteViews.setTextViewText(
            R.id.text_call_type,
            context.getString(R.string.ongoing_voice_call)
        )
        remoteViews.setImageViewResource(R.id.image_first, R.drawable.btn_decline)
        remoteViews.setOnClickPendingIntent(R.id.image_first, endCallPendingIntent)
        val channelId: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) CHANNEL_ID else ""
        // setOngoing stops the user from swiping the notice away, and setAutoCancel removes it
        // when its content is tapped. DecoratedCustomViewStyle places the custom view inside the
        // system header.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.call)
            .setCustomContentView(remoteViews)
            .setContentText(callName)
            .setAutoCancel(true)
            .setOngoing(true)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setContentIntent(resultPendingIntent)
        // The target keeps its own built copy of the notification. When Glide delivers the
        // circle-cropped bitmap, the target sets img_profile on remoteViews and posts that copy
        // under SERVICE_FOREGROUND_NOTIFICATION_ID. If Utils.isValidString rejects imgUrl, no load
        // starts and the layout's default image stays.
        val target: NotificationTarget = NotificationTarget(
            context.applicationContext, R.id.img_profile,
            remoteViews, builder.build(),
            SERVICE_FOREGROUND_NOTIFICATION_ID
        )
        if (Utils.isValidString(imgUrl)) Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(target)
        return builder.build()
    }

    /**
     * Returns null when there is no call. Otherwise it resolves a picture URL and a display name
     * and hands off to createNotification. The URL falls back from the ICall getter to the
     * IncomingCall getter and then to an empty string, which createNotification treats as no
     * picture. Without a call name, the caller number is formatted by US rules, so 2125550100
     * becomes (212) 555-0100.
     */
    fun createIncomingNotification(
        context: Context,
        call: ICall?,
        isCall: Boolean,
        intent: Intent
    ): Notification? {
        if (call == null) {
            return null
        } else {
            var imgUrl: String? = call.getImageUrl()
            if (imgUrl == null) {
                imgUrl = (call as IncomingCall).getImageUrl()
            }
            if (imgUrl == null) {
                imgUrl = ""
            }
            val callName: String =
                call.getCallName() ?: PhoneNumberUtils.formatNumber(
                    call.getCallerNumber(),
                    "US"
                )
            return createNotification(context, callName, isCall, intent, imgUrl)
        }
    }

    /**
     * Builds the incoming-call alert: a full-screen intent, collapsed and expanded custom views
     * with identical texts, images and two buttons, and an asynchronous profile-picture load. When
     * isCall is true, the source intent's incomingFrom, incomingServer, incomingSlot and
     * incomingLinkedUuid extras are copied onto the content, accept and reject intents. As a
     * result, any tap carries the same call identity. What each button does depends on how many
     * calls are already active.
     */
    private fun createNotification(
        context: Context,
        callName: String, isCall: Boolean,
        intent: Intent, imgUrl: String
    ): Notification {

        // For a call, the content intent opens the call screen flagged as a notification click.
        // Otherwise it opens the splash screen.
        val resultIntent: Intent
        if (isCall) {
            resultIntent =
                Intent(context, NewCallScreenActivity::class.java).apply {
                    putExtra("IS_HANDLED_FROM_NOTIFICATION_CLICK", true)
                    putExtra("call_type", true)
                    putExtra(
                        "incomingFrom",
                        intent.getStringExtra("incomingFrom")
                    )
                    putExtra(
                        "incomingServer",
                        intent.getStringExtra("incomingServer")
                    )
                    putExtra(
                        "incomingSlot",
                        intent.getStringExtra("incomingSlot")
                    )
                    putExtra(
                        "incomingLinkedUuid",
                        intent.getStringExtra("incomingLinkedUuid")
                    )
                }
        } else {
            resultIntent = Intent(context, SplashActivity::class.java)
        }
        resultIntent.putExtra("intenthandled", true)
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // This value picks the reject target class. The state is read a second time below to
        // choose the button layout.
        val state = getSingleOrMultipleIncomingCallState()
        // This is the accept target. The action, set in each branch below, is the only thing that
        // differs between the three accept variants.
        val resultIntentForTouchEvent = Intent(context, NewCallScreenActivity::class.java)
        if (isCall) {
            resultIntentForTouchEvent.apply {
                putExtra(
                    "incomingFrom",
                    intent.getStringExtra("incomingFrom")
                )
                putExtra(
                    "incomingServer",
                    intent.getStringExtra("incomingServer")
                )
                putExtra(
                    "incomingSlot",
                    intent.getStringExtra("incomingSlot")
                )
                putExtra(
                    "incomingLinkedUuid",
                    intent.getStringExtra("incomingLinkedUuid")
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        // With no active call, reject goes to the receiver as a broadcast. With calls already
        // active, it opens the call screen instead. This must match the getBroadcast or
        // getActivity call used in each branch below.
        val rejectIntent: Intent = if (state == CallScreenState.INCOMING_SINGLE_CALL) {
            Intent(context, AcceptHangupNotificationCallReceiver::class.java)
        } else {
            Intent(context, NewCallScreenActivity::class.java)
        }
        if (isCall) {
            rejectIntent.apply {
                putExtra(
                    "incomingFrom",
                    intent.getStringExtra("incomingFrom")
                )
                putExtra(
                    "incomingServer",
                    intent.getStringExtra("incomingServer")
                )
                putExtra(
                    "incomingSlot",
                    intent.getStringExtra("incomingSlot")
                )
                putExtra(
                    "incomingLinkedUuid",
                    intent.getStringExtra("incomingLinkedUuid")
                )
            }
        }


        val remoteViews = RemoteViews(context.packageName, R.layout.notification_layout)
        val remoteExpandedView = RemoteViews(context.packageName, R.layout.notification_layout_expanded)
        val title: String = context.resources.getString(R.string.PHONE_SERVICE_TITLE)

        val singleOrMultipleIncomingCallState = getSingleOrMultipleIncomingCallState()

        // These stay 0 and null if the state matches none of the three branches. In that case both
        // layouts get an empty image resource and no click handler.
        var profileResourceIdLeft = 0
        var profileResourceIdRight = 0
        var rejectPendingIntent: PendingIntent? = null
        var acceptPendingIntent: PendingIntent? = null

        // For example, one call already on the stack gives INCOMING_DOUBLE_CALL. The left button
        // then shows acceptandreject and opens the call screen with
        // END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION, and the right button shows
        // holdandaccept with HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION.
        when (singleOrMultipleIncomingCallState) {
            CallScreenState.INCOMING_SINGLE_CALL -> {
                profileResourceIdLeft = R.drawable.btn_decline
                profileResourceIdRight = R.drawable.btn_accept

                // SHOW SINGLE ACCEPT DECLINE
                resultIntentForTouchEvent.action = "ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION"
                // Request codes 1 and 2 recur in every branch. Each branch sets its own action,
                // and FLAG_UPDATE_CURRENT is set, so rebuilding in the same state updates the
                // existing PendingIntents' extras instead of adding new ones.
                acceptPendingIntent = PendingIntent.getActivity(
                    context,
                    1,
                    resultIntentForTouchEvent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                rejectIntent.action = "REJECT_INCOMING_CALL_ACTION_FROM_NOTIFICATION"
                // getBroadcast matches the receiver-class intent picked for the single-call state.
                rejectPendingIntent = PendingIntent.getBroadcast(
                    context,
                    2,
                    rejectIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            CallScreenState.INCOMING_DOUBLE_CALL -> {
                // SHOW UPPER AND LOWER BUTTON
                profileResourceIdLeft = R.drawable.acceptandreject_2x
                profileResourceIdRight = R.drawable.holdandaccept_2x

                resultIntentForTouchEvent.action = "HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION"
                acceptPendingIntent = PendingIntent.getActivity(
                    context,
                    1,
                    resultIntentForTouchEvent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                rejectIntent.action = "END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION"
                // getActivity is needed because in this state rejectIntent targets
                // NewCallScreenActivity.
                rejectPendingIntent = PendingIntent.getActivity(
                    context,
                    2,
                    rejectIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            }
            CallScreenState.INCOMING_MULTIPLE_CALL -> {
                // SHOW UPPER AND LOWER BUTTON
                profileResourceIdLeft = R.drawable.acceptandreject_2x
                profileResourceIdRight = R.drawable.endholdandaccept_2x

                resultIntentForTouchEvent.action = "END_HOLD_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION"
                acceptPendingIntent = PendingIntent.getActivity(
                    context,
                    1,
                    resultIntentForTouchEvent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The double and multiple states share this reject action. Only the accept action
                // and the right-hand image differ between them.
                rejectIntent.action = "END_ACCEPT_INCOMING_CALL_ACTION_FROM_NOTIFICATION"
                rejectPendingIntent = PendingIntent.getActivity(
                    context,
                    2,
                    rejectIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> {
            }
        }
        // When IS_DND_SELECTED is on, the general CHANNEL_ID replaces the incoming-call channel.
        // On API 26+ the alert then follows that channel's importance and sound settings.
        val channelId: String =
            if (SharedPreferenceData.getBooleanPreference("IS_DND_SELECTED", false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) CHANNEL_ID else ""
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) INCOMING_CALL_CHANNEL_ID else ""
            }
        // For a call, the subtitle reads as an incoming call. Otherwise it repeats the service
        // title.
        val textToShowProfile = if (isCall) context.getString(R.string.incoming_call) else title

        // Every setter is applied to both layouts because they are separate RemoteViews. Updating
        // only one leaves the other showing the layout defaults.
        remoteViews.setTextViewText(R.id.text_name, Utility.formatPhoneNumber(callName))
        remoteExpandedView.setTextViewText(R.id.text_name, Utility.formatPhoneNumber(callName))
        remoteViews.setTextViewText(R.id.text_call_type, textToShowProfile)
        remoteExpandedView.setTextViewText(R.id.text_call_type, textToShowProfile)

        remoteViews.setImageViewResource(R.id.image_second, profileResourceIdLeft)
        remoteExpandedView.setImageViewResource(R.id.image_second, profileResourceIdLeft)
        remoteViews.setImageViewResource(R.id.image_first, profileResourceIdRight)
        remoteExpandedView.setImageViewResource(R.id.image_first, profileResourceIdRight)

        // In every state, image_second on the left is the reject side and image_first on the right
        // is the accept side.
        remoteViews.setOnClickPendingIntent(R.id.image_second, rejectPendingIntent)
        remoteExpandedView.setOnClickPendingIntent(R.id.image_second, rejectPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.image_first, acceptPendingIntent)
        remoteExpandedView.setOnClickPendingIntent(R.id.image_first, acceptPendingIntent)


        // PRIORITY_MAX controls heads-up display on devices below API 26, which have no channels,
        // and CATEGORY_CALL marks the notice as a call. The two default flags are separate bits,
        // so adding them gives the same result as OR-ing them.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.call)
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteExpandedView)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setDefaults(Notification.DEFAULT_VIBRATE + Notification.DEFAULT_SOUND)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setGroup(INCOMING_CALL_GROUP)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .setOngoing(true)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        // With highPriority set to true, the system may launch resultPendingIntent directly, for
        // example on a locked screen, instead of only showing a heads-up alert.
        builder.setFullScreenIntent(resultPendingIntent, true)

        // Both Glide targets share this single built snapshot. Each target sets the bitmap on its
        // own RemoteViews and posts the snapshot under SERVICE_FOREGROUND_NOTIFICATION_ID when its
        // load finishes.
        val snapshot = builder.build()
        val target: NotificationTarget = NotificationTarget(
            context.applicationContext, R.id.img_profile,
            remoteViews, snapshot,
            SERVICE_FOREGROUND_NOTIFICATION_ID
        )
        // The expanded view has its own img_profile, so it gets the same picture.
        val expandedTarget: NotificationTarget = NotificationTarget(
            context.applicationContext, R.id.img_profile,
            remoteExpandedView, snapshot,
            SERVICE_FOREGROUND_NOTIFICATION_ID
        )
        // An empty URL from createIncomingNotification starts no load, and both layouts keep their
        // default image.
        if (imgUrl.isNotBlank()) {
            Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(target)
            Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(expandedTarget)
        }

        // The method returns a fresh build, separate from the snapshot that the Glide targets
        // post.
        return builder.build()
    }

    /**
     * Silent status notice on CHANNEL_ID with no tap action. It does not create the channel, so on
     * API 26+ CHANNEL_ID must already exist for the notice to show.
     */
    fun createSipRegistrationNotification(context: Context): Notification {
        Timber.tag(TAG).d("SipRegistration -> Notification")

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon_phonecom)
            .setContentTitle(context.getString(R.string.PHONE_SERVICE_TITLE))
            .setContentText(context.getString(R.string.app_name))
            .setSilent(true)
            .setAutoCancel(true)

        return builder.build()
    }

    /**
     * Creates its own channel first on API 26+, then builds a silent, ongoing Refresh Connection
     * notice on that channel. setChannelId repeats the channel already given to the builder.
     * Posting the notice is left to the caller.
     */
    fun createSipRefreshRegistrationNotification(context: Context): Notification {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, CHANNEL_ID_REFRESH_REGISTRATION, CHANNEL_NAME_REFRESH_REGISTRATION)
        }

        Timber.tag(TAG).d("SipRegistration -> createSipRefreshRegistrationNotification")

        val builder = NotificationCompat.Builder(context, CHANNEL_ID_REFRESH_REGISTRATION)
            .setSmallIcon(R.drawable.app_icon_phonecom)
            .setContentTitle(context.getString(R.string.PHONE_SERVICE_TITLE))
            .setContentText("Refresh Connection...")
            .setSilent(true)
            .setAutoCancel(true)
            .setOngoing(true)
            .setChannelId(CHANNEL_ID_REFRESH_REGISTRATION)

        return builder.build()
    }

    /**
     * Follows the same pattern as the refresh notice, with its own channel and Reconnect Call
     * text.
     */
    fun createReconnectCallNotification(context: Context): Notification {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, CHANNEL_ID_RECONNECT_CALL, CHANNEL_NAME_RECONNECT_CALL)
        }
        Timber.tag(TAG).d("createReconnectCallNotification")
        val builder = NotificationCompat.Builder(context, CHANNEL_ID_RECONNECT_CALL)
            .setSmallIcon(R.drawable.app_icon_phonecom)
            .setContentTitle(context.getString(R.string.PHONE_SERVICE_TITLE))
            .setContentText("Reconnect Call...")
            .setSilent(true)
            .setAutoCancel(true)
            .setOngoing(true)
            .setChannelId(CHANNEL_ID_RECONNECT_CALL)

        return builder.build()
    }


    /**
     * Builds the missed-call notification and also posts it itself under id
     * Constants.MISSED_NOTIFICATION_ID. A tap opens the recents tab, and the action button starts
     * a callback.
     */
    fun createMissCallNotification(context: Context, missedCall: IncomingCall): Notification {

        val name = missedCall.callerName
        val number = missedCall.callerNumber

        val resultIntent = Intent(context, ContactsActivity::class.java)
        resultIntent.putExtra("startup_tab", R.id.nav_recent)
        resultIntent.putExtra("intenthandled", true)

        // Its target is ContactsActivity, so this PendingIntent stays apart from the call-screen
        // intents that also use request code 0.
        val finalContentIntent: PendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val callBackIntent = Intent(context, NewCallScreenActivity::class.java)
        callBackIntent.action = "callback_action"
        callBackIntent.putExtra("destination_number", number)
        callBackIntent.putExtra("notificationid", Constants.MISSED_NOTIFICATION_ID)
        callBackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 2 also appears on the incoming-call reject intent for the call screen. The
        // callback_action action keeps the two PendingIntents separate.
        val checkInBackIntentPendingIntent: PendingIntent = PendingIntent.getActivity(context, 2, callBackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        // "Missed call" serves as both the channel id and the channel name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, "Missed call", "Missed call")
        }
        // The text shows the formatted caller name. The number is used only by the callback
        // action.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "Missed call")
            .setSmallIcon(R.drawable.missedcall)
            .setContentTitle("Missed Call")
            .setContentText("You missed a call from ${Utility.formatPhoneNumber(name)}")
            .addAction(R.drawable.phone_white, "CallBack", checkInBackIntentPendingIntent)
            .setAutoCancel(true)
        builder.setContentIntent(finalContentIntent)

        // If the service lookup gives null, the notification is still built and returned but not
        // posted. Because the id is fixed, each new missed call replaces the previous notice.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val notification = builder.build()
        manager?.notify(Constants.MISSED_NOTIFICATION_ID, notification)
        return notification;
    }

    /**
     * Looks up the account stored under SIP_ACCOUNT_ID among the active SIP accounts and counts
     * the calls on its active stack. A missing account or an empty stack gives
     * INCOMING_SINGLE_CALL, one call gives INCOMING_DOUBLE_CALL, and two or more give
     * INCOMING_MULTIPLE_CALL. For example, a stack of 2 selects the multiple layout for the new
     * call.
     */
    fun getSingleOrMultipleIncomingCallState(): CallScreenState {
        val account = SipService.getActiveSipAccounts()[SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID")]
        val activeStack = account?.activeCallStack
        return when {
            activeStack.isNullOrEmpty() -> CallScreenState.INCOMING_SINGLE_CALL
            activeStack.size == 1 -> CallScreenState.INCOMING_DOUBLE_CALL
            else -> CallScreenState.INCOMING_MULTIPLE_CALL
        }
    }

    /**
     * Same silent notice as the registration one, also on CHANNEL_ID and without creating it,
     * logged under a different message.
     */
    fun createUnregisterVoipNotification(context: Context): Notification {
        Timber.tag(TAG).d("Sip Un-Registration -> Notification")
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon_phonecom)
            .setContentTitle(context.getString(R.string.PHONE_SERVICE_TITLE))
            .setContentText(context.getString(R.string.app_name))
            .setSilent(true)
            .setAutoCancel(true)
        return builder.build()
    }


}
