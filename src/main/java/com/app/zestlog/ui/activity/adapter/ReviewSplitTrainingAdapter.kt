/*
 * Shows a seven-row weekly split, Monday to Sunday, reading the shared PlanFlow.splitTraining list
 * at bind time. Each row takes the name from the first training whose day matches. Days with no
 * matching entry show the active-rest text.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.zestlog.R
import com.app.zestlog.service.PlanFlow

/**
 * No data is passed in. Rows reflect whatever PlanFlow.splitTraining holds when each row is bound.
 */
class ReviewSplitTrainingAdapter() :
    RecyclerView.Adapter<ReviewSplitTrainingAdapter.ViewHolder>() {
    private lateinit var context: Context


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val day = itemView.findViewById<TextView>(R.id.itemSplitTraining_day)!!
        val value = itemView.findViewById<TextView>(R.id.itemSplitTraining_value)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_review_split_training, parent, false)
        context = parent.context
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Days are numbered from 1. For example, position 0 gives day 1 and the Monday label, and
        // position 6 gives day 7 and Sunday.
        val day = position + 1
        when (day) {
            1 -> holder.day.text = context.getString(R.string.PFmonday1)
            2 -> holder.day.text = context.getString(R.string.PFtuesday1)
            3 -> holder.day.text = context.getString(R.string.PFwednesday1)
            4 -> holder.day.text = context.getString(R.string.PFthursday1)
            5 -> holder.day.text = context.getString(R.string.PFfriday1)
            6 -> holder.day.text = context.getString(R.string.PFsaturday1)
            7 -> holder.day.text = context.getString(R.string.PFsunday1)
        }
        // noDay is set to true when a matching entry is found, so here true means the day has a
        // training.
        var noDay=false

        // the first entry for this day wins
        for (training in PlanFlow.splitTraining) {
            if (training.day==day){
           holder.value.text = training.splitTraining.name ?: ""
                noDay=true
                break
            }
        }

        // For example, if no entry has day 6, the Saturday row shows activeRest. Setting the text
        // on this path also overwrites any value left in a recycled holder.
        if (!noDay){
            holder.value.text = context.getString(R.string.activeRest)
        }

    }

    override fun getItemCount(): Int {
        // The count is always seven, one row per weekday, whatever splitTraining contains.
        return 7
    }
}
