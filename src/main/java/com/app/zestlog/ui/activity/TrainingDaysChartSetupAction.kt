/*
 * Applies an already fetched chart response to the profile view. It clears the loading indicator
 * and, only on success, stores the body, shows the chart layout and draws home.currentWeek. It
 * then observes the drawer's refresh stream with home as lifecycle owner, refetching and redrawing
 * for each requested week and year.
 */
package com.app.zestlog.ui.activity

import com.app.zestlog.databinding.ViewProfileBinding
import com.app.zestlog.remote.SynchronousRepository
import com.app.zestlog.service.async
import com.app.zestlog.service.isConnected
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.uiThread
import com.app.zestlog.service.visible
import retrofit2.Response
import com.app.zestlog.remote.model.Chart

internal class TrainingDaysChartSetupAction(private val home: Home, private val response: Response<Chart>?, private val binding: ViewProfileBinding) : Function0<Unit> {
    override fun invoke() {
        home.binding.loading.offLoading()

        if (response?.body()?.success == true) {
            home.chartData = response.body()
            binding.trainingDaysChartLayout.visible()
            home.barChartDrawer.apply {
                list = response.body()?.data ?: emptyList()
                currentWeekOfYear = home.currentWeek.week_of_year.toString()
                currentYear = home.currentWeek.year.toString()
                start()
            }
            home.barChartDrawer.apply {
                start()
            }

            // Reload the chart for the week and year the drawer asks for
            home.barChartDrawer.refresh.observe(home) { weekYear ->
                if (home.isConnected()) {
                    // The refresh is only run when connected. Otherwise it is dropped without
                    // showing the loading indicator.
                    home.binding.loading.onLoading()

                    // The blocking repository call is wrapped in async, and only the view updates
                    // go back through uiThread.
                    async {
                        val response = SynchronousRepository(home).trainingDaysChart(
                            weekYear.first,
                            weekYear.second
                        )

                        uiThread {
                            home.binding.loading.offLoading()

                            // A failed refresh leaves the drawer on its previous list and week.
                            // Unlike the initial setup, home.chartData is not updated here.
                            if (response?.body()?.success == true) {
                                home.barChartDrawer.apply {
                                    list = response.body()?.data ?: emptyList()
                                    // first is the week and second the year, matching the
                                    // trainingDaysChart argument order used for the initial load.
                                    currentWeekOfYear = weekYear.first
                                    currentYear = weekYear.second
                                    start()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
