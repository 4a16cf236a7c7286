/*
 * Edits one auto-reply setting, for messages or for calls, as picked by the "Title" intent extra,
 * and passes the server work to AutoReplyViewModel. onCreate binds the layout to the view model
 * and to this activity as switch and option handler, sets the view model's tags, hint and type,
 * and starts observing before it asks for the current status. Results come back as plain strings:
 * outcomes on responseLiveData and loader state on notify. The loader flag, held in the view
 * model, blocks back navigation while a request runs.
 */
package com.torteren.app.newsettings.common.autoreply

import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.databinding.ActivityAutoReplyBinding
import com.torteren.app.newsettings.common.DialogLoader
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface
import com.torteren.app.newsettings.common.interfaces.SwitchAction
import com.torteren.app.utils.Utils

class AutoReplyActivity : PermissionsSupportActivity(),
    SwitchAction,
    OptionSelectionInterface
{

    private var activityAutoReplyBinding: ActivityAutoReplyBinding?=null
    private val autoReplyViewModel by viewModels<AutoReplyViewModel>()
    private var dialog: DialogLoader?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAutoReplyBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_auto_reply)
        activityAutoReplyBinding?.autoReplyViewModel = autoReplyViewModel
        activityAutoReplyBinding?.switchAction = this
        activityAutoReplyBinding?.optionSelectionInterface = this
        dialog= DialogLoader(this)
        // type is 1 for "Message", 2 for "Call", and 0 for any other or missing extra; in that
        // last case the title stays the message text and tagsArrayList is left unset.
        val type: Int
        var title=resources.getString(R.string.message_auto_reply)
        if(intent.getStringExtra("Title")=="Message"){
            type=1
            val messageTags= resources.getStringArray(R.array.message_tags)
            autoReplyViewModel.tagsArrayList= messageTags.toList()
        }
        else if(intent.getStringExtra("Title")=="Call"){
            type=2
            title=resources.getString(R.string.call_auto_reply)
            val callTags= resources.getStringArray(R.array.call_tags)
            autoReplyViewModel.tagsArrayList= callTags.toList()
        }
        else{
            type=0
        }
        autoReplyViewModel.setHint(title)
        autoReplyViewModel.type=type
        setSupportActionBar()
        setListeners()
        autoReplyViewModel.getAutoReplyStatus(false)

    }


    fun setSupportActionBar() {
        setSupportActionBar(activityAutoReplyBinding?.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
        val textView=activityAutoReplyBinding?.toolbarTitle
        textView?.text = intent.getStringExtra("Title")
    }

    private fun setListeners(){
        autoReplyViewModel.responseLiveData.observe(this){response->
            if(response.startsWith("Exception")){
                // Error strings carry their text after a colon, so "Exception:Timeout" shows
                // "Timeout"; only the part between the first and second colon is shown.
                Toast.makeText(this,response.split(":")[1],Toast.LENGTH_SHORT).show()
            }
            else {
                // Any other response string is ignored here.
                when (response) {
                    "Success Auto Reply" -> {
                        showAlert("Added successfully")
                    }
                    "DeleteAutoReply" -> {
                        showAlert("Deleted successfully")
                    }
                    "No internet" -> {
                        // Set before the alert so that, when its dismissal unchecks the switch,
                        // onSwitch skips the delete call.
                        autoReplyViewModel.noInternet=true
                        showAlert(resources.getString(R.string.no_internet_connection))
                    }
                }
            }
        }
        autoReplyViewModel.notify.observe(this){
            if(it=="Loading"){
              // loader mirrors the dialog state and is what onBackPressed and onDestroy read.
              autoReplyViewModel.loader.set(true)
              dialog?.startLoadingDialog()

            } else if(it=="Dismiss"){
                autoReplyViewModel.loader.set(false)
                dialog?.dismissDialog()
            }
        }
    }

       override fun onSwitch(buttonView: CompoundButton?, isChecked: Boolean) {
             if(isChecked){
                 // The first checked event only clears isFirstApi and sends no request; each later
                 // one closes the keyboard over messageText and starts the view model's request.
                 if(!autoReplyViewModel.isFirstApi) {
                     Utils.closeKeyboard(activityAutoReplyBinding?.messageText)
                     autoReplyViewModel.getAutoRespondersApiCalls()
                 } else{
                     autoReplyViewModel.isFirstApi=false
                 }
             }else{
                 // Switch turned off after a failed request: nothing to delete on the server
                 if(!autoReplyViewModel.noInternet) {
                     autoReplyViewModel.deleteAutoResponder()
                 }
                 // Reset here so that the next time the switch is turned off, the delete call is
                 // made again.
                 autoReplyViewModel.noInternet=false
             }
       }

       override fun onOptionsItemSelected(item: MenuItem): Boolean {
            if(item.itemId== android.R.id.home){
                // Goes through the overridden onBackPressed, so the toolbar arrow is blocked while
                // loading just like the back key.
                onBackPressed()
            }
            return super.onOptionsItemSelected(item)
       }

    private fun showAlert(message: String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle("Auto Reply")
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        // Only the no-internet alert unchecks the switch on dismissal, which re-enters onSwitch
        // with isChecked false while noInternet is still true.
        alertDialog.setOnDismissListener {
            if(message==resources.getString(R.string.no_internet_connection)){
                val autoSwitch=activityAutoReplyBinding?.autoSwitch
                autoSwitch?.isChecked=false
            }

        }
    }

    override fun onBackPressed() {
        // loader is true between the "Loading" and "Dismiss" notifications, so a back press during
        // a request shows a message with no buttons instead of leaving.
        if(autoReplyViewModel.loader.get()){
            showAlertBack("Please wait for the process to finish.")
        } else {
            super.onBackPressed()
        }
    }

    private fun showAlertBack(message: String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setMessage(message)
        val alertDialog = builder.create()
        alertDialog.show()

    }

    override fun onClickOption(type: String) {
           // "switch" is the only option type handled; every other type does nothing.
           if(type=="switch"){
               Toast.makeText(this,"Please enter auto reply message.",Toast.LENGTH_SHORT).show()
           }
    }



    override fun onDestroy() {
        // Closes the loading dialog only if a request was still running when the activity is
        // destroyed.
        if(autoReplyViewModel.loader.get()){
            dialog?.dismissDialog()
        }
        super.onDestroy()
        autoReplyViewModel.responseLiveData.removeObservers(this)
    }


}
