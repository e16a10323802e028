/*
 * Loads training-days chart data for home.currentWeek with a SynchronousRepository call whose
 * Response is returned directly, so invoke() waits for it. All view and state changes happen
 * inside uiThread afterwards.
 */
package com.app.zestlog.ui.activity

import com.app.zestlog.databinding.ActivityHomeBinding
import com.app.zestlog.remote.SynchronousRepository
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.uiThread

internal class TrainingDaysChartFetchAction(private val home: Home, private val binding: ActivityHomeBinding) : Function0<Unit> {
    override fun invoke() {

        val response = SynchronousRepository(home).trainingDaysChart(
            home.currentWeek.week_of_year.toString(),
            home.currentWeek.year.toString()
        )

        uiThread {
            binding.loading.offLoading()
            home.chartData = response?.body()
            // chartData is overwritten even with a null or failed body. The drawer is only
            // reloaded on success, and a null data list becomes empty.
            if (response?.body()?.success == true) {
                home.barChartDrawer.apply {
                    list = home.chartData?.data ?: emptyList()
                    currentWeekOfYear = home.currentWeek.week_of_year.toString()
                    currentYear = home.currentWeek.year.toString()
                    start()
                }
            }
        }
    }
}
