/*
 * Shows DropDown entries as rows with a checkbox and lets the user toggle any number of them. Each
 * row's checked state lives in the entry's own selected flag inside the list passed in.
 * onBindViewHolder reads that flag when a row is bound, and the click listener writes it and
 * updates the checkbox directly, with no notify call. A caller holding the same list sees the
 * choices without any callback.
 */
package com.app.zestlog.ui.popup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.local.DropDown

@Suppress("unused", "DEPRECATION")
class DropdownMultiAdapter(private val itemList: ArrayList<DropDown>) : RecyclerView.Adapter<DropdownMultiAdapter.ViewHolder>() {

    val result = MutableLiveData<DropDown>()
    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.itemDropDownSingle_radio)
        val text: TextView = itemView.findViewById(R.id.itemDropDownSingle_text)
        val item: LinearLayout = itemView.findViewById(R.id.itemDropDownSingle_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown_multi, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val listData = itemList[position]

        holder.text.text = listData.name
        // The !! means every entry must have a non-null selected flag, or binding throws.
        holder.checkBox.isChecked = listData.selected!!

        // Each bind replaces the listener. It finds the entry by adapterPosition when the click
        // happens, not by the bound position, so it acts on the row's current index.
        holder.item.setOnClickListener {

            if (itemList[holder.adapterPosition].selected == true) {
                itemList[holder.adapterPosition].selected = false
                holder.checkBox.isChecked = false
            } else {
                itemList[holder.adapterPosition].selected = true
                holder.checkBox.isChecked = true
            }
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
