/*
 * Runs SIP background jobs under WorkManager, choosing a branch from the "ACTION" string in the
 * input data. Each branch first promotes the work to foreground with its own notification, then
 * acts on the active SIP account held by SipService. A registration refresh turns registration on.
 * A call reconnect registers the worker's thread with the account's service and then asks that
 * service to reconnect. An unknown action, a missing account or service, or an exception during
 * registration makes the job return failure.
 */
package com.torteren.app.sip

import android.app.Notification
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.torteren.app.ErrorLogger

class SipCoroutineWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // An absent ACTION makes getString return null, so it falls to the else branch and fails
        // without doing any work.
        return when (inputData.getString("ACTION")) {
            "refreshRegistration" ->
                handleRefreshRegistration(inputData)
            "reconnectCall" ->
                reconnectCall(inputData)
            else -> Result.failure()
        }
    }

    private suspend fun handleRefreshRegistration(data: Data): Result {
        // Promotes the job to foreground before any work, reusing notification id
        // NOTIFICATION_ID_REFRESH_REGISTRATION so it matches getForegroundInfo.
        setForeground(createForegroundInfo(NotificationCreator.NOTIFICATION_ID_REFRESH_REGISTRATION, NotificationCreator.createSipRefreshRegistrationNotification(applicationContext)))
        data.getInt("regExpTimeout", 0)
        if (SipService.getActiveSipAccount() != null) {
            // An exception from setRegistration is reported through ErrorLogger and turned into
            // failure instead of escaping to WorkManager.
            try {
                SipService.getActiveSipAccount().setRegistration(true)
                return Result.success()

            } catch (e: Exception) {
                ErrorLogger.reportCaughtException(e)
                return Result.failure()
            }
        } else
            return Result.failure()
    }

    private fun createForegroundInfo(notificationId: Int, notification: Notification) =
        ForegroundInfo(notificationId, notification)

    /**
     * This always returns the registration notification, even for reconnect jobs.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo(NotificationCreator.NOTIFICATION_ID_REFRESH_REGISTRATION, NotificationCreator.createSipRefreshRegistrationNotification(applicationContext))
    }

    private fun reconnectCall(data: Data): Result {
        // Non-suspending variant because this function is not suspend; id
        // NOTIFICATION_ID_RECONNECT_CALL keeps it apart from the registration notification.
        setForegroundAsync(createForegroundInfo(NotificationCreator.NOTIFICATION_ID_RECONNECT_CALL, NotificationCreator.createReconnectCallNotification(applicationContext)))
        // A null account or service makes the run block return failure; otherwise the job succeeds
        // once handleReconnectCall returns.
        SipService.getActiveSipAccount()?.getService()?.let {
            // The thread is registered under the simple class name, "SipCoroutineWorker".
            it.registerThreadForWorker(javaClass.simpleName)
            it.handleReconnectCall()
        } ?: run {
            return Result.failure()
        }
        return Result.success()
    }
}
