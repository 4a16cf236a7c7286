/*
 * Feeds a RecyclerView with a list of message conversations, where each Items entry stores a type
 * that picks one of three row layouts: a swipeable conversation row, a progress-bar footer, or an
 * empty sentinel row. The adapter keeps that list itself, and update, addItems, removeFooter and
 * addBlankItemBelowLastItem change it and notify the RecyclerView. Binding a conversation row
 * fills in the time, the unread badge, the last-message preview and the avatar. When the last
 * message has no contact name, a background task looks up the recipients' names and picture, then
 * writes them back into the item and the row. Row taps and delete taps are passed out through
 * CallBackMMSAdapter.
 */
package com.torteren.app.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.swipedeletelibrary.SwipeLayout
import com.example.swipedeletelibrary.adapters.RecyclerSwipeAdapter
import com.makeramen.roundedimageview.RoundedImageView
import com.torteren.app.ErrorLogger
import com.torteren.app.Extra.Constants
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.Profiles.ContactsProfile
import com.torteren.app.Providers.ContactsProvider
import com.torteren.app.R
import com.torteren.app.UI.Contacts.ContactsFragment
import com.torteren.app.UI.activities.PhoneApplication
import com.torteren.app.UI.widget.custom_components.CircularTextView
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity
import com.torteren.app.mms.models.Items
import com.torteren.app.mms.models.To
import com.torteren.app.mms.utils.AsyncTaskCoroutine
import com.torteren.app.utils.Utils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber

/**
 * The adapter's list holds conversation rows and, optionally, a trailing footer or blank sentinel,
 * each told apart only by its stored item type.
 */
class MMSAdapter(
    var items: ArrayList<Items>,
    var context: Context,
    val callBackMMSAdapter: CallBackMMSAdapter
) : RecyclerSwipeAdapter<RecyclerView.ViewHolder?>() {
    /**
     * These values must match what Items.getItemType() returns, because getItemViewType throws for
     * any other value, including null.
     */
    val REGULAR_ITEM = 0
    val FOOTER_ITEM = 1
    val BLANK_ITEM = 2
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(PhoneApplication.getInstance())


    /**
     * startMMSActivity receives a fully built Intent for a tapped row, and onPopUpClick receives
     * the item and its current position when the delete area of a swiped row is tapped.
     */
    interface CallBackMMSAdapter {
        fun startMMSActivity(intent: Intent)
        fun onPopUpClick(mms: Items, position: Int)
    }

    /**
     * The viewType comes from getItemViewType, so only the three known types reach here, and each
     * inflates its own layout without attaching it to the parent.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == REGULAR_ITEM) {
            val view = inflater.inflate(R.layout.mms_list_item, parent, false)
            viewHolder = MMSViewHolder(view)
        } else if (viewType == FOOTER_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_progressbar, parent, false)
            viewHolder = FooterViewHolder(view)
        } else if (viewType == BLANK_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.blank_item, parent, false)
            viewHolder = BlankViewHolder(view)
        } else {
            throw RuntimeException("The type has to be ONE or TWO")
        }
        return viewHolder
    }

     /**
      * The row type is read straight from the item and is never inferred; a null or unknown type
      * throws instead of falling back to a default.
      */
     override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item.getItemType() != null && item.getItemType() == REGULAR_ITEM) {
            return REGULAR_ITEM
        } else if (item.getItemType() != null && item.getItemType() == FOOTER_ITEM) {
            return FOOTER_ITEM
        } else if (item.getItemType() != null && item.getItemType() == BLANK_ITEM) {
            return BLANK_ITEM
        }
        else {
            throw Exception("Error, unknown view type")
        }
    }

    /**
     * Only conversation rows are bound, because footer and blank rows have fixed layouts. The
     * swipe library's item manager receives the row view and its position before the data is
     * filled in.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == REGULAR_ITEM) {
            val mmsViewHolder = holder as MMSViewHolder
            mItemManger.bind(holder.itemView, position)
            mmsViewHolder.bind(items[position], context)
        }
    }

    /**
     * After attachment, context becomes the RecyclerView's context, so later colour lookups,
     * drawables and click intents use it instead of the constructor argument.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    /**
     * Every position uses the same swipe_item id, which MMSViewHolder also looks up as its
     * SwipeLayout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_item
    }

    /**
     * The swipe base class requires this override, and nothing happens on a swipe here.
     */
    override fun swiped() {
    }

    /**
     * The given list becomes the adapter's backing list itself, not a copy, so later changes the
     * caller makes to it show up here after the next notify.
     */
    fun update(items: ArrayList<Items>) {
        this.items.clear()
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Loading is shown only by a footer item in the last slot; an empty list or a null type at the
     * end gives false.
     */
    fun isLoading(): Boolean {
        var isLoading = false
        if (items != null && items.size != 0 && items.last().getItemType() != null) {
            isLoading = items.last().getItemType() == FOOTER_ITEM

        }
        return isLoading
    }

    /**
     * Only a trailing footer is removed, and only that single position is notified, so rows above
     * it are not rebound.
     */
    fun removeFooter() {
        if (isLoading()) {
            val lastIndex = items.size - 1
            items.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
        }
    }


    /**
     * This adds a sentinel blank item to the end of the adapter array list.
     * Note: If a sentinel item is already attached to the array list, then do nothing
     */
    fun addBlankItemBelowLastItem() {
        // An empty list gets no sentinel. For a list of 20 conversations, the blank goes in at
        // index 20 and notifyItemInserted(20) is sent.
        if (items != null && items.size > 0) {
            if (items.last().getItemType() != BLANK_ITEM) {
                // The sentinel carries zeros, empty strings and nulls; only its BLANK_ITEM type
                // and the current extension id matter to this adapter.
                items.add(Items(0, "", 0, null, null, null,  0, 0, BLANK_ITEM, SharedPreferenceData.getExistingExtensionId()))
                notifyItemInserted(items.size - 1)

            }
        }
    }
    /**
     * This method appends the given list to the global list. It also performs the check for
     * sentinel object and removes it if exists
     *
     * @param items is the list to add to the global list
     */
    fun addItems(items: ArrayList<Items>) {
        // The sentinel check runs on the incoming list, not the adapter's own list. An incoming
        // batch of 10 that ends in a blank item appends 9 rows.
        if (items.size > 0) {
            if (items.last().getItemType() == BLANK_ITEM) {
                items.removeAt(items.size - 1)
                notifyItemRemoved(items.size - 1)
            }
        }
        this.items.addAll(items)
        // A full refresh covers both the appended rows and any shift caused by dropping the
        // incoming sentinel.
        notifyDataSetChanged()
    }

    /**
     * Nothing binds the footer; its progress bar only shows while the footer item sits in the
     * list.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById<View>(R.id.progressbar) as ProgressBar

    }

    inner class BlankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Views are looked up once per holder in init, and bind then overwrites their content each
     * time the holder is reused for another item.
     */
    inner class MMSViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mContactNameOrNumber: TextView? = null
        /**
         * Each holder has its own number parser, and bind passes it to the background contact
         * lookup.
         */
        private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(PhoneApplication.getInstance())
        private var mMessageBody: TextView? = null
        private var mImgUser: RoundedImageView? = null
        private var mShortName: CircularTextView? = null
        private var mDateTime: TextView? = null
        private var messageType: ImageView? = null
        private var mContactImage: RoundedImageView? = null
        private var unreadMessages: CircularTextView? = null
        var swipeLayout: SwipeLayout? = null
        private var delete: ConstraintLayout? = null

        init {
            mContactNameOrNumber = itemView.findViewById(R.id.tv_contact_name_or_number)
            mMessageBody = itemView.findViewById(R.id.tv_message_body)
            mImgUser = itemView.findViewById(R.id.img_user)
            mShortName = itemView.findViewById(R.id.contact_shortname)
            mDateTime = itemView.findViewById(R.id.tv_date_time)
            messageType = itemView.findViewById(R.id.last_message_type)
            swipeLayout = itemView.findViewById<View>(R.id.swipe_item) as SwipeLayout?
            delete = itemView.findViewById(R.id.layout_delete)
            mContactImage = itemView.findViewById(R.id.contact_image)
            unreadMessages = itemView.findViewById(R.id.text_unread)
        }

        @SuppressLint("SetTextI18n")
        fun bind(mms: Items, context: Context) {
            if (swipeLayout != null) {
                swipeLayout!!.setShowMode(SwipeLayout.ShowMode.LayDown)
            }
            // The tag records which item this row currently shows. The async lookup compares it by
            // identity before touching the views, so a recycled row is not given another
            // conversation's name.
            mContactImage?.tag = mms
            var position = 0
            // The placeholder colour index is the adapter position modulo the colour count. For
            // example, with 5 colours row 12 uses index 2, and a holder with no position uses 0.
            position = if (bindingAdapterPosition == RecyclerView.NO_POSITION) 0 else bindingAdapterPosition %
                    ContactsFragment.placeHolderColors.size

            // The badge shows only for a count above zero; a null or zero count hides it.
            if (mms.getUnread_messages() != null && mms.getUnread_messages()!! > 0) {
                unreadMessages?.visibility = View.VISIBLE
                unreadMessages?.text = mms.getUnread_messages().toString()
            } else {
                unreadMessages?.visibility = View.GONE
            }

            // Rows whose item has no last message get no time, name, preview, colour or tap
            // handler set here; only the delete listener below is still attached.
            if (mms.getLast_message() != null) {
                var timeInMillisecond: Long? = null
                if (mms.getLast_message() != null) {
                    // created_at is in seconds and is scaled to milliseconds for formatting. For
                    // example, 1,000 becomes 1,000,000.
                    timeInMillisecond = mms.getLast_message()!!.created_at * 1000
                }

                val mmsTimeStampDate = Utility.getMMSTimeStampDate(timeInMillisecond!!)
                mDateTime?.text = mmsTimeStampDate

                try {
                    // With no stored contact name, the row first shows a generic icon, a group
                    // icon for more than one recipient and a person icon otherwise. The background
                    // lookup then fills in the name and picture.
                    if (mms.getLast_message()?.contactName == null || mms.getLast_message()?.contactName!!.isBlank()) {
                        setViewVisibility(mImgUser, position)
                        if (mms.getLast_message()?.to!!.size > 1) {
                            mImgUser?.setImageResource(R.drawable.ic_group)
                        } else {
                            mImgUser?.setImageResource(R.drawable.ic_person)
                        }
                        setViewVisibility(mImgUser, position)

                        // adapterPosition can be -1 for a holder no longer in the adapter;
                        // setColoredContactImage maps that to colour index 0.
                        fetchContactListNameFromdb(
                            mms.getLast_message()?.to!!,
                            context,
                            phoneUtil,
                            mms, mContactImage!!, mContactNameOrNumber, mImgUser!!, mShortName!!, adapterPosition
                        )

                    } else {
                        // A stored name is shown at once. Group conversations keep the group icon,
                        // and single ones use the stored picture when present, or the person icon
                        // otherwise.
                        mContactNameOrNumber?.text = mms.getLast_message()?.contactName
                        setViewVisibility(mImgUser, position)
                        if (mms.getLast_message()?.to!!.size > 1) {
                            mImgUser?.setImageResource(R.drawable.ic_group)
                            setViewVisibility(mImgUser, position)
                        } else {

                            if (Utils.isValidString(mms.getLast_message()?.contactProfilePic)) {
                                setContactProfilePic(mms.getLast_message()?.contactProfilePic, mContactImage!!, mImgUser!!, mShortName!!, this.position)
                            } else {
                                mImgUser?.setImageResource(R.drawable.ic_person)
                            }
                            if (!Utils.isValidString(mms.getLast_message()?.contactProfilePic)) {
                                // When the stored name is a number such as "+123", dropping "+"
                                // leaves a leading digit, so the initials circle is hidden and the
                                // icon is shown. A name with "+" that starts with a letter only
                                // gets the colour tint.
                                if (mms.getLast_message()?.contactName?.contains("+")!!) {
                                    val phoneNumber = mms.getLast_message()?.contactName?.replace("+", "")
                                    val firstLetter = phoneNumber!![0]
                                    if (Character.isDigit(firstLetter)) {
                                        mShortName?.visibility = View.INVISIBLE
                                        mImgUser?.visibility = View.VISIBLE
                                        setViewVisibility(mImgUser, position)
                                    } else {
                                        setViewVisibility(
                                            mImgUser,
                                            position
                                        )
                                    }
                                }
                            }
                        }
                    }

                } catch (e: NumberParseException) {
                    ErrorLogger.reportCaughtException(e)
                }
                // The preview depends on the message type. "sms" shows the text with no icon,
                // "mms" shows a label and icon for the first attachment, and any other type leaves
                // the preview as it was.
                if (mms.getLast_message()?.type.equals("sms")) {
                    mMessageBody?.text = mms.getLast_message()?.text
                    messageType?.visibility = View.GONE
                } else if (mms.getLast_message()?.type.equals("mms")) {
                    messageType?.visibility = View.VISIBLE
                    var file_type: Drawable? = null
                    var fileText: String? = null
                    if (mms.getLast_message()?.media != null && mms.getLast_message()?.media!!.size > 0) {
                        // Only the first media entry decides the preview. Its MIME type is matched
                        // by substring, so "image/png" picks the image label and icon.
                        if (mms.getLast_message()?.media!![0].getType().contains("image")) {
                            fileText = context.getString(R.string.image_mms_type_space)
                            file_type =
                                ContextCompat.getDrawable(context, R.drawable.image_type_icon)
                        } else if (mms.getLast_message()?.media!![0].getType().contains("video")) {
                            fileText = context.getString(R.string.video_mms_type_space)
                            file_type = ContextCompat.getDrawable(context, R.drawable.ic_video)
                        } else if (mms.getLast_message()?.media!![0].getType().contains("audio")) {
                            fileText = context.getString(R.string.audio_mms_type_space)
                            file_type =
                                ContextCompat.getDrawable(context, R.drawable.ic_audio_mic)
                        } else {
                            // The loop does not stop at a match, but every match sets the same
                            // document icon and the same filename, so several matches give the
                            // same result. If nothing matches, the preview text is null and the
                            // icon is hidden.
                            for (str in Constants.mimeTypes) {
                                if (mms.getLast_message()?.media!![0].getType()
                                        .contains(str)
                                ) {
                                    file_type =
                                        ContextCompat.getDrawable(context, R.drawable.doc_type_icon)
                                    fileText = mms.getLast_message()?.media!![0].getFilename()
                                }
                            }
                        }
                    } else {
                        fileText = mms.getLast_message()?.text
                        messageType?.visibility = View.GONE
                    }
                    mMessageBody?.text = fileText
                    // The icon is only shown when a type was matched. Otherwise it is hidden.
                    if (file_type != null) {
                        messageType?.setImageDrawable(file_type)
                    } else {
                        messageType?.visibility = View.GONE
                    }

                }
                // Initials come from the name text shown at this moment, so a row waiting on the
                // background lookup shows initials of the placeholder text until it is rebound.
                mShortName?.text = Utility.getPlaceHolderText(mContactNameOrNumber?.text.toString())
                mShortName?.setCircleColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        ContactsFragment.placeHolderColors[position],
                        null
                    )
                )
                // The listener is replaced on every bind, so a tap always opens the item bound
                // last. call_mark_read is added only when there are unread messages, and the host
                // starts the activity through the callback.
                itemView.findViewById<ConstraintLayout>(R.id.main_layout).setOnClickListener {
                    val intent = Intent(context, MMSHistoryOrCreateActivity::class.java)
                    intent.putExtra("mms_item", mms as Parcelable)
                    if (mms.getUnread_messages() != null && mms.getUnread_messages()!! > 0) {
                        intent.putExtra("call_mark_read", true)
                    }
                    intent.putExtra("compose from", 0)
                    callBackMMSAdapter.startMMSActivity(intent)
                }
            }
            // adapterPosition is read when the tap happens, not at bind time, so it reflects any
            // moves made after binding.
            if (delete != null) {
                delete!!.setOnClickListener { callBackMMSAdapter.onPopUpClick(mms, adapterPosition) }
            }
        }
    }

    /**
     * The view is made visible and its background is tinted with the colour at this index. Callers
     * must pass an index already reduced into the colour list's range.
     */
    private fun setViewVisibility(view: RoundedImageView?, position: Int) {
        if (view != null) {
            view.visibility = View.VISIBLE
        }
        if (view != null) {
            view.background?.setColorFilter(
                ContextCompat.getColor(
                    context,
                    ContactsFragment.placeHolderColors[position]
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Runs on the main thread after the contact lookup. An empty name leaves the current text
     * alone. A non-empty URL is loaded into contactImage, a successful load hides the placeholder
     * icon, and a failed load or missing URL tints it instead.
     */
    fun setContactOrGroupName(
        nameOrGroupName: String,
        mms: Items,
        mContactNameOrNumber: TextView?,
        imageUrl: String,
        contactImage: RoundedImageView,
        noContactImage: RoundedImageView,
        shortName: CircularTextView,
        position: Int
    ) {
        if (nameOrGroupName.isNotEmpty()) {
            mms.getLast_message()?.contactName = nameOrGroupName
            if (mContactNameOrNumber != null) {
                mContactNameOrNumber.text = mms.getLast_message()?.contactName
            }
        }

        if (imageUrl.isNotEmpty()) {
            Picasso.get().load(imageUrl).into(contactImage, object : Callback {
                override fun onSuccess() {
                    noContactImage.visibility = View.INVISIBLE
                }

                override fun onError(e: java.lang.Exception?) {
                    setColoredContactImage(position, noContactImage)
                }
            })
        } else {
            setColoredContactImage(position, noContactImage)
        }


    }

    /**
     * Does the same as the picture half of setContactOrGroupName, for a picture URL already stored
     * on the item.
     */
    fun setContactProfilePic(
        imageUrl: String?,
        contactImage: RoundedImageView,
        noContactImage: RoundedImageView,
        shortName: CircularTextView,
        position: Int
    ) {
        if (Utils.isValidString(imageUrl)) {
            Picasso.get().load(imageUrl).into(contactImage, object : Callback {
                override fun onSuccess() {
                    noContactImage.visibility = View.INVISIBLE
                }

                override fun onError(e: java.lang.Exception?) {
                    setColoredContactImage(position, noContactImage)
                }
            })
        } else {
            setColoredContactImage(position, noContactImage)
        }
    }


    /**
     * A position of -1 falls back to colour index 0; any other position wraps around, so position
     * 9 with 4 colours uses index 1.
     */
    private fun setColoredContactImage(position: Int, noContactImage: RoundedImageView) {
        val pos = if (position != -1) {
            position % ContactsFragment.placeHolderColors.size
        } else {
            0
        }
        setViewVisibility(noContactImage, pos)
    }

    /**
     * Builds the display name for a conversation off the main thread and applies it back on the
     * main thread when done.
     */
    fun fetchContactListNameFromdb(
        list: List<To>,
        context: Context,
        phoneUtil: PhoneNumberUtil,
        mms: Items,
        contactImage: RoundedImageView,
        mContactNameOrNumber: TextView?,
        noContactImage: RoundedImageView,
        shortName: CircularTextView,
        position: Int
    ) {
        object : AsyncTaskCoroutine<List<To>, String>() {
            lateinit var contactProfile: ContactsProfile
            var nameOrGroupName = ""
            var imageUrl = ""
            /**
             * Each recipient adds one comma-separated part. If the number parses as a possible US
             * number and a contact is found, the contact's formatted name is used; otherwise the
             * formatted raw number is used. Recipients Ann (saved) and an unsaved number give
             * "Ann, " followed by the formatted number.
             */
            override fun doInBackground(vararg params: List<To>): String {

                params[0].forEachIndexed { index, const: To ->
                    var lookUpNameOrNumber = ""
                    var number = const.number
                    var contactNameOrNumber = Utility.formatPhoneNumber(const.number)
                    var isToastAdded = false
                    try {
                        val parsedPhoneNumber: PhoneNumber =
                            phoneUtil.parse(number, "US")
                        // A true value here means the number could not be parsed or is not
                        // possible, so the contact lookup is skipped for it.
                        isToastAdded = !phoneUtil.isPossibleNumber(parsedPhoneNumber)
                    } catch (e: Exception) {
                        ErrorLogger.reportCaughtException(e)
                        isToastAdded = true
                    }
                    if (!TextUtils.isEmpty(number) && !isToastAdded) {
                        try {
                            val contactProfile1 =
                                ContactsProvider.getInstance().getContactProfileUsingNumber(context, number)
                            contactProfile = contactProfile1
                            lookUpNameOrNumber = contactProfile.getEscapedName() ?: ""
                            // The looked-up name also goes through the phone formatter, which
                            // covers profiles whose escaped name is itself a number.
                            lookUpNameOrNumber =
                                Utility.formatPhoneNumber(lookUpNameOrNumber)
                            // A picture is taken only for a one-recipient conversation, so group
                            // rows keep the group icon. list and params[0] are the same list,
                            // because execute is called with list.
                            if (list.size == 1 && index == 0) {
                                imageUrl = contactProfile.imageUrl
                            }
                        } catch (e: Exception) {
                            ErrorLogger.reportCaughtException(e)
                        }

                        nameOrGroupName = if (lookUpNameOrNumber.isNotEmpty()) {
                            if (nameOrGroupName.isNotBlank())
                                nameOrGroupName + ", " + lookUpNameOrNumber
                            else
                                lookUpNameOrNumber
                        } else {
                            if (nameOrGroupName.isNotBlank())
                                nameOrGroupName + ", " + contactNameOrNumber
                            else
                                contactNameOrNumber
                        }


                    } else {
                        nameOrGroupName = if (nameOrGroupName.isNotBlank())
                            nameOrGroupName + ", " + contactNameOrNumber
                        else
                            contactNameOrNumber
                    }
                }
                // The return value is not used; the results travel in the task's nameOrGroupName
                // and imageUrl fields.
                return ""
            }

            /**
             * The name and picture are written into the item first, so the next bind takes the
             * stored-name path with no new lookup. The views are changed only if the row's tag is
             * still this item.
             */
            override fun onPostExecute(result: String) {

                if (Utils.isValidString(imageUrl))
                    // imageUrl is set only for a single recipient, from the same profile that
                    // contactProfile holds, so contactProfile is already assigned whenever this
                    // line runs.
                    mms.getLast_message()?.contactProfilePic = contactProfile.imageUrl
                mms.getLast_message()?.contactName = nameOrGroupName
                if (contactImage.tag === mms) {
                    setContactOrGroupName(nameOrGroupName, mms, mContactNameOrNumber, imageUrl, contactImage, noContactImage, shortName, position)
                }
            }
        }.execute(list)
    }


}
