/*
 * Supplies the rows of a spinner that lists extensions. getView builds the closed spinner's row,
 * and getDropDownView builds each row of the open list, making bold the row that matches the
 * extension and id last loaded from shared preferences. Both paths reuse views through a holder
 * stored in the view's tag. getExistingExtension must be called before the list is drawn, or no
 * row is bold.
 */
package com.torteren.app.Adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.R
import com.torteren.app.UI.oauthlogin.models.Extension

class NavigationDropDownAdapter(val context: Context,
                                var dataSource: List<Extension>
) : BaseAdapter() {

    private val inflater: LayoutInflater  = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Holds the saved extension number and its id. Both are null until getExistingExtension runs,
     * and while either is null every drop-down row is drawn in normal weight.
     */
    private var existingExtension: String? = null
    private var existingExtensionId: String? = null
    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return  dataSource[position]
    }

    /**
     * The position doubles as the id, so an id follows the row's place and not the extension if
     * dataSource is replaced or reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new view is inflated only when there is none to reuse. A reused view brings back the
     * holder stored in its tag, which saves a findViewById call per row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View?

        val holder: ItemHolder?
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.navigation_spinner_item, parent, false)

            holder = ItemHolder(rowView)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = convertView.tag as ItemHolder
        }
        // For extension 101 named Sales, the label reads "Ext 101 - Sales".
        holder.label.text = "Ext " + dataSource[position].extension + " - " + dataSource[position].extensionName
        return rowView!!
    }

    private class ItemHolder(row: View?) {
        /**
         * The cast throws if the row has no tv_title, so navigation_spinner_item must contain that
         * id.
         */
        val label: TextView = row?.findViewById<TextView>(R.id.tv_title) as TextView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View?

        val holder: DropDownItemHolder?
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.navigation_spinner_dropdown_item, parent, false)

            holder = DropDownItemHolder(rowView)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = convertView.tag as DropDownItemHolder
        }
        val extension = dataSource[position]
        // Highlight the currently selected extension in bold
        if (existingExtension != null && existingExtensionId != null) {
            // Both saved values are strings, so the model's fields are compared as text. A row is
            // bold only when both match, e.g. saved "101" and "5" against extension 101 with id 5.
            // Every branch sets the typeface because a reused view keeps whatever weight it had
            // before.
            if (existingExtension == extension.extension.toString() && existingExtensionId == extension.extensionId.toString())
                holder.label.setTypeface(null, Typeface.BOLD)
            else
                holder.label.setTypeface(null, Typeface.NORMAL)
        } else
            holder.label.setTypeface(null, Typeface.NORMAL)

        holder.label.text = "Ext " + dataSource[position].extension + " - " + dataSource[position].extensionName
        return rowView!!
    }

    private class DropDownItemHolder(row: View?) {
        val label: TextView = row?.findViewById<TextView>(R.id.tv_title) as TextView
    }

    /**
     * Reads the saved selection into the two fields. Call it, then redraw the list, whenever the
     * selection changes.
     */
    fun getExistingExtension(){
        existingExtension=SharedPreferenceData.getExistingExtension()
        existingExtensionId=SharedPreferenceData.getExistingExtensionId()
    }

}
