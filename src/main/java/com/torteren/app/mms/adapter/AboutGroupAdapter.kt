/*
 * Shows a group's participants in a RecyclerView whose items list mixes String header rows and
 * ParticipantRow rows. getItemViewType picks the view type from each item's class,
 * onCreateViewHolder inflates the matching layout into one of the two inner holders, and
 * onBindViewHolder fills it from the item at the same position. A participant row shows a name or
 * number and a photo or coloured initials, and it opens ContactDetailsActivity on tap.
 */
package com.torteren.app.mms.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torteren.app.Extra.Utility
import com.torteren.app.R
import com.torteren.app.UI.Contacts.ContactDetailsActivity
import com.torteren.app.UI.Contacts.ContactsFragment
import com.torteren.app.UI.widget.custom_components.CircularTextView
import com.torteren.app.mms.enums.CallDetailEnum
import com.torteren.app.mms.mms_history.models.ParticipantRow
import com.torteren.app.utils.Utils
import com.squareup.picasso.Picasso

/**
 * items must hold only ParticipantRow and String values, because any other type is given the
 * header type and then fails the String cast in onBindViewHolder.
 */
class AboutGroupAdapter(
    var context: Context, var items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type values must differ, since onCreateViewHolder chooses the layout by
     * comparing against PARTICIPANT_VIEW_TYPE alone.
     */
    private var PARTICIPANT_VIEW_TYPE = 0
    private val PARTICIPANT_HEADER_VIEW_TYPE = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == PARTICIPANT_VIEW_TYPE) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.participant_row, parent, false);
            viewHolder = ParticipantViewHolder(view);
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.participants_header, parent, false);
            viewHolder = ParticipantHeaderViewHolder(view);
        }

        return viewHolder;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ParticipantViewHolder) {
            val item = items[position] as ParticipantRow
            // Shows contactName when Utils.isValidString accepts it and otherwise falls back to
            // contactNumber; both pass through Utility.formatPhoneNumber.
            if (Utils.isValidString(item.contactName)) {
                holder.mContactNameOrNumber.text = Utility.formatPhoneNumber(item.contactName)
            } else {
                holder.mContactNameOrNumber.text =
                    Utility.formatPhoneNumber(item.contactNumber)
            }

            // Any non-null imgURl, even an empty one, takes the Picasso branch; only null shows
            // initials.
            item.imgURl?.let {

                Picasso.get().load(it).into(holder.mImgUser)
                // Both branches set the visibility of both views because holders are recycled, and
                // a holder last bound to the other case would otherwise keep a stale photo or
                // initials.
                holder.mImgUser.visibility = View.VISIBLE
                holder.mShortName.visibility = View.GONE

            } ?: kotlin.run {
                // The colour index wraps by position, which counts header rows too; with five
                // placeholder colours, position 7 gets colour 2.
                val color: Int = position % ContactsFragment.placeHolderColors.size
                holder.mShortName.visibility = View.VISIBLE
                holder.mShortName.text = Utility.getPlaceHolderText(
                    item.contactOrignalName
                )
                holder.mShortName.setCircleColor(
                    ContextCompat.getColor(
                        context,
                        ContactsFragment.placeHolderColors[color]
                    )
                )
                holder.mImgUser.visibility = View.GONE


            }

            // Each bind sets a new listener that replaces the previous one, so a recycled holder
            // always opens the item it currently shows.
            holder.layoutParent.setOnClickListener {

                val bundle = Bundle().apply {
                    putBoolean("IS_FROM_RECENT_CALLS", false)
                    putLong("contact_id", item.contactId.toLong())
                    putString("contactname", item.contactName)
                    // Sends the enum's ordinal, so the receiving screen must map it back by
                    // ordinal, and reordering CallDetailEnum changes the value sent.
                    putInt("CONTACT_PROFILE", CallDetailEnum.PARTICIPANTS_SCREEN.ordinal)
                    putString("contactnumber", item.contactNumber)
                    putString("ORIGNAL_CONTACT_NAME", item.contactOrignalName)

                }
                val intent = Intent(context, ContactDetailsActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(
                    intent
                )
            }
        } else if (holder is ParticipantHeaderViewHolder) {
            // The header String is shown verbatim, and this adapter does no counting of its own.
            val item = items[position] as String
            holder.numberParticipants.text = item
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ParticipantRow) {
            PARTICIPANT_VIEW_TYPE
        } else {
            PARTICIPANT_HEADER_VIEW_TYPE
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ParticipantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mContactNameOrNumber = itemView.findViewById<TextView>(R.id.tv_contact_name_or_number)
        var mImgUser = itemView.findViewById<ImageView>(R.id.img_user)
        var mShortName = itemView.findViewById<CircularTextView>(R.id.contact_shortname)
        var layoutParent = itemView.findViewById<RelativeLayout>(R.id.layoutParent)


    }

    inner class ParticipantHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var numberParticipants = itemView.findViewById<TextView>(R.id.number_participants)

    }
}
