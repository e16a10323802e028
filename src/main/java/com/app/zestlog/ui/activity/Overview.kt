/*
 * Shows the user's saved program overview in two tabs: a list from repo.overview and a detail
 * panel filled from repo.overviewInfo. onCreate wires the back button and tab switching, then
 * starts both requests together under one loading indicator. Each callback calls offLoading,
 * whether its request succeeded or failed. The detail panel fills text fields, up to three lists
 * and highlighted weekday chips from the returned data. In Persian, the back arrow is turned
 * around on every resume.
 */
package com.app.zestlog.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityOverviewBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.OverviewInfoData
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.animate
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.background
import com.app.zestlog.service.backgroundColor
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.textColor
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.OverviewAdapter
import com.app.zestlog.ui.activity.adapter.OverviewBodyAnalysisAdapter
import com.app.zestlog.ui.activity.adapter.OverviewEquipmentAdapter
import com.app.zestlog.ui.activity.adapter.OverviewSplitTrainingAdapter

class Overview : BaseActivity<ActivityOverviewBinding>(StatusBarMode.WHITE) {

    override val binding by lazy { ActivityOverviewBinding.inflate(layoutInflater) }

    /**
     * Both helpers are built on first use and take this activity as their context.
     */
    private val repo by lazy { Repo(this) }
    private val database by lazy { Database(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        tabs()
        getData()
    }

    private fun setup() {
        binding.back.setOnClickListener { finish() }
    }

    /**
     * Tab 1 shows the recycler list and hides the info panel; tab 2 does the reverse. Each tap
     * also moves the dark indicator to the chosen tab and fades in the shown view.
     */
    private fun tabs() = with(binding) {

        tab1.setOnClickListener {
            tab1Indicator.backgroundColor(R.color.themeDark)
            tab2Indicator.backgroundColor(R.color.lightGray)
            recyclerView.visible()
            infoLayout.root.gone()
            recyclerView.animate(R.anim.fade_in)
        }

        tab2.setOnClickListener {
            tab1Indicator.backgroundColor(R.color.lightGray)
            tab2Indicator.backgroundColor(R.color.themeDark)
            recyclerView.gone()
            infoLayout.root.visible()
            infoLayout.root.animate(R.anim.fade_in)
        }
    }

    private fun getData() = with(binding) {

        loading.onLoading()

        // On failure a dialog shows the message, unless the message equals "ni". A null response
        // also counts as failure and shows a dialog with a null message.
        repo.overview {
            if (it?.success == true) {
                // A successful response with null data still gets an adapter, built on an empty
                // list.
                recyclerView.adapter = OverviewAdapter(it.data ?: emptyList())
            } else {
                if (it?.message != "ni") alertDialog(it?.message)
            }
            loading.offLoading()
        }

        repo.overviewInfo {
            if (it?.success == true && it.data != null) {
                overviewInfoUI(it.data)
            } else {
                if (it?.message != "ni") alertDialog(it?.message)
            }
            loading.offLoading()
        }
    }

    private fun overviewInfoUI(data: OverviewInfoData) = with(binding.infoLayout) {

        // Each list-valued field shows only its first entry's name; a null list or null name gives
        // empty text.
        healthCondition.text = data.health_condition?.get(0)?.name ?: ""
        // When the response has no gender, the stored user's gender is used.
        gender.text = data.gender ?: database.user?.data!!.gender ?: ""
        ageCategory.text = this@Overview.autoPersian(data.age_category?.get(0)?.name ?: "")
        yourBodyType.text = data.body_type?.get(0)?.name ?: ""
        equipmentType.text = data.equipment_selection_title ?: ""

        // Null entries are dropped before the equipment list is built.
        equipmentsRecyclerView.adapter = OverviewEquipmentAdapter(data.equipments?.filterNotNull() ?: emptyList())

        goal.text = data.goal?.get(0)?.name ?: ""

        // A non-empty selection shows the letMeSelect text with the chosen parts listed. Otherwise
        // the text says all body parts are in focus and the list is hidden.
        if (data.body_part_selection.isNullOrEmpty().not()) {
            bodyAnalysis.text = getString(R.string.letMeSelect)
            bodyAnalysisRecyclerView.visible()
            bodyAnalysisRecyclerView.adapter = OverviewBodyAnalysisAdapter(data.body_part_selection!!)
        } else {
            bodyAnalysis.text = getString(R.string.focusOnAllBodyParts)
            bodyAnalysisRecyclerView.gone()
        }

        trainingExperience.text = this@Overview.autoPersian(data.training_experience?.get(0)?.name ?: "")
        trainingFrequency.text = this@Overview.autoPersian(data.training_frequency?.get(0)?.name ?: "")

        // Day numbers "1".."7" map to Monday..Sunday
        data.available_days?.forEach {
            // Chips are only highlighted here, never cleared, and unknown values are skipped. For
            // example, ["1", "3"] highlights mo and we.
            when (it) {
                "1" -> select(mo)
                "2" -> select(tu)
                "3" -> select(we)
                "4" -> select(th)
                "5" -> select(fr)
                "6" -> select(sa)
                "7" -> select(su)
            }
        }

        // A non-empty split shows the iSetItUp text with its list. Otherwise the recommendation
        // text is shown and the list is hidden.
        if (data.weekly_split_training.isNullOrEmpty().not()) {
            weeklySplitTraining.text = getString(R.string.iSetItUp)
            weeklySplitTrainingRecyclerView.adapter = OverviewSplitTrainingAdapter(data.weekly_split_training!!)
        } else {
            weeklySplitTraining.text = getString(R.string.zestlogRecommendation)
            weeklySplitTrainingRecyclerView.gone()
        }
    }

    /**
     * Marks a day chip as chosen by giving it the gradient background and white text.
     */
    private fun select(v: TextView) {
        v.background(R.drawable.rounded_gradient)
        v.textColor(R.color.white)
    }

    override fun onResume() {
        super.onResume()
        // Persian is read right to left, so the back arrow is rotated 180 degrees to point the
        // other way.
        if (isPersian()) listOf(binding.back).rotateView(180)
    }
}
