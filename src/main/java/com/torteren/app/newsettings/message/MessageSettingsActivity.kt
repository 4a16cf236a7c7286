/*
 * Shows the message settings screen and connects its data-bound layout to MessageSettingViewModel,
 * with this activity handling the layout's callbacks. onCreate attaches the observers, then gives
 * the view model its tags and type 1 before asking for the auto-reply status. onStart and onResume
 * reload the caller id, tone and auto-reply text. Option taps open other screens, and the
 * auto-reply switch drives view model calls. String events from the view model produce toasts,
 * dialogs and a loader flag that holds back navigation.
 */
package com.torteren.app.newsettings.message

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.torteren.app.R
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.UI.activities.CallerIdActivity
import com.torteren.app.databinding.ActivityMessageSettingsBinding
import com.torteren.app.newsettings.common.autoreply.AutoReplyActivity
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface
import com.torteren.app.newsettings.common.interfaces.SwitchAction
import com.torteren.app.newsettings.common.ringtone.ChooseRingtoneActivity
import com.torteren.app.utils.Utils

class MessageSettingsActivity : PermissionsSupportActivity(), MessageSettingsActions,
    OptionSelectionInterface, SwitchAction {
    var activityMessageSettingsBinding: ActivityMessageSettingsBinding? = null

    /**
     * Obtained through viewModels(), so the same instance is kept across configuration changes of
     * this activity.
     */
    private val messageSettingViewModel: MessageSettingViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        val binding = DataBindingUtil.setContentView<ActivityMessageSettingsBinding>(
            this,
            R.layout.activity_message_settings
        )
        // The layout reaches the view model and all three callback interfaces only through these
        // binding variables, so each one must be set before the user can interact.
        binding.apply {
            messageSettingViewModel = this@MessageSettingsActivity.messageSettingViewModel
            messageSettingsActions = this@MessageSettingsActivity
            optionSelectionInterface = this@MessageSettingsActivity
            switchAction = this@MessageSettingsActivity
        }
        activityMessageSettingsBinding = binding
        setSupportActionBar()
        setListeners()
        val tags =resources.getStringArray(R.array.message_tags)
        messageSettingViewModel.tagsArrayList = tags.toList()
     messageSettingViewModel.type = 1
        // Called only after tagsArrayList and type are assigned, so the request starts with both
        // in place.
        messageSettingViewModel.getAutoReplyStatus(false)
    }
    fun setSupportActionBar(){setSupportActionBar(activityMessageSettingsBinding?.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
    }
    /**
     * Reloading here means a tone or reply chosen in ChooseRingtoneActivity or AutoReplyActivity
     * shows up on return.
     */
    override fun onResume() {
        super.onResume()
        messageSettingViewModel.setTone("Message")
        messageSettingViewModel.setMessageAutoReply()
    }

    override fun onStart() {
        super.onStart()
        messageSettingViewModel.callerId.set(Utility.formatInternationalPhoneNumber(Utils.getCurrentMessageCallerId()))
    }

    /**
     * Writes the same "SHOW_SMS_NOTIFICATION" key that the view model reads at init, then mirrors
     * the value so the bound switch stays in step.
     */
    override fun onChangeIncomingMessageNotification(buttonView: CompoundButton, isChecked: Boolean) {
        SharedPreferenceData.putInSharedPreference(
            "SHOW_SMS_NOTIFICATION",
            isChecked
        )
        messageSettingViewModel.isNotification.set(isChecked)
    }

    /**
     * Matches type against localized string resources, except the literal "switch", which only
     * prompts the user with a toast. An unmatched type does nothing.
     */
    override fun onClickOption(type: String) {
        if (type == resources.getString(R.string.notification_tone_vm)) {
            startActivityForClass(ChooseRingtoneActivity::class.java)
        } else if (type == resources.getString(R.string.auto_reply)) {
            startActivityForClass(AutoReplyActivity::class.java)
        }  else if (type == resources.getString(R.string.caller_id)) {
            startActivityForClass(CallerIdActivity::class.java)
        } else if (type == "switch") {
            Toast.makeText(this, "Please enter auto reply message.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun startActivityForClass(cls: Class<*>) {
        val intent = Intent(this, cls)
        // Every screen opened from here gets the NEW_TASK flag and the extra Title = "Message",
        // and slides in from the right over a held background.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Title", "Message")

        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(
                this,
                R.anim.pull_in_from_right,
                R.anim.hold
            ).toBundle()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar arrow goes through onBackPressed so the loader check applies. The method
            // then still returns super's result.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    fun setListeners(){
        messageSettingViewModel.responseLiveData.observe(this, {
            when {
                it.startsWith("Exception") -> {
                    // Shows the piece after the first colon: "Exception:Timeout" toasts "Timeout",
                    // and "Exception:a:b" toasts only "a".
                    val value = it.split(":")
                    Toast.makeText(this@MessageSettingsActivity,
                        value[1], Toast.LENGTH_SHORT).show()
                }
                it == "Success Auto Reply" -> {
                    showAlert("Added successfully")
                }
                it == "DeleteAutoReply" -> {
                    showAlert("Deleted successfully")
                }
                it=="No internet"->{
                    // Remembered so that the next switch-off in onSwitch skips deleteAutoResponder
                    // and then clears this flag.
                    messageSettingViewModel.noInternet = true
                    Toast.makeText(this@MessageSettingsActivity,
                        resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            }

        })
        messageSettingViewModel.notify.observe(this, {
            // "Loading" raises the loader, which makes back presses show a wait dialog. "Dismiss"
            // lowers it and rereads the stored auto-reply text.
            if (it == "Loading") {
                messageSettingViewModel.loader.set(true)
            } else if (it == "Dismiss") {
                messageSettingViewModel.loader.set(false)
                messageSettingViewModel.setMessageAutoReply()
            }

        })
    }

    private fun showAlert(message:String){
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        builder.setTitle("Auto Reply")
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        alertDialog.setOnDismissListener{
            if (message==resources.getString(R.string.no_internet_connection)){
                activityMessageSettingsBinding?.autoSwitch?.isChecked=false
            }
        }
    }

    override fun onBackPressed() {

        // While the loader is set, back shows a wait message instead of leaving the screen.
        if (messageSettingViewModel.loader.get()){
            showAlertBack("Please wait for the process to finish.")
        }else{
            super.onBackPressed()
        }

    }
    /**
     * No buttons are added, so this dialog closes only by being cancelled.
     */
    private fun showAlertBack(message:String){
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setMessage(message)
        val alertDialog = builder.create()
        alertDialog.show()
    }
    override fun onSwitch(buttonView: CompoundButton?, isChecked: Boolean) {
        // A switch-on with isFirstApi set only clears the flag. Later switch-ons close the
        // keyboard for messageDescText and start getAutoRespondersApiCalls. For example, after a
        // "No internet" event, switching off deletes nothing and resets noInternet, so the next
        // switch-off calls deleteAutoResponder.
        if (isChecked){
            if (!messageSettingViewModel.isFirstApi){
                Utils.closeKeyboard(activityMessageSettingsBinding?.messageDescText)
                messageSettingViewModel.getAutoRespondersApiCalls()
            }else{
                messageSettingViewModel.isFirstApi = false
            }

        }else{
            if (!messageSettingViewModel.noInternet){
                messageSettingViewModel.deleteAutoResponder()
            }
            messageSettingViewModel.noInternet = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the responseLiveData observers are removed here. The notify observers stay bound to
        // this lifecycle.
        messageSettingViewModel.responseLiveData.removeObservers(this)
    }

}
