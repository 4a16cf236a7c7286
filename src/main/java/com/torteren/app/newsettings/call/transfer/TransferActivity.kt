/*
 * Lets the user pick how calls are transferred and whether that choice is remembered. The choice
 * is stored under ATTENDED_OR_BLIND in shared preferences and mirrored into TransferViewModel for
 * the bound layout. The layout calls back through onClickOption and onSwitch, because onCreate
 * registers the activity as both handlers. Turning the switch off clears the stored choice, which
 * the call settings screen then shows as "Ask always".
 */
package com.torteren.app.newsettings.call.transfer

import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.databinding.ActivityCallTransferBinding
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface
import com.torteren.app.newsettings.common.interfaces.SwitchAction

class TransferActivity : PermissionsSupportActivity(), OptionSelectionInterface, SwitchAction {
    private var activityCallTransferBinding: ActivityCallTransferBinding? = null
    private val transferViewModel: TransferViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCallTransferBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_call_transfer)
        // The handlers and view model are set before executePendingBindings, so the first layout
        // pass already shows the stored state.
        activityCallTransferBinding?.optionSelectionInterface = this
        activityCallTransferBinding?.switchAction = this
        activityCallTransferBinding?.transferViewModel = transferViewModel
        activityCallTransferBinding?.executePendingBindings()
        setSupportActionBar()
    }

    fun setSupportActionBar() {
        setSupportActionBar(activityCallTransferBinding?.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
    }

    override fun onClickOption(type: String) {
        // The preference is written before the field is updated, which keeps the stored value and
        // the bound view in step.
        SharedPreferenceData.putInSharedPreference("ATTENDED_OR_BLIND",type)
        transferViewModel.transferType.set(type)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen, then the default handling still runs.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSwitch(buttonView: CompoundButton?, isChecked: Boolean) {
        transferViewModel.isRemember.set(isChecked)
        // Unchecking erases both the shown and the stored type, while checking stores nothing
        // until an option is picked.
        if(!isChecked){
            transferViewModel.transferType.set("")
            SharedPreferenceData.putInSharedPreference("ATTENDED_OR_BLIND", null)
        }
    }
}
