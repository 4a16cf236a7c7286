/*
 * Activity that shows a list of bundled ringtone names, lets the user pick one and plays a preview
 * of it. onCreate binds the view model, a RingToneListAdapter and this activity to the layout,
 * reads the title from the intent and asks the view model to load the current ringtone. A pick
 * arrives through onSelectRingtone, which stores the position, asks the view model to apply it and
 * plays the sound. The view model's LiveData drives a loading dialog, error toasts and the redraw
 * of the old and new selected rows.
 */
package com.torteren.app.newsettings.common.ringtone

import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.UI.activities.PhoneApplication
import com.torteren.app.databinding.ActivityRingtoneSelectionBinding
import com.torteren.app.newsettings.common.DialogLoader
import com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener
import com.torteren.app.utils.NotificationHelper
import com.torteren.app.utils.Utils
import java.util.Locale

class ChooseRingtoneActivity : PermissionsSupportActivity(), SelectionListener {

    /**
     * Holds the title, ringtone names, selected position and the LiveData streams observed in
     * setListeners; viewModels scopes it to this activity.
     */
    private val chooseRingtoneViewModel by viewModels<ChooseRingtoneViewModel>()
    private var binding: ActivityRingtoneSelectionBinding? = null
    private var dialog: DialogLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ringtone_selection)
        binding?.chooseRingtoneViewModel = chooseRingtoneViewModel
        // The adapter takes the selected position as it is at this moment, so later selection
        // changes have to reach it through notifyAdapter.
        binding?.ringToneListAdapter =
            RingToneListAdapter(this, chooseRingtoneViewModel.selectedPosition.get())
        // Exposes this activity to the layout as its SelectionListener.
        binding?.ringtoneSelection = this
        dialog = DialogLoader(this)

        setSupportActionBar(binding)
        setListeners()
        setTitle()
        // The observers are registered before the load is requested.
        getRingTone()
    }

    fun setTitle() {
        // The same "Title" extra serves as the view model's type and as the shown title; it is
        // null when the caller does not supply it.
        chooseRingtoneViewModel.type = intent.getStringExtra("Title")
        chooseRingtoneViewModel.title.set(intent.getStringExtra("Title"))
        val listRingtones = chooseRingtoneViewModel.listRingtones
        // playSound indexes this same list by selection position, so the order of the
        // custom_ringtones array must match the order of the rows.
        listRingtones.set(resources?.getStringArray(R.array.custom_ringtones)?.toList())
    }

    fun setSupportActionBar(activityRingtoneSelectionBinding: ActivityRingtoneSelectionBinding?) {
        setSupportActionBar(activityRingtoneSelectionBinding?.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
    }

    fun getRingTone() {
        chooseRingtoneViewModel.getRingtone()
    }

    fun setListeners() {
        chooseRingtoneViewModel.responseLiveData.observe(this){ response ->
            if (response.startsWith("Exception")){
                // Shows only the text between the first and second colon, e.g. "Exception:No
                // access" shows "No access".
                Toast.makeText(this, response.split(":")[1], Toast.LENGTH_SHORT).show()
            } else if (response == "Loading") {
                // Skips starting the dialog when one is already loading, so a repeated "Loading"
                // does not start it again.
                if (dialog?.isLoading() == false) {
                    dialog?.startLoadingDialog()
                }
            } else if (response == "Dismiss") {
                dialog?.dismissDialog()
            }
        }

        chooseRingtoneViewModel.notifyAdapter.observe(this) { type ->
            if (type.contains("setRingtone")) {
                // The old selection has to be read before it is overwritten so both rows are
                // redrawn, e.g. moving from 2 to 5 refreshes rows 2 and 5.
                val oldPosition = binding?.ringToneListAdapter?.selected!!
                binding?.ringToneListAdapter?.selected = chooseRingtoneViewModel.selectedPosition.get()

                binding?.ringToneListAdapter?.notifyItemChanged(oldPosition)
                binding?.ringToneListAdapter?.notifyItemChanged(chooseRingtoneViewModel.selectedPosition.get())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow closes the screen, and the call still falls through to the superclass.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSelectRingtone(position: Int) {
        // The position is stored in the view model before asking it to apply the ringtone, and the
        // choice is then previewed at once.
        chooseRingtoneViewModel.selectedPosition.set(position)
        chooseRingtoneViewModel.setRingTone(position)
        playSound(position)
    }

    private fun playSound(position: Int) {
        var ringtoneUri: Uri? = null
        // Position 0 and names failing Utils.isValidString both fall back to the system default
        // notification sound.
        if (position != 0) {
            if (Utils.isValidString(chooseRingtoneViewModel.listRingtones.get()?.get(position))) {
                // Map the ringtone's display name to the bundled raw sound resource
                val name = chooseRingtoneViewModel.listRingtones.get()?.get(position)?.replace("-", " ")?.lowercase(Locale.getDefault())
                // Branches are tried in order and the first contains match wins, e.g. "Hold-On"
                // becomes "hold on"; with no match, ringtoneUri stays null and is passed on as
                // null.
                when {
                    name?.contains("call ended tone") == true -> {
                        ringtoneUri =
                            Uri.parse("android.resource://" + PhoneApplication.getInstance().applicationContext.packageName + "/" + R.raw.call_ended_tone)
                    }
                    name?.contains("definite") == true->{
                        ringtoneUri =
                            Uri.parse("android.resource://" + PhoneApplication.getInstance().applicationContext.packageName + "/" + R.raw.definite)
                    }
                    name?.contains("good things happen") == true->{
                        ringtoneUri =
                            Uri.parse("android.resource://" + PhoneApplication.getInstance().applicationContext.packageName + "/" + R.raw.good_things_happen)
                    }
                    name?.contains("hold on") == true->{
                        ringtoneUri =
                            Uri.parse("android.resource://" + PhoneApplication.getInstance().applicationContext.packageName + "/" + R.raw.hold_on)
                    }
                    name?.contains("message tone") == true->{
                        ringtoneUri =
                            Uri.parse("android.resource://" + PhoneApplication.getInstance().applicationContext.packageName + "/" + R.raw.message_tone)
                    }
                    name?.contains("new notification") == true->{
                        ringtoneUri =
                            Uri.parse("android.resource://" + PhoneApplication.getInstance().applicationContext.packageName + "/" + R.raw.new_notification)
                    }
                }
            } else {
                ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
        } else {
            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        NotificationHelper.playNotificationSound(ringtoneUri)
    }
}
