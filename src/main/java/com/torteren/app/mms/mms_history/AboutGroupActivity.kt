/*
 * Shows the participants of a group conversation, passed in the "list_to" extra, as a header line
 * followed by one row per participant. onCreate gives the adapter a list that it then keeps adding
 * to. The count header goes in first. Participant rows are built on an IO thread and appended on
 * the main thread, and only then is the adapter notified. Each row gets its display name and photo
 * through the contacts provider, and libphonenumber decides whether a number gets a name lookup.
 * The disposable is disposed in onDestroy, so the pending load does not touch views afterwards.
 */
package com.torteren.app.mms.mms_history

import android.os.Bundle
import android.view.MenuItem

import com.torteren.app.Providers.ContactsProvider
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.mms.adapter.AboutGroupAdapter
import com.torteren.app.mms.mms_history.models.ParticipantRow
import com.torteren.app.mms.models.To

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_about_group.*

class AboutGroupActivity : PermissionsSupportActivity() {
    private val compositeDisposable = CompositeDisposable()
    private var phoneUtil: PhoneNumberUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_group)
        phoneUtil = PhoneNumberUtil.createInstance(this@AboutGroupActivity)

        setToolbar()
        val participantsList = if (intent.extras != null)
            intent.extras?.get("list_to")
        else
            null
        // Anything other than an ArrayList under "list_to" gives null, which later yields a count
        // of 0 and no participant rows.
        val arrayList: ArrayList<To>? = if (participantsList is ArrayList<*>)
            participantsList as ArrayList<To>
        else
            null

        // The adapter holds this very list, so items added to it later appear once the adapter is
        // notified.
        var itemList: MutableList<Any> = arrayListOf()

        with(rvParticipates) {
            adapter = AboutGroupAdapter(this@AboutGroupActivity, itemList)
        }

        // Added before the background load so the header sits at index 0, ahead of every
        // participant row. Three participants give "3 " followed by the participants string.
        itemList.add("${arrayList?.size ?: 0} ${getString(R.string.participants)}")

        compositeDisposable.add(
            Single.fromCallable {
                // Rows collect in a separate list here so the adapter's list is changed only on
                // the main thread.
                val rows: MutableList<Any> = arrayListOf()
                getListOfParticipants(arrayList, rows)
                return@fromCallable rows
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { rows ->
                    itemList.addAll(rows)
                    rvParticipates.adapter?.notifyDataSetChanged()
                })
    }

    private fun getListOfParticipants(
        participantsList: ArrayList<To>?,
        itemList: MutableList<Any>
    ) {
        participantsList?.forEach { to ->
            val phoneUtil = phoneUtil ?: return@forEach
            val normalNumber = try {
                // Numbers without a country code are read as US numbers. Input that cannot be
                // parsed yields null, which skips the contact-name lookup.
                phoneUtil.parse(to.number, "US")
            } catch (e: NumberParseException) {
                null
            }
            val isValid = normalNumber != null && phoneUtil.isPossibleNumber(normalNumber)
            var contactName: String? = null
            if (to.number!!.isNotEmpty() && isValid) {
                contactName = ContactsProvider.fetchContactNameFromdb(
                    this@AboutGroupActivity,
                    to.number,
                    normalNumber!!.nationalNumber.toString()
                )
            }

            // Falls back to the raw number when no contact name was found.
            val name = if (contactName.isNullOrEmpty()) to.number else contactName
            val contact_id: String?
            val contactProfilePhotoUrl = ContactsProvider.getInstance().getContactDataUsingNumber(
                this@AboutGroupActivity,
                to.number
            )!!
            contact_id = contactProfilePhotoUrl.contact_id
            val dbContact = ContactsProvider.getInstance().fetchContactProfile(
                this@AboutGroupActivity,
                contact_id!!.toLong()
            )
            itemList.add(
                ParticipantRow(
                    dbContact.imageUrl,
                    name,
                    contact_id,
                    to.number,
                    contactName
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar_view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar_view.setTitleTextColor(resources.getColor(R.color.colorToolbarTitle))
        toolbar_view.setSubtitleTextColor(resources.getColor(R.color.colorToolbarTitle))
        toolbar_view.collapseIcon = resources.getDrawable(R.drawable.search_view_back_arrow)
        toolbar_view.setContentInsetStartWithNavigation(0)
        supportActionBar?.title = getString(R.string.participants)
    }
}
