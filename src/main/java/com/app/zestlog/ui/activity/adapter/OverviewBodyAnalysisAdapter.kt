/*
 * Renders one row per BodyPartSelection with the body part name, its current condition and its
 * priority. Each value is assigned as it is received, with no conversion or formatting.
 */
package com.app.zestlog.ui.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.BodyPartSelection

/**
 * itemList is read only when binding and counting, and the adapter holds no other state except the
 * context captured at creation.
 */
class OverviewBodyAnalysisAdapter(val itemList: List<BodyPartSelection>) :
    RecyclerView.Adapter<OverviewBodyAnalysisAdapter.ViewHolder>() {

    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_overview_body_analysis, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]
        val item = holder.itemView
        // Each field falls back to an empty string when it is null, so a recycled row never keeps
        // text from the item it showed before.
        item.findViewById<TextView>(R.id.bodyPartName).text = data.body_part ?: ""
        item.findViewById<TextView>(R.id.currentCondition).text = data.condition ?: ""
        item.findViewById<TextView>(R.id.priorityLevel).text = data.priority ?: ""
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
