/*
 * Shows the plans a user can subscribe to, filtered by country, and moves to PlansType with the
 * chosen plan. onCreate loads the country list first, and that callback starts getData. getData
 * fires three independent repo calls: plans, current subscription and silver plan. Each callback
 * calls refresh, which counts answers in fetchedData and builds the list only when the third
 * arrives. Choosing another country resets the counter and repeats getData. webViewMode is a
 * separate flow that shows a login page in a WebView.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityPlansNewBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.Country
import com.app.zestlog.remote.model.NewPlansItem
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.countryCode
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.Home
import com.app.zestlog.ui.activity.Invite
import com.app.zestlog.ui.activity.adapter.PlansNewAdapter
import com.google.gson.Gson

class PlansNew : BaseActivity<ActivityPlansNewBinding>(StatusBarMode.WHITE) {
    override val binding by lazy { ActivityPlansNewBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }
    private val database by lazy { Database(this) }

    /**
     * Number of getData callbacks answered so far; it must be 0 before each getData run for
     * refresh to reach exactly 3.
     */
    private var fetchedData = 0
    private var plans: ArrayList<NewPlansItem> = ArrayList()
    /**
     * Holds user_subscription_id as text so the adapter can mark the current plan; a null id
     * becomes the string "null".
     */
    private var currentPlanId: String = ""
    /**
     * Country code sent to newPlans and forwarded to PlansType; stays empty until countries() or
     * the dropdown sets it.
     */
    private var selectedCountry = ""

    /**
     * Filled only by countries() and read by the country dropdown.
     */
    private val countries = ArrayList<Country>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        // Plans are not requested here; countries() calls getData from its callback, so plans load
        // after the country list.
        countries()
        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Puts the stored user name and the device country code in the login URL's query string and
     * enables JavaScript for the page.
     */
    private fun webViewMode() {
        val userName = database.getUser()?.data?.user_name

        val url =
            "https://staging.plans.example/login?user_name=${userName}&country_code=${countryCode(this)}"
        val webView = binding.webView
        with(webView) {
            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
        }


        with(webView) {
            webViewClient = object : WebViewClient() {
                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                }

                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    // A null URL counts as empty, so it never matches the thank-you page.
                    if ((url ?: "").contains("https://staging.plans.example/thank-you")
                    ) {
                        val intent = Intent(this@PlansNew, Home::class.java)
                        // CLEAR_TASK with NEW_TASK leaves Home as the only activity in the task,
                        // so Back cannot return to the web page.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning false keeps every link inside this WebView instead of handing it
                    // to another app.
                    return false
                }
            }
            loadUrl(url)
        }
        Log.e("", url)
    }

    private fun setup() {
        // Builds the dropdown from countries, with the name as label and the code as id; null
        // fields become empty strings.
        binding.changeCountry.setOnClickListener {
            val list = ArrayList<DropDown>()
            countries.forEach {
                val dropDown = com.app.zestlog.remote.model.local.DropDown(
                    it.country ?: "",
                    it.country_code ?: ""
                )
                list.add(dropDown)
            }
            com.app.zestlog.ui.popup.DropDown(
                this,
                list,
                null,
                null,
                false
            ).singleResult.observe(this) {
                binding.country.text = getString(R.string.country1) + " " +it.name
                selectedCountry = it.id
                // Without this reset the counter would go past 3 and refresh would never rebuild
                // the list for the new country.
                fetchedData = 0
                getData()
            }
        }
    }

    private fun getData() {
        onLoading(binding.loading)
        repo.newPlans(
            countryCode = selectedCountry
        ) { response ->
            plans = ArrayList()
            response?.data?.forEach { plan ->
                if (plan.plan_display.lowercase() == "on") {
                    plans.add(plan)
                }
            }
            refresh()
        }

        repo.plansFeatures(
        ) { plan ->
            currentPlanId = plan?.data?.user_subscription_id.toString()
            refresh()
        }
        repo.silverPlan {
            // The silver banner appears only when data exists, the invitation feature flag is true
            // and user_plan_type_id is "0"; otherwise it is hidden.
            val displaySilver = it?.data != null && it.data?.display_invitation_feature == true

            if (displaySilver && it?.data?.user_plan_type_id == "0") {
                binding.silverLayout.visible()
                // Opens Invite with this response's invitation code and a flag to hide the
                // qualification part.
                binding.silverLayout.setOnClickListener { v ->
                    val intent = Intent(this, Invite::class.java)
                    intent.putExtra("invitationCode", it?.data?.invitation_code)
                    intent.putExtra("desc", getString(R.string.silver_desc))
                    intent.putExtra("hideQualification", true)
                    startActivity(intent)
                }
            } else {
                binding.silverLayout.gone()
            }

            refresh()
        }
    }

    private fun countries() {
        onLoading(binding.loading)
        repo.countries { result ->

            offLoading(binding.loading)

            // On failure or an empty list, the label and dropdown stay unchanged, but getData
            // still runs with the current selectedCountry.
            if (result?.success == true && result.data?.countries.isNullOrEmpty().not()) {

                binding.country.text =
                    getString(R.string.country1) + " " + (result.data?.selected_country_name
                        ?: "")
                // The label uses the server's selected_country_name, while the code comes from
                // countryCode(this), not from the response.
                selectedCountry = countryCode(this)
                result.data?.countries?.forEach {
                    val countryName = it.country?.lowercase()
                    // Names are compared in lower case, so this one country is skipped whatever
                    // its casing.
                    if (countryName != "iran, islamic republic of") {
                        countries.add(it)
                    }
                }
            }

            getData()
        }
    }

    // Plans, features and the silver plan load separately; the list is built once all three have answered.
    private fun refresh() {
        fetchedData++
        if (fetchedData == 3) {
            offLoading(binding.loading)
            val adapter = PlansNewAdapter(plans, currentPlanId)
            binding.rv.adapter = adapter
            binding.next.setOnClickListener {
                // A value of -1 means the adapter has no selection, so an error dialog is shown
                // instead of moving on.
                if (adapter.selected != -1) {
                    global.setPlanName(plans[adapter.selected].plan_name)
                    val intent = Intent(this, PlansType::class.java)
                    // The plan travels as a Gson JSON string together with the country code used
                    // to load it.
                    intent.putExtra("plan", Gson().toJson(plans[adapter.selected]))
                    intent.putExtra("countryCode", selectedCountry)
                    startActivity(intent)
                } else {
                    alertDialog(getString(R.string.selectPlanError))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume and calls rotateView with 180 on the back button when isPersian is
        // true.
        if (isPersian(this)) {
            rotateView(listOf(binding.back), 180)
        }
    }
}
