/*
 * Shows a list of tag strings as rows, each inflated from item_tag and labelled with its tag text.
 */
package com.app.zestlog.ui.popup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R

class FilterTagsAdapter(private val itemList: ArrayList<String>) : RecyclerView.Adapter<FilterTagsAdapter.ViewHolder>() {

    private lateinit var context: Context
    var selected = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.itemView) {

        // The hash is added here at display time, so a tag "legs" shows as "#legs".
        findViewById<TextView>(R.id.name).text = "#" + itemList[position]

    }

    override fun getItemCount() = itemList.size

}
