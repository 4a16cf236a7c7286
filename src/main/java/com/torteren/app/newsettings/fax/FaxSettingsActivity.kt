/*
 * Shows the fax settings screen by binding its layout to a FaxViewModel and to itself as the
 * option click handler. Each onResume has the view model reload the caller id and tone. Between
 * onStart and onStop it listens on the app-wide event bus and reloads the caller id when a
 * ScreenUpdate event arrives. Tapping an option matches its label against string resources and
 * opens the caller id screen or the ringtone chooser, passing "Fax" as the title.
 */
package com.torteren.app.newsettings.fax

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.flurry.android.FlurryAgent
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.UI.activities.CallerIdActivity
import com.torteren.app.databinding.ActivityFaxSettingBinding
import com.torteren.app.events.Events
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface
import com.torteren.app.newsettings.common.ringtone.ChooseRingtoneActivity
import com.torteren.app.utils.BusProvider

import io.reactivex.disposables.Disposable

class FaxSettingsActivity : PermissionsSupportActivity(), OptionSelectionInterface {

    var activityFaxSettingBinding: ActivityFaxSettingBinding? = null
    private val TAG = "FaxSettingsActivity"
    private val faxViewModel: FaxViewModel by viewModels()
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set here before anything else uses it, and the later non-null assertions
        // in this method depend on that.
        activityFaxSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_fax_setting)
        activityFaxSettingBinding!!.optionSelectionInterface = this
        activityFaxSettingBinding!!.faxViewModel = faxViewModel
        setSupportActionBar()
    }


    fun setSupportActionBar() {
        setSupportActionBar(activityFaxSettingBinding?.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
        activityFaxSettingBinding?.toolbarTitle?.text = resources.getString(R.string.fax)
    }


    override fun onStart() {
        super.onStart()
        // The subscription made here is disposed in onStop, so bus events reach this screen only
        // while it is started, and each onStart makes a fresh one.
        disposable = BusProvider.getInstance().toObserverable().doOnError { obj: Throwable -> obj.printStackTrace() }
                .subscribe { o ->
                    if (o is Events.ScreenUpdate) {
                        updateFaxSettings()
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        FlurryAgent.logEvent(TAG)
        // Reloading on every resume picks up changes made in the caller id or ringtone screens
        // opened from here.
        faxViewModel.setFaxId()
        // The view model appends "Tone", so this reads the preference key "FaxTone".
        faxViewModel.setTone("Fax")
    }

    override fun onStop() {
        super.onStop()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    private fun updateFaxSettings() {
        updateFaxEmailId()
        faxViewModel.setFaxId()
    }

    private fun updateFaxEmailId() {
    }

     fun getCurrentFaxCallerId():String{
        // The fax-specific caller id is used first, and the general outbound caller id only when
        // the fax value is an empty string.
        var currentFaxCallerId=SharedPreferenceData.getInSharedPreference("outbound_caller_id_fax")
        if(currentFaxCallerId.isEmpty()){
            currentFaxCallerId=SharedPreferenceData.getInSharedPreference("outbound_caller_id")
        }
        return currentFaxCallerId
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the screen, but the event still goes on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startActivityForClass(cls: Class<*>, setFlag: Boolean) {
        val intent = Intent(this, cls)
        // Of the two launches in onClickOption, only the ringtone chooser passes true here.
        if (setFlag) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.putExtra("Title", "Fax")
        this.startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.pull_in_from_right, R.anim.hold).toBundle())
    }

    override fun onClickOption(type: String) {
        // Matching is by the localized resource text, so the type passed in must equal that string
        // exactly, and any other label is ignored.
        if (type == resources.getString(R.string.caller_id)) {
            startActivityForClass(CallerIdActivity::class.java, false)
        } else if (type == resources.getString(R.string.notification_tone_vm)) {
            startActivityForClass(ChooseRingtoneActivity::class.java, true)
        }
    }
}
