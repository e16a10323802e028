/*
 * Shows a list of strings in a RecyclerView, each passed through Tools().autoPersian before
 * display. The row at index selected is tinted themeLight and every other row is black. Binding
 * the selected row also copies its displayed text into selectedName, so that value matches the
 * highlighted row only after that row has been bound.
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

class CalendarAdapter(
    private val itemList: ArrayList<String>,
    var selected: Int,
    var selectedName: String
) :
    RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {
    // the Java-style accessor callers use
    @JvmName("selectedNameValue") fun getSelectedName() = selectedName
    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder relies on it being set.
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
        holder.text.text = Tools().autoPersian(context, itemList[position])
        // Changing selected does not redraw any rows; the caller must notify the adapter so the
        // old and new rows are bound again.
        if (position == selected) {
            holder.text.setTextColor(getColor(context, R.color.themeLight))
            // For example, with selected = 2, selectedName becomes the converted text of
            // itemList[2] once that row is bound.
            selectedName = holder.text.text.toString()
        } else
            holder.text.setTextColor(getColor(context, R.color.black))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.itemCalendar_text)
    }
}
