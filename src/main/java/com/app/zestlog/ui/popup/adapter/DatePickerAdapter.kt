/*
 * Shows date parts in a RecyclerView. For type "day" or "year", each string is shown through
 * Tools().autoPersian; for any other type, the string is read as a month number and replaced by a
 * month-name string resource. The row at index selected is tinted themeLight and every other row
 * is black.
 */
package com.app.zestlog.ui.popup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.service.Tools

class DatePickerAdapter(
    private val itemList: ArrayList<String>,
    var selected: Int,
    private val type: String
) :
    RecyclerView.Adapter<DatePickerAdapter.ViewHolder>() {
    // the Java-style accessor callers use
    @JvmName("selectedValue") fun setSelected(value: Int) { selected = value }
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any row is bound.
     */
    private lateinit var context: Context
    val result = MutableLiveData<String>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_date_picker, parent, false)
        ).apply { context = parent.context }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In the month branch, a non-numeric item makes toInt throw a NumberFormatException, and
        // any number outside 1 to 11 falls to month12. For example, "7" shows month7, while "0"
        // and "13" both show month12.
        holder.text.text = if (type == "day" || type == "year") Tools().autoPersian(context, itemList[position]) else {
            when (itemList[position].toInt()) {
                1 -> context.getString(R.string.month1)
                2 -> context.getString(R.string.month2)
                3 -> context.getString(R.string.month3)
                4 -> context.getString(R.string.month4)
                5 -> context.getString(R.string.month5)
                6 -> context.getString(R.string.month6)
                7 -> context.getString(R.string.month7)
                8 -> context.getString(R.string.month8)
                9 -> context.getString(R.string.month9)
                10 -> context.getString(R.string.month10)
                11 -> context.getString(R.string.month11)
                else -> context.getString(R.string.month12)
            }
        }
        // Setting selected does not redraw any rows; the old and new rows keep their colors until
        // the caller notifies the adapter.
        if (position == selected)
            holder.text.setTextColor(getColor(context, R.color.themeLight))
        else
            holder.text.setTextColor(getColor(context, R.color.black))

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.itemCalendar_text)
    }
}
