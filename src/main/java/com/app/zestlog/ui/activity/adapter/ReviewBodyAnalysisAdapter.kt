/*
 * Lists body-analysis rows for review, each showing a plan item's name beside a condition and a
 * priority level. The condition and priority come from PlanFlow's shared lists at the same index
 * as the row. Row count comes only from itemList, so PlanFlow.currentCondition and
 * PlanFlow.priorityLevel must be filled in the same order before binding for the columns to line
 * up.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.zestlog.R
import com.app.zestlog.remote.model.PlanDataList
import com.app.zestlog.service.PlanFlow

class ReviewBodyAnalysisAdapter(private val itemList: List<PlanDataList>) :
    RecyclerView.Adapter<ReviewBodyAnalysisAdapter.ViewHolder>() {
    private lateinit var context: Context


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes the holder fail as soon as it is created if the row layout lacks any of
         * these three ids.
         */
        val name = itemView.findViewById<TextView>(R.id.itemBodyAnalysis_name)!!
        val cc = itemView.findViewById<TextView>(R.id.itemBodyAnalysis_cc)!!
        val pl = itemView.findViewById<TextView>(R.id.itemBodyAnalysis_pl)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_review_body_analysis, parent, false)
        context = parent.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each row pairs itemList[position] with PlanFlow.currentCondition and
        // PlanFlow.priorityLevel at the same index. If either shared list is shorter, the
        // exception is caught and the fields not yet set stay empty.
        holder.cc.text = ""
        // Both fields are reset before the try because the holder may be recycled, and a lookup
        // that throws would otherwise leave the previous row's text showing.
        holder.pl.text = ""
        try {
            holder.name.text = itemList[position].name ?: ""
            holder.cc.text = (PlanFlow.currentCondition[position]).currentCondition.name ?: ""
            holder.pl.text = (PlanFlow.priorityLevel[position]).priorityLevel.name ?: ""
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        // Only itemList decides the row count. Extra entries in PlanFlow's lists are never shown.
        return itemList.size
    }
}
