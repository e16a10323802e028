/*
 * Shows one subscription plan, passed in as JSON, with its feature list and the billing periods it
 * offers, and forwards the user's chosen period to PaymentNew. The plan is parsed lazily from the
 * "plan" extra, and setup fills both lists from it. The billing options are collected into
 * planTypes. The Next button then looks up PlanTypesAdapter's selected index in that same list, so
 * the list's order and the adapter's indices must stay in step.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityPlanTypeBinding
import com.app.zestlog.remote.model.Feature
import com.app.zestlog.remote.model.NewPlansItem
import com.app.zestlog.remote.model.local.PlanType
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.tryTask
import com.app.zestlog.ui.activity.adapter.PlanFeaturesAdapter
import com.app.zestlog.ui.activity.adapter.PlanTypesAdapter
import com.google.gson.Gson

class PlansType : BaseActivity<ActivityPlanTypeBinding>(StatusBarMode.WHITE) {
    override val binding: ActivityPlanTypeBinding by lazy {ActivityPlanTypeBinding.inflate(layoutInflater)}
    /**
     * Parsed on first access, which happens inside setup, so a missing or malformed "plan" extra
     * surfaces there.
     */
    private val data: NewPlansItem by lazy {
        Gson().fromJson(intent.getStringExtra("plan"), NewPlansItem::class.java)
    }
    private val planTypes:ArrayList<PlanType> = arrayListOf()
    /**
     * Being lazy, this is only read when Next is tapped, and it is forwarded unchanged to
     * PaymentNew.
     */
    private val countryCode: String by lazy { intent.getStringExtra("countryCode")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.back.setOnClickListener { finish() }
        tryTask {
            binding.name.text = data.plan_name
            // Rebuilds the feature list with included ones (is_include == 1) first, then excluded
            // ones (0). Example: flags [0,1,1] give [1,1,0]. A feature with any other value is
            // left out.
            val temp: ArrayList<Feature> = arrayListOf()
            data.feature.forEach {
                if (it.is_include == 1){temp.add(it)}
            }
            data.feature.forEach {
                if (it.is_include == 0){temp.add(it)}
            }
            val adapter = PlanFeaturesAdapter(temp, "plans")
            binding.rvFeatures.adapter = adapter
            // Each period is added only when its option flag equals "on", ignoring case; any other
            // value omits it.
            if (data.monthly_option.lowercase() == "on"){
                planTypes.add(PlanType(data.mobile_currency,"1",data.per_month,"","",""))
            }
            if (data.six_month_option.lowercase() == "on"){
                // The fourth argument is six_month_total_billed only when the display flag is
                // "off", otherwise per_six_month. The fifth argument is the discounted total only
                // when the flag is "on", otherwise empty. A flag that is neither gives
                // per_six_month and an empty string.
                planTypes.add(PlanType(data.mobile_currency,"6",data.per_month_billed_six_month,
                        if (data.six_month_total_display.lowercase() == "off") data.six_month_total_billed else data.per_six_month,
                        if (data.six_month_total_display.lowercase() == "on") data.six_month_after_discount else "",
                        data.save_text_six_month
                ))
            }
            if (data.yearly_option.lowercase() == "on"){
                planTypes.add(PlanType(data.mobile_currency,"12",data.per_month_billed_yearly,
                    if (data.yearly_total_display.lowercase() == "off") data.year_total_billed else data.per_year,
                    if (data.yearly_total_display.lowercase() == "on") data.per_year_after_discount else "",
                    data.save_text_yearly
                ))
            }
            // Reversal puts the longest period first: with all three on, the order becomes 12, 6,
            // 1. The adapter's selected index refers to this reversed order.
            planTypes.reverse()
            val typesAdapter = PlanTypesAdapter(planTypes)
            binding.rv.adapter = typesAdapter
            binding.next.setOnClickListener {
                // -1 means no period has been picked yet, so an alert is shown instead of
                // navigating.
                if (typesAdapter.selected != -1){
                    val intent = Intent(this,PaymentNew::class.java)
                    intent.putExtra("data",Gson().toJson(planTypes[typesAdapter.selected]))
                    // The original plan JSON string is passed through as received rather than
                    // re-serialised from data.
                    intent.putExtra("plan",getIntent().getStringExtra("plan"))
                    intent.putExtra("countryCode",countryCode)
                    startActivity(intent)
                }else alertDialog(getString(R.string.paymentPlanError))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the back arrow is flipped again each time the screen returns.
        if (isPersian()) {
            rotateView(listOf(binding.back), 180)
        }
    }
}
