/*
 * Shows a fixed row of 13 measurement tabs and tracks which one is selected. Binding labels each
 * position from a hard-coded position-to-string table and paints the selected tab white on a
 * themeDark tint. A tap stores the new position in selected, publishes the matching string
 * resource id through result and redraws every tab so the highlight moves. Observers of result
 * receive a string id, not a position. Nothing is emitted until the first tap, even though tab 0
 * starts highlighted.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R

class MeasurementTabsAdapter : RecyclerView.Adapter<MeasurementTabsAdapter.ViewHolder>() {

    private lateinit var context: Context
    /**
     * Only the click listener changes this value, and every bind compares its own position against
     * it.
     */
    private var selected = 0
    /**
     * Carries the R.string id of the tapped tab, so tapping position 3 sets it to
     * measurement_neck. It is set from a click listener, which runs on the main thread.
     */
    val result = MutableLiveData<Int>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_measurement_tab, parent, false)

        context = parent.context
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = holder.itemView

        // This order must match the when in the click listener and the count of 13 in
        // getItemCount, and a position outside 0..12 would leave the label unchanged.
        when (position) {
            0 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_bodyWeight)
            1 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_waistCircumference)
            2 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_bodyFat)
            3 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_neck)
            4 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_shoulders)
            5 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_chest)
            6 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_rightArm)
            7 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_leftArm)
            8 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_hip)
            9 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_rightThigh)
            10 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_leftThigh)
            11 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_rightCalf)
            12 -> item.findViewById<TextView>(R.id.item).text =
                item.context.getString(R.string.measurement_leftCalf)
        }
        // Both branches set text colour and tint because a recycled view keeps the styling from
        // its previous position, and the null tint in the else branch clears the highlight.
        if (selected == position) {
            item.findViewById<TextView>(R.id.item)
                .setTextColor(ContextCompat.getColor(item.context, R.color.white))
            item.findViewById<TextView>(R.id.item)
                .backgroundTintList =
                ContextCompat.getColorStateList(item.context, R.color.themeDark)

        } else {
            item.findViewById<TextView>(R.id.item)
                .setTextColor(ContextCompat.getColor(item.context, R.color.black))
            item.findViewById<TextView>(R.id.item).backgroundTintList = null
        }

        item.setOnClickListener {

            selected = holder.adapterPosition

            // Position 12, and any other value, falls through to else and maps to
            // measurement_leftCalf.
            result.value = when(selected){
                0 -> R.string.measurement_bodyWeight
                1 -> R.string.measurement_waistCircumference
                2 -> R.string.measurement_bodyFat
                3 -> R.string.measurement_neck
                4 -> R.string.measurement_shoulders
                5 -> R.string.measurement_chest
                6 -> R.string.measurement_rightArm
                7 -> R.string.measurement_leftArm
                8 -> R.string.measurement_hip
                9 -> R.string.measurement_rightThigh
                10 -> R.string.measurement_leftThigh
                11 -> R.string.measurement_rightCalf
                else -> R.string.measurement_leftCalf
            }

            // Rebinds all 13 tabs so the old tab loses its highlight and the new one gains it,
            // even though only two rows actually change.
            notifyDataSetChanged()

        }

    }

    override fun getItemCount(): Int {
        return 13
    }

}
