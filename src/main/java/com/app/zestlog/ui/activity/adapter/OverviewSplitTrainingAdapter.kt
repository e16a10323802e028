/*
 * Shows a fixed list of WeeklySplitTraining items in a RecyclerView, one
 * item_overview_split_training row per item. Binding reads the item at the row's position and
 * writes its day name and body part into two text views.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.zestlog.R
import com.app.zestlog.remote.model.WeeklySplitTraining

class OverviewSplitTrainingAdapter(val itemList: List<WeeklySplitTraining>) :
    RecyclerView.Adapter<OverviewSplitTrainingAdapter.ViewHolder>() {

    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_overview_split_training, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        // A null day_name or body_part becomes an empty string, so a recycled row is cleared
        // rather than keeping the text of an earlier item.
        holder.itemView.findViewById<TextView>(R.id.dayName).text = item.day_name ?: ""
        holder.itemView.findViewById<TextView>(R.id.dayValue).text = item.body_part ?: ""
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
