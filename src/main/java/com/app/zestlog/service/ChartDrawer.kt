package com.app.zestlog.service

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.zestlog.R
import com.app.zestlog.remote.model.local.ChartData
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Draws list as a line on the chart of a view_chart_new layout (view): each item is a point at x =
 * its index with its value, labelled on the x axis with its date. unit goes to measurement_unit.
 * With an empty list the chart is hidden and measurement_image shows instead. drawValues writes
 * each point's value above it. The points are copied here, so list may change afterwards.
 */
class ChartDrawer(
    context: Context,
    view: View,
    list: List<ChartData>,
    unit: String,
    drawValues: Boolean = true
) {

    init {
        val chart = view.findViewById<LineChart>(R.id.measurement_chart)
        val image = view.findViewById<ImageView>(R.id.measurement_image)
        view.findViewById<TextView>(R.id.measurement_unit).text = unit

        if (list.isEmpty()) {
            chart.visibility = View.INVISIBLE
            image.visibility = View.VISIBLE
        } else {
            image.visibility = View.GONE
            chart.visibility = View.VISIBLE

            // The label at position n belongs to the item whose index is n.
            val labels = ArrayList<String>()
            list.forEach { item ->
                while (labels.size <= item.index.toInt()) labels.add("")
                labels[item.index.toInt()] = item.date
            }
            val dataSet = LineDataSet(list.map { Entry(it.index, it.value) }, unit).apply {
                color = ContextCompat.getColor(context, R.color.blue)
                valueTextColor = ContextCompat.getColor(context, R.color.black)
                setDrawValues(drawValues)
            }

            chart.apply {
                legend.isEnabled = false
                description.isEnabled = false
                axisRight.isEnabled = false
                axisLeft.apply {
                    setDrawGridLines(false)
                    textColor = ContextCompat.getColor(context, R.color.black)
                }
                xAxis.apply {
                    setDrawGridLines(false)
                    position = XAxis.XAxisPosition.BOTTOM
                    textColor = ContextCompat.getColor(context, R.color.black)
                    valueFormatter = IndexAxisValueFormatter(labels)
                }
                data = LineData(dataSet)
                invalidate()
            }
        }
    }
}
