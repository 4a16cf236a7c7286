/*
 * Runs the voicemail settings screen, whose layout is bound both to this activity and to a
 * VoicemailViewModel. Taps in the layout come back through onClickOption, which opens either the
 * ringtone picker or a web page for voicemail setup. The tone label is reloaded from preferences
 * on create and on every resume. A background task reads the stored user info and sets the view
 * model's isNxtUser flag, which stays false until that task finishes.
 */
package com.torteren.app.newsettings.voicemail

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.torteren.app.Network.ServerCommunication
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.UI.activities.WebViewActivity
import com.torteren.app.databinding.ActivityVoicemailSettingsBinding
import com.torteren.app.mms.database.MMSDatabase
import com.torteren.app.mms.utils.AsyncTaskCoroutine
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface
import com.torteren.app.newsettings.common.ringtone.ChooseRingtoneActivity
import com.torteren.app.utils.Utils

class VoiceMailSettingsActivity: PermissionsSupportActivity(), OptionSelectionInterface
{
    var activityVoicemailSettingsBinding: ActivityVoicemailSettingsBinding?=null
    private val voicemailViewModel: VoicemailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        activityVoicemailSettingsBinding = DataBindingUtil.setContentView(this,R.layout.activity_voicemail_settings)
        // The layout's click handlers call onClickOption through this reference, and its views
        // read state from the view model assigned next.
        activityVoicemailSettingsBinding!!.optionSelectionInterface=this
        activityVoicemailSettingsBinding!!.voicemailViewModel=voicemailViewModel

        voicemailViewModel.setTone("Voicemail")
        setSupportActionBar()
        checkNxtUser()
    }

    override fun onResume()
    {
        super.onResume()
        // This reload runs on every return to the screen, so a tone picked in the ringtone picker
        // shows up without recreating the activity.
        voicemailViewModel.setTone("Voicemail")
    }

    fun setSupportActionBar()
    {
        setSupportActionBar(activityVoicemailSettingsBinding?.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
        activityVoicemailSettingsBinding?.toolbarTitle?.setText(resources.getString(R.string.voicemail_inbox))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        val id = item.itemId
        // The Up arrow closes this screen, and the call still falls through to super.
        if (id == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    // With flag true, the intent carries "Title" and the new-task flag. With flag false, it
    // carries "screen_title" and the voicemail setup URL for WebViewActivity. Either way the new
    // screen slides in from the right while this one holds.
    private fun startActivityForClass(cls: Class<*>, title: String, flag: Boolean)
    {
        val context: Context = this
        val intent = Intent(context, cls)
        if (flag) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Title", title)
        } else {
            intent.putExtra("screen_title", title)
            intent.putExtra("loading_url", ServerCommunication.getVoiceMailSetupUrl())
        }
        startActivity(intent,
            ActivityOptions.makeCustomAnimation(context, R.anim.pull_in_from_right,
                R.anim.hold).toBundle()
        )
    }

    override fun onClickOption(type: String)
    {
        // The type is compared against resource text, so any other value does nothing. "Voicemail"
        // is the same word setTone uses to build its preference key.
        if (type == resources.getString(R.string.notification_tone_vm))
            startActivityForClass(ChooseRingtoneActivity::class.java, "Voicemail", true)
        else if (type == resources.getString(R.string.voicemail_setup))
            startActivityForClass(WebViewActivity::class.java, type, false)
    }

    private fun checkNxtUser()
    {
        object : AsyncTaskCoroutine<Void?, Void?>()
        {
            override fun doInBackground(vararg params: Void?): Void?
            {
                try
                {
                    val userInfo= MMSDatabase.getInstance(this@VoiceMailSettingsActivity).userInfoDao().getUserInfo()
                    // A missing row passes null to isValidString. An exception is only printed,
                    // which leaves the flag false.
                    voicemailViewModel.isNxtUser.set(Utils.isValidString(userInfo?.userId))
                } catch (e: Exception)
                {
                    e.printStackTrace()
                }
                return null
            }
        }.execute()
    }
}
