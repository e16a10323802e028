/*
 * Renders one row per OverviewData with the plan week, the week of the year, the phase and the
 * overview text, and shows empty text for any null field. The week-of-year string passes through
 * Tools().autoPersian and is reordered before display when Tools reports Persian. A rocket icon
 * appears only when overview_m equals the progressive string of the current locale.
 */
package com.app.zestlog.ui.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.OverviewData
import com.app.zestlog.service.Tools

class OverviewAdapter(val itemList: List<OverviewData>) :
    RecyclerView.Adapter<OverviewAdapter.ViewHolder>() {

    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_overview, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]
        val item = holder.itemView
        item.findViewById<TextView>(R.id.week).text = Tools().autoPersian(
            item.context,
            data.week_of_plan ?: ""
        )
        var weekOfYear =
            Tools().autoPersian(item.context, data.week_of_year ?: "")
        // In Persian the two comma-separated parts after the first word are swapped
        if (Tools().isPersian(item.context) && data.week_of_year != null) {
            // Expects at least two space-separated tokens and a comma in the second one, and any
            // tokens after the second are dropped. For example, "W A,B" becomes "W B,A".
            weekOfYear = "${weekOfYear.split(" ")[0]} ${weekOfYear.split(" ")[1].split(",")[1]},${
                weekOfYear.split(" ")[1].split(",")[0]
            }"
        }
        item.findViewById<TextView>(R.id.week1).text = weekOfYear
        item.findViewById<TextView>(R.id.phase).text = data.phase_m ?: ""
        item.findViewById<TextView>(R.id.overViewM).text = data.overview_m ?: ""
        // Visibility is set in both branches so that a recycled row cannot keep the rocket from an
        // earlier item.
        if (data.overview_m == item.context.getString(R.string.progressive)) {
            item.findViewById<ImageView>(R.id.rocket).visibility = View.VISIBLE
        } else {
            item.findViewById<ImageView>(R.id.rocket).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}
