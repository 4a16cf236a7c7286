/*
 * Help screen that shows a list of help options and acts on the row the user taps. In onCreate,
 * the view model and a HelpListAdapter are set on the binding, the toolbar is configured, and then
 * the list is built from a string array resource. Rows are dispatched by their title text: two
 * open a WebViewActivity with a title and URL, and one calls a phone number. The view model's list
 * is the shared source used both for display and for finding the tapped row.
 */
package com.torteren.app.help

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.UI.activities.WebViewActivity
import com.torteren.app.databinding.ActivityHelpBinding
import com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener

class HelpActivity : PermissionsSupportActivity(), SelectionListener {
    private var activityHelpBinding: ActivityHelpBinding? = null
    private val helpViewModel: HelpViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityHelpBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_help)
        binding.helpViewModel = helpViewModel
        binding.helpAdapter = HelpListAdapter(this)
        activityHelpBinding = binding
        // This passes the binding to the local overload, which sets its toolbar as the action bar
        // with a back arrow and no title.
        setSupportActionBar(binding)
        setHelpList()
    }

    fun setSupportActionBar(activityHelpBinding: ActivityHelpBinding?) {
        setSupportActionBar(activityHelpBinding?.toolBar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
    }

    private fun setHelpList() {
        // Only entries whose text exactly matches one of the three titles below get a row, and any
        // other entry in the array is dropped.
        val helpList: List<String> = resources!!.getStringArray(R.array.help_menu).toList()
        val title: ArrayList<HelpModel> = ArrayList<HelpModel>()

        for (help in helpList) {
            when (help) {
                "Support & Feedback" -> title.add(
                    HelpModel(
                        help, ContextCompat.getDrawable(
                            this, R.drawable.icon_chat_support
                        )
                    )
                )
                "FAQ's" -> title.add(HelpModel(help, ContextCompat.getDrawable(this, R.drawable.icon_setting_faq)))
                "Talk with support" -> title.add(
                    HelpModel(
                        help, ContextCompat.getDrawable(
                            this, R.drawable.icon_setting_support
                        )
                    )
                )
            }
        }
        // The list is stored in the view model, and onSelectRingtone looks up tapped rows from
        // that same list.
        helpViewModel.setList(title)


    }

    /**
     * The position indexes the view model's list, and the matching title picks the action; an
     * unknown title does nothing.
     */
    override fun onSelectRingtone(position: Int) {
        when (helpViewModel.helpList.get()?.get(position)?.title) {
            "FAQ's" -> {
                // The row title becomes the screen title extra, with an empty string if the lookup
                // returns null.
                startActivityForClass(
                    WebViewActivity::class.java,
                    helpViewModel.helpList.get()?.get(position)?.title ?: "",
                    "https://www.vendor.example/splash-pages/mobile-faq-android/?referrer=mobile_app"
                )
            }
            "Support & Feedback" -> {
                startActivityForClass(
                    WebViewActivity::class.java,
                    helpViewModel.helpList.get()?.get(position)?.title ?: "",
                    "https://www.vendor.example/support-request/?referrer=mobile_app"
                )
            }
            "Talk with support" -> {
                // Calling is delegated to the inherited callTheNumber.
                callTheNumber("5550100123")
            }
        }
    }

    /**
     * The target activity reads these two extras by the keys "screen_title" and "loading_url".
     */
    private fun startActivityForClass(cls: Class<*>, title: String, loading_url: String) {
        val context: Context = this
        val intent = Intent(context, cls)
        intent.putExtra("screen_title", title)
        intent.putExtra("loading_url", loading_url)
        // The new screen slides in from the right while the current one holds in place.
        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(context, R.anim.pull_in_from_right, R.anim.hold)
                .toBundle()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, and super is still called, so its result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
