/*
 * Starts Bugfender and Rollbar and sends each handled exception to Rollbar, New Relic, Bugfender
 * and Logcat. initMonitoring must run before any reportCaughtException call, because
 * Rollbar.instance() returns the client created by Rollbar.init. New Relic is not started in this
 * object.
 */
package com.torteren.app

import android.app.Application
import android.content.Context
import android.util.Log
import com.bugfender.sdk.Bugfender
import com.newrelic.agent.android.NewRelic
import com.rollbar.android.Rollbar

object ErrorLogger {
    private const val TOKEN_ROLLBAR = "YOUR_ROLLBAR_TOKEN"
    const val TOKEN_NEW_RELIC = "YOUR_NEW_RELIC_TOKEN"
    private const val TOKEN_BUGFENDER = "YOUR_BUGFENDER_KEY"
    const val TAG = "ErrorLogger"
    fun initMonitoring(application: Application) {
        initBugfender(application)
        initRollbar(application)
    }

    /**
     * Reports to Rollbar at warning level and sends Bugfender the exception's toString rather than
     * its stack trace.
     */
    fun reportCaughtException(e: Exception){
        //rollbar
        val rollbar = Rollbar.instance()
        rollbar.warning(e)
        //newrelic
        NewRelic.recordHandledException(e)
        Bugfender.sendIssue(e.message + "- handled Exception: ",e.toString())
        Log.w(TAG,Log.getStackTraceString(e))
    }

    /**
     * Reports to Rollbar at info level with the action attached. Bugfender and Logcat both get the
     * action and the full stack trace.
     */
    fun reportCaughtException(e: Exception,action:String){
        //rollbar
        val rollbar = Rollbar.instance()
        rollbar.info(e, action)
        //newrelic
        NewRelic.recordHandledException(e)
        Bugfender.sendIssue(e.message + "- handled Exception for ACTION: "+action,Log.getStackTraceString(e))
        Log.w(TAG,"ACTION: "+action+"\n\n"+Log.getStackTraceString(e))

    }

    private fun initRollbar(context: Context) {
        getRollbar(context)
    }

    private fun getRollbar(context: Context): Rollbar {
        // The returned client is not kept, since later calls fetch it with Rollbar.instance().
        val rollbar = Rollbar.init(context, TOKEN_ROLLBAR, "Prod")
        return rollbar
    }



    private fun initBugfender(application: Application) {
        Bugfender.init(application, TOKEN_BUGFENDER, false)
        // The flag is fixed at true, so UI event logging is always turned on.
        enableBugfenderUIEvent(application, true)
    }

    private fun enableBugfenderUIEvent(application: Application, enableUIEvent: Boolean) {
        if (enableUIEvent) {
            Bugfender.enableUIEventLogging(application)
        }
    }
}
