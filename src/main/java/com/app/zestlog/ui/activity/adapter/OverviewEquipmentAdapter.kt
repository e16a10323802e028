/*
 * Renders one row per OverviewItem that shows only its name, passed through Tools().autoPersian
 * with the item view's context before display.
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
import com.app.zestlog.remote.model.OverviewItem
import com.app.zestlog.service.Tools

class OverviewEquipmentAdapter(val itemList: List<OverviewItem>) :
    RecyclerView.Adapter<OverviewEquipmentAdapter.ViewHolder>() {

    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_overview_equipment, parent, false)
        /**
         * The context is captured here, but binding uses item.context instead.
         */
        context = parent.context
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]
        val item = holder.itemView
        // A null name becomes an empty string before the call, so every bind overwrites the old
        // text of a recycled row. A new Tools instance is created on each bind.
        item.findViewById<TextView>(R.id.name).text = Tools().autoPersian(item.context,data.name?:"")
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
