/*
 * Shows the logged history of one body measurement as a chart and a newest-first list; the
 * measurement is chosen by a string resource id passed in the intent. onCreate runs setup before
 * getData, because getData needs sectionStringId to build its query. getData gets the entries
 * through Repo and turns them into ChartData points. It picks the axis unit label from the stored
 * user's preferences, then passes the points to ChartDrawer and the reversed list to the adapter.
 * Saving a value from the Measurement popup, or the adapter's callback, runs getData again to
 * refresh both views.
 */
package com.app.zestlog.ui.activity

import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityMeasurementInfoBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.local.ChartData
import com.app.zestlog.service.ChartDrawer
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.applyLTR
import com.app.zestlog.service.getStringOfEnglishLocal
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.MeasurementInfoAdapter
import com.app.zestlog.ui.popup.Measurement
import com.app.zestlog.ui.popup.MeasurementInstruction

class MeasurementInfo : BaseActivity<ActivityMeasurementInfoBinding>(StatusBarMode.WHITE) {

    override val binding: ActivityMeasurementInfoBinding by lazy { ActivityMeasurementInfoBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    private val database by lazy { Database(this) }
    /**
     * String resource id of the section; it stays 0 until setup reads the "section" extra, and it
     * sets the title, the query and the unit label.
     */
    private var sectionStringId = 0
    /**
     * Measurements sends "weight", "height" or "%" here; the value is passed unchanged to the
     * popup and the adapter.
     */
    private var unitType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        getData()
    }

    private fun setup() = binding.apply {
        sectionStringId = intent.getIntExtra("section", 0)
        unitType = intent.getStringExtra("unitType")!!
        back.setOnClickListener { finish() }
        measurementTitle.text = getString(sectionStringId)
        log.setOnClickListener {
            Measurement(this@MeasurementInfo, sectionStringId, null, unitType) { getData() }
        }
        instruction.setOnClickListener { MeasurementInstruction(this@MeasurementInfo, getString(sectionStringId)) }
    }

    private fun getData() {
        binding.apply {
            onLoading(loading)
            // The query uses the section's English name, so the lookup key stays the same whatever
            // the device language.
            val section = getStringOfEnglishLocal(this@MeasurementInfo, sectionStringId)
            repo.getMeasurement(section) {
                val chartData = ArrayList<ChartData>()
                // A failed or empty response shows noLog instead and leaves chartData empty, so
                // the chart and list below are still built, but with no points.
                if (it?.success == true && it.data!!.isNotEmpty()) {
                    visible(measurementInfoHeader)
                    visible(measurementInfoRecyclerView)
                    gone(noLog)
                    // Each entry's position becomes its x value: the first returned entry sits at
                    // 0.0, the second at 1.0, and so on.
                    for ((index, item) in it.data!!.withIndex()) {
                        chartData.add(
                            ChartData(
                                index.toFloat(),
                                item.date ?: "",
                                item.measurement_value!!.toFloat(),
                                item.measurement_id!!,
                                item.unit ?: ""
                            )
                        )
                    }
                } else {
                    gone(measurementInfoHeader)
                    gone(measurementInfoRecyclerView)
                    visible(noLog)
                }

                // Labels start as kg and cm; the user's stored weight_units "lb" or length_unit
                // "in" switch them to lb or inches.
                var unit = (getString(R.string.kg))
                if (database.getUser()?.data!!.weight_units == "lb") {
                    unit = getString(R.string.lb)
                }

                var length = getString(R.string.cm)
                if (database.getUser()?.data!!.length_unit == "in") {
                    length = getString(R.string.inch1)
                }
                // Only length reaches the chart. Body fat uses "%", body weight takes the weight
                // label (lb for a user with "lb"), and every other section keeps the length label.
                when (sectionStringId) {
                    R.string.measurement_bodyFat -> {
                        unit = "%"
                        length = "%"
                    }

                    R.string.measurement_bodyWeight -> length = unit
                }

                ChartDrawer(this@MeasurementInfo, chart.root, chartData, length)
                // The list is reversed after the chart is drawn, so the chart keeps the returned
                // order while the list runs from last to first; in four entries, the one at x=3.0
                // is shown at the top.
                chartData.reverse()
                measurementInfoRecyclerView.adapter = MeasurementInfoAdapter(chartData, sectionStringId, unitType) { getData() }
                offLoading(loading)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the Persian case turns the back view 180 degrees; the chart gets applyLTR in every
        // language.
        if (isPersian(this)) {
            binding.apply {
                rotateView(listOf(back), 180)
            }
        }
        applyLTR(binding.chart.root)
    }
}
