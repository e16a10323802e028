/*
 * Lists ChartData entries as rows that show a date, a value with its unit label and an edit
 * control. Tapping edit constructs a Measurement for that row's entry, passing the section string
 * id and unitType this adapter was given. When that Measurement calls back through its GR, the
 * adapter forwards true to its own result callback so the owner can react.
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
import com.app.zestlog.remote.model.local.ChartData
import com.app.zestlog.service.GR
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.popup.Measurement

class MeasurementInfoAdapter (private val itemList: List<ChartData>, private val sectionStringId: Int,
    private val unitType: String, private val result: GR<Boolean>):
    RecyclerView.Adapter<MeasurementInfoAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read while binding; this works because RecyclerView always
     * creates a holder before it binds one.
     */
    private lateinit var context : Context

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.itemMeasure_date)
        val value: TextView = itemView.findViewById(R.id.itemMeasure_value)
        val edit: TextView = itemView.findViewById(R.id.itemMeasure_edit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_measure, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val tools = Tools()
        holder.date.text = tools.dateToPersian(context, itemList[position].date)
        // Maps the stored unit code to a localized label, and any code other than the four listed
        // falls back to a percent sign.
        val unit = when(itemList[position].unit){
            "cm" -> context.getString(R.string.cm)
            "kg" -> context.getString(R.string.kg)
            "lb" -> context.getString(R.string.lb)
            "in" -> context.getString(R.string.inch1)
            else -> "%"
        }
        holder.value.text = "${Tools().autoPersian(context,itemList[position].value.toString())} $unit"

        holder.edit.setOnClickListener {

            // Reads the holder's position when the tap happens rather than the bound position,
            // because rows can move after they are bound.
            val data = itemList[holder.adapterPosition]

            Measurement(context, sectionStringId, data, unitType, GR { result.result(true) })

        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
