/*
 * Loads the subscription plans screen from four independent repository requests and shows the plan
 * list once all of them have answered. getData clears four status flags and starts the requests;
 * each callback stores its own data, sets its flag and calls updateUI, which acts only when every
 * flag is set. Changing the currency saves it through the repository and then calls getData again,
 * so the whole screen reloads. Picking a plan and pressing next opens Payment.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.CurrencyData
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityPlansBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.Plan
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.Invite
import com.app.zestlog.ui.activity.adapter.PlansAdapter

class Plans : BaseActivity<ActivityPlansBinding>(StatusBarMode.WHITE) {

    override val binding by lazy { ActivityPlansBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }

    private var plans = arrayListOf<Plan>()
    private var currencies = arrayListOf<CurrencyData>()
    private var detailsStatus = false
    private var currentPlanStatus = false
    private var currentPlanId = ""
    private var currencyStatus = false
    private var silverPlanStatus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        getData()
    }

    private fun setup() {

        binding.apply {

            back.setOnClickListener { finish() }

            // Declared outside the click listener so the last confirmed currency survives between
            // clicks and is passed to the popup as the current choice; it changes only after the
            // server reports success.
            var selectedCurrency: DropDown? = null

            changeCurrency.setOnClickListener {
                val list = arrayListOf<DropDown>()
                currencies.forEach { list.add(DropDown(it.currency_code ?: "", it.currency_id.toString())) }
                // Each click builds a new popup and observes its result; on failure only the
                // spinner is hidden and the label keeps its old text.
                com.app.zestlog.ui.popup.DropDown(this@Plans, list, selectedCurrency, null, false).singleResult.observe(this@Plans) { result ->
                    loading.onLoading()
                    repo.updateCurrency(result.id) {
                        if (it?.success == true) {
                            selectedCurrency = result
                            currency.text = getString(R.string.currency) + " " + result.name
                            getData()
                        } else loading.offLoading()
                    }
                }
            }
        }
    }

    private fun getData() {

        binding.apply {

            loading.onLoading()
            // Resetting the flags first means that after a currency change the list is not rebuilt
            // until all four new answers arrive.
            detailsStatus = false
            currentPlanStatus = false
            currencyStatus = false
            silverPlanStatus = false

            repo.plans {
                // The label uses the first plan's currency, when there is one.
                it?.data?.firstOrNull()?.let { first ->
                    currency.text = getString(R.string.currency) + " " + first.currency_name
                }
                // The flag is set even when the response is null, so the spinner still goes away
                // in that case.
                detailsStatus = true
                updateUI()
            }

            repo.plansFeatures {
                currentPlanStatus = true
                currentPlanId = it?.data?.user_subscription_id.toString()
                plans.clear()

                // Plans with subscription_id 0 or 3 are dropped, as is any plan whose price is
                // blank or not above zero; for example, id 2 priced "4.99" is kept, while id 2
                // priced "0" is not.
                it?.data?.plan?.forEach { data ->
                    if (data.subscription_id != 0 && data.subscription_id != 3) {
                        if (!data.price.isNullOrBlank() && data.price!!.toFloat() > 0.toFloat())
                            plans.add(data)
                    }
                }
                updateUI()
            }

            repo.currencies {
                currencies.clear()
                it?.data?.forEach { data ->
                    currencies.add(data)
                }
                currencyStatus = true
                updateUI()
            }

            repo.silverPlan {

                // The invite card shows only when the invitation feature is on and
                // user_plan_type_id is exactly the text "0"; otherwise it is hidden.
                if (it?.data?.display_invitation_feature == true && it.data?.user_plan_type_id == "0") {
                    silverLayout.visible()
                    silverLayout.setOnClickListener { _ ->
                        val intent = Intent(this@Plans, Invite::class.java)
                        intent.putExtra("invitationCode", it.data!!.invitation_code)
                        intent.putExtra("desc", getString(R.string.silver_desc))
                        intent.putExtra("hideQualification", true)
                        startActivity(intent)
                    }
                } else silverLayout.gone()

                silverPlanStatus = true
                updateUI()
            }
        }
    }

    // Fills the list only once all four requests have returned
    private fun updateUI() {

        binding.apply {

            if (detailsStatus && currentPlanStatus && currencyStatus && silverPlanStatus) {
                loading.offLoading()

                // A new adapter is made on every complete load, so the next button is re-bound to
                // read the selection of the adapter now on screen.
                val plansAdapter = PlansAdapter(plans, currentPlanId)
                recyclerView.adapter = plansAdapter

                next.setOnClickListener {
                    // A selected value of -1 shows the select-plan error dialog instead of opening
                    // Payment.
                    if (plansAdapter.selected != -1) {
                        startActivity(Intent(this@Plans, Payment::class.java))

                    } else alertDialog(this@Plans, getString(R.string.selectPlanError))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPersian(this@Plans))
            rotateView(listOf(binding.back), 180)
    }
}
