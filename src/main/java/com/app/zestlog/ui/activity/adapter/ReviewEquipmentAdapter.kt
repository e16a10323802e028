/*
 * Shows the plan's chosen equipment for review. The constructor context is cast to the PlanFlow
 * activity, so any other context throws. The init block snapshots the service-level
 * PlanFlow.equipments into itemList, leaving out entries whose id is 5. That copy only happens
 * when the activity's equipmentsAdapter has items. Otherwise the adapter shows a single row with
 * the no-equipment text.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.zestlog.R
import com.app.zestlog.remote.model.EquipmentList
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.activity.PlanFlow

class ReviewEquipmentAdapter(private val context: Context) :
    RecyclerView.Adapter<ReviewEquipmentAdapter.ViewHolder>() {
    /**
     * This list is filled once in init, so later changes to PlanFlow.equipments do not reach it.
     */
    private val itemList = ArrayList<EquipmentList>()


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item = itemView.findViewById<ConstraintLayout>(R.id.item)!!
        val name = itemView.findViewById<TextView>(R.id.itemReviewEquipment_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_review_equipment, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This must test the same condition as getItemCount so that position indexes itemList only
        // when that list was filled.
        if ((context as PlanFlow).equipmentsAdapter.items.isNotEmpty()) {
            holder.name.text = Tools().autoPersian(this.context, itemList[position].name ?: "")

        } else holder.name.text = context.getString(R.string.noEquipment1)
    }

    init {
        itemList.clear()
        if ((context as PlanFlow).equipmentsAdapter.items.isNotEmpty()) {
            com.app.zestlog.service.PlanFlow.equipments.forEach {
                // Entries with a null id are kept. Only an id equal to 5 is dropped.
                if(it.id==null || it.id!=5)itemList.add(it)

            }
        }
    }

    override fun getItemCount(): Int {
        // The count of 1 for no equipment makes room for the placeholder row. If every entry had
        // id 5, itemList is empty and no row shows at all.
        return if ((context as PlanFlow).equipmentsAdapter.items.isNotEmpty()) itemList.size
        else 1
    }
}
