/*
 * Shows plan features as text rows, striking through any feature whose is_include is 0 and
 * coloring it by mode. In mode "plans" every row is first set black and excluded rows are then set
 * medium gray. In any other mode, included rows keep the layout's color and excluded rows use
 * notIncludedFeature. Tapping any row's text posts true to the result LiveData for an observer to
 * react to.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.app.zestlog.R
import com.app.zestlog.remote.model.Feature

class PlanFeaturesAdapter(private val itemList: ArrayList<Feature>, private val mode: String? = "") :
    RecyclerView.Adapter<PlanFeaturesAdapter.ViewHolder>() {

    private lateinit var context: Context
    /**
     * Only ever receives true; setValue dispatches to active observers even when the value is
     * unchanged, so each tap reaches an observer.
     */
    val result = MutableLiveData<Boolean>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Looked up once per holder, so each bind reuses this reference instead of searching the
        // row again.
        val text: TextView = itemView.findViewById(R.id.itemPlanFeature_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_plan_feature, parent, false)
        // onBindViewHolder reads this lateinit field to resolve colors, so it depends on this
        // adapter having created a holder first.
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In plans mode black is applied before the inclusion check, so that excluded rows below
        // can override it with gray.
        if (mode == "plans")
            holder.text.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )

        if (itemList[position].is_include == 0) {
            // The span runs from 0 to the name's length, so the whole name is struck through; the
            // exclusive ends mean text inserted at either edge would not be struck.
            val spannableString = SpannableString(itemList[position].name)
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.text.text = spannableString
            if (mode == "plans")
                holder.text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mediumGray
                    )
                )
            else
                holder.text.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.notIncludedFeature
                    )
                )
        } else {
            holder.text.text = itemList[position].name
        }

        // Each bind replaces the previous listener; the listener does not report which feature was
        // tapped.
        holder.text.setOnClickListener {
            result.value = true
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
