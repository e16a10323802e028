/*
 * Shows a row of week labels, numbered from 1 by position, and tracks one selected week by its
 * index. Until a week is selected, binding the item whose text is "This Week" selects it and posts
 * its position on itemScroll. Binding the selected row highlights it and copies its week_of_year,
 * plan_id and year into Global, so those values follow the selection. Tapping a week not marked
 * with is_replace 1 selects it, posts it on result, rebinds every row and posts a scroll position.
 */
package com.app.zestlog.ui.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.WeeksData
import com.app.zestlog.service.Global
import com.app.zestlog.service.Tools

class WeeksAdapter(private val itemList: ArrayList<WeeksData>) : RecyclerView.Adapter<WeeksAdapter.ViewHolder>() {

    private lateinit var context: Context
    val result = MutableLiveData<WeeksData>()
    val itemScroll = MutableLiveData<Int>()
    /**
     * -1 means no week is selected yet; binding replaces it when it first meets a "This Week" row.
     */
    var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_week, parent, false)
        context = parent.context
        return ViewHolder(mView)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tool = Tools()
        holder.weekName.text = tool.autoPersian(context, context.getString(R.string.week) + " " + (position + 1))
        // For example, with "This Week" at index 3, selected becomes 3 the first time row 3 is
        // bound, and later binds skip this check.
        if (selected == -1 && itemList[position].text == "This Week") {
            selected = position
            itemScroll.value = position
        }
        if (selected == position) {
            val global = Global(context)
            holder.indicator.visibility = View.VISIBLE
            holder.weekName.setTextColor(ContextCompat.getColor(context, R.color.orange))
            global.weekOfYear = itemList[position].week_of_year.toString()
            global.planId = itemList[position].plan_id.toString()
            global.year = itemList[position].year.toString()
        } else {
            holder.indicator.visibility = View.GONE
            // Unselected weeks with is_replace 1 are shown in gray, and the click handler also
            // refuses to select them.
            if (itemList[position].is_replace == 1) {
                holder.weekName.setTextColor(ContextCompat.getColor(context, R.color.mediumGray))
            } else {
                holder.weekName.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }

        holder.weekName.setOnClickListener {
            // Taps on a holder that has no current adapter position are ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (itemList[holder.adapterPosition].is_replace != 1) {
                selected = holder.adapterPosition
                result.value = itemList[holder.adapterPosition]
                // A full rebind clears the old highlight and lets the new row's bind update
                // Global.
                notifyDataSetChanged()
                itemScroll.value = position
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val weekName: TextView
        val indicator: View

        init {
            weekName = itemView.findViewById(R.id.itemWeek_name)
            indicator = itemView.findViewById(R.id.itemWeek_indicator)
        }
    }
}
