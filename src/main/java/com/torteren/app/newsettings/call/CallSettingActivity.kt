/*
 * Shows the call settings screen, bound through data binding to CallSettingViewModel, and routes
 * option taps to the matching detail activity. onCreate inflates the binding, hands it the view
 * model and this activity as option handler, sets up the toolbar and observers, then stores tags
 * and calls getAutoReplyStatus. onResume asks the view model to refresh transfer, caller id, phone
 * number, call type and auto-reply values and copies them into the text views. When the view
 * model's notify stream reports Dismiss, onResume is re-run so every field is redrawn.
 */
package com.torteren.app.newsettings.call

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.Toast

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.torteren.app.Extra.Utility
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.UI.Call.SwitchCallActivity
import com.torteren.app.UI.Settings.CallTypeActivity
import com.torteren.app.UI.activities.CallerIdActivity
import com.torteren.app.databinding.ActivityCallSettingBinding
import com.torteren.app.newsettings.call.transfer.TransferActivity
import com.torteren.app.newsettings.common.autoreply.AutoReplyActivity
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface
import com.torteren.app.newsettings.common.interfaces.SwitchAction

class CallSettingActivity : PermissionsSupportActivity(), SwitchAction,OptionSelectionInterface  {

    /**
     * Null until onCreate sets it; every use goes through ?., so calls made before that point do
     * nothing.
     */
    private var activityCallSettingBinding: ActivityCallSettingBinding? = null
    private val callSettingViewModel by viewModels<CallSettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding variables are assigned before executePendingBindings runs, so the first
        // binding pass already sees the view model and the option handler.
        activityCallSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_call_setting)
        activityCallSettingBinding?.callSettingViewModel = callSettingViewModel
        activityCallSettingBinding?.optionSelectionInterface = this

        setSupportActionBar()
        activityCallSettingBinding?.executePendingBindings()

        setListeners()
        callSettingViewModel.setTtile()


        // The tag strings and type are stored on the view model before getAutoReplyStatus(false)
        // is called.
        val tag =resources.getStringArray(R.array.call_tags)
        val mylist: List<String> =  tag.toList()
        callSettingViewModel.tagsArrayList = mylist
        callSettingViewModel.type = 2

        callSettingViewModel.getAutoReplyStatus(false)

    }



    /**
     * Installs the binding's toolbar as the action bar, with the back_icon drawable and no title;
     * taps on its home button reach onOptionsItemSelected.
     */
    fun setSupportActionBar(
    ) {
        setSupportActionBar(activityCallSettingBinding?.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)

    }

    override fun onResume() {
        super.onResume()

        // The view model setters run first so the reads below pick up refreshed values;
        // callTransfer is read as a LiveData value, the others through get().
        callSettingViewModel.setCallTransfer()
        callSettingViewModel.setCallerId()
        callSettingViewModel.setPhoneNumber()
        callSettingViewModel.setCallType()
        callSettingViewModel.setCallAutoReply()

        activityCallSettingBinding?.textAskValue?.setText(callSettingViewModel.callTransfer.value)
        // Both phone numbers pass through Utility.formatInternationalPhoneNumber before display.
        activityCallSettingBinding?.textCallerNumber?.setText(Utility.formatInternationalPhoneNumber(callSettingViewModel.callerId.get()))
        activityCallSettingBinding?.inputPhoneValue?.setText(Utility.formatInternationalPhoneNumber(callSettingViewModel.myAndroidNumber.get()))
        activityCallSettingBinding?.textCallOption?.setText(callSettingViewModel.callType.get())
        activityCallSettingBinding?.textAuto?.setText(callSettingViewModel.callAutoReply.get())
    }

    private fun setListeners() {

        val responseLiveData = callSettingViewModel.responseLiveData
        responseLiveData.observe(this) {
            // Only messages starting with Exception are shown, as the text between the first colon
            // and any second one; for example "Exception: Timeout" toasts " Timeout".
            if (it.startsWith("Exception")) {
                Toast.makeText(this, it.split(":")[1], Toast.LENGTH_SHORT).show()
            }
        }

        val notify = callSettingViewModel.notify
        notify.observe(this) {

            // Loading switches the loader flag on, Dismiss calls onResume directly to refresh all
            // displayed values, and any other value is ignored.
            if (it == "Loading")
            {
                callSettingViewModel.loader.set(true)
            }
            else if (it == "Dismiss")
            {
                onResume()
            }
        }


    }

    override fun onSwitch(buttonView: CompoundButton?, isChecked: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onClickOption(type: String) {

        // type is compared with localized string resources, so it must equal the label text; a
        // type matching none of them opens nothing.
        if (type == resources.getString(R.string.auto_reply))
        {
            // Auto-reply is the only option launched with FLAG_ACTIVITY_NEW_TASK.
            startActivityForClass(AutoReplyActivity::class.java,true)
        }
        else  if (type == resources.getString(R.string.call_mode))
        {
            startActivityForClass(CallTypeActivity::class.java,false)
        }
        else  if (type == resources.getString(R.string.caller_id))
        {
            startActivityForClass(CallerIdActivity::class.java,false)
        }
        else if (type == resources.getString(R.string.phone))
        {
            startActivityForClass(SwitchCallActivity::class.java,false)
        }
        else  if (type == resources.getString(R.string.call_transfer))
        {
            startActivityForClass(TransferActivity::class.java,false)
        }

    }


    private fun startActivityForClass(
        className: Class<*>,
        flagNew: Boolean
    ) {
        val intent = Intent(this, className)
        if (flagNew) {
            // Assigning flags replaces any flags the intent already had rather than adding to
            // them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Every launched screen receives Title set to Call and opens with pull_in_from_right while
        // this screen plays the hold animation.
        intent.putExtra("Title", "Call")
        startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                this,
                R.anim.pull_in_from_right,
                R.anim.hold
            ).toBundle()
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home finishes the activity, yet the event is still passed to super and its result
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

}
