/*
 * Shows the app version and a RecyclerView built from the fixed options list, with one row for
 * each settings screen. Each row's click opens its Option's activity with a slide-in animation,
 * and the toolbar's home button closes this screen. The list never changes after creation, so its
 * adapter needs no notify calls.
 */
package com.torteren.app.UI.Settings

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.databinding.ActivityNewSettingsBinding
import com.torteren.app.databinding.CellOptionsBinding
import com.torteren.app.newsettings.call.CallSettingActivity
import com.torteren.app.newsettings.contact.ContactSettingActivity
import com.torteren.app.newsettings.fax.FaxSettingsActivity
import com.torteren.app.newsettings.message.MessageSettingsActivity
import com.torteren.app.newsettings.voicemail.VoiceMailSettingsActivity

/**
 * Settings home opened from the drawer: one row per settings screen, each started with the
 * "Title" extra its sub-screens read ("Call", "Message", "Fax", "Voicemail").
 */
class NewSettingsActivity : PermissionsSupportActivity() {

    /**
     * name and icon are resource ids for the row's text and image, title is the value put in the
     * "Title" extra, and screen is the activity class that is started.
     */
    private class Option(val name: Int, val icon: Int, val title: String, val screen: Class<*>)

    /**
     * The order of entries is the order of the rows. Adding a screen takes only a new entry here.
     */
    private val options = listOf(
        Option(R.string.call_settings, R.drawable.call, "Call", CallSettingActivity::class.java),
        Option(R.string.message_settings, R.drawable.icon_message_sent, "Message", MessageSettingsActivity::class.java),
        Option(R.string.fax_settings, R.drawable.fax_icon, "Fax", FaxSettingsActivity::class.java),
        Option(R.string.voicemail_settings, R.drawable.voicemail_icon, "Voicemail", VoiceMailSettingsActivity::class.java),
        Option(R.string.contact_settings, R.drawable.ic_person, "Contacts", ContactSettingActivity::class.java)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNewSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = resources.getString(R.string.settings)

        /**
         * versionName fills the version_text format string, so the line reads with the installed
         * version.
         */
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        binding.tvVersionText.text = resources.getString(R.string.version_text, versionName)

        binding.rvOptions.layoutManager = LinearLayoutManager(this)
        /**
         * An anonymous adapter over options; its item count is always options.size because the
         * list is fixed.
         */
        binding.rvOptions.adapter = object : RecyclerView.Adapter<OptionHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                OptionHolder(CellOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun getItemCount() = options.size

            override fun onBindViewHolder(holder: OptionHolder, position: Int) {
                val option = options[position]
                holder.binding.txtName.setText(option.name)
                holder.binding.icon.setImageResource(option.icon)
                // The listener captures the Option bound in this call, so a recycled holder gets
                // the listener for its new row.
                holder.binding.root.setOnClickListener { openOption(option) }
            }
        }
    }

    private fun openOption(option: Option) {
        val intent = Intent(this, option.screen)
        intent.putExtra("Title", option.title)
        // pull_in_from_right animates the incoming screen, while hold keeps this screen in place
        // under it.
        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(this, R.anim.pull_in_from_right, R.anim.hold).toBundle()
        )
    }

    /**
     * The up arrow enabled in onCreate ends up here and simply finishes, returning to whatever
     * screen opened settings.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private class OptionHolder(val binding: CellOptionsBinding) : RecyclerView.ViewHolder(binding.root)
}
