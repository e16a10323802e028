/*
 * Runs the checkout screen for a subscription plan, paid with either a new card or a saved one.
 * setup() reads two JSON extras (a PlanType and a NewPlansItem) plus a country code, fills the
 * plan name, price, features and period texts, and then picks the saved-card or new-card layout.
 * The pay button sends the request through Repo. continueTask() then turns on auto renewal and
 * opens PaymentSuccessful. The terms link reads the mutable terms field when it is clicked, so it
 * uses whatever value repo.about() stored last.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityPaymentNewBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.Feature
import com.app.zestlog.remote.model.NewPlansItem
import com.app.zestlog.remote.model.local.PlanType
import com.app.zestlog.service.BankCardDateFormatter
import com.app.zestlog.service.BankCardNumberFormatter
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.Tools
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.animate
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.tryTask
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.PlanFeaturesAdapter
import com.google.gson.Gson

class PaymentNew : BaseActivity<ActivityPaymentNewBinding>(StatusBarMode.WHITE) {

    override val binding by lazy { ActivityPaymentNewBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }
    private val database by lazy { Database(this) }
    private var id = ""
    private var terms = "https://app.example/terms-of-service"
    /**
     * Gson returns null for a null JSON string, so a missing "data" extra makes this null; the
     * period block below is skipped in that case.
     */
    private val data by lazy { Gson().fromJson(intent.getStringExtra("data"), PlanType::class.java) }
    private val plan by lazy { Gson().fromJson(intent.getStringExtra("plan"), NewPlansItem::class.java) }
    /**
     * Lazy, so a missing extra throws only when the pay button first reads it, not when the screen
     * opens.
     */
    private val countryCode by lazy { intent.getStringExtra("countryCode")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.back.setOnClickListener { finish() }

        id = global.subscriptionId

        binding.name.text = global.planName
        // This price is later replaced by monthlyPrice when the plan has no discount.
        binding.price.text = global.planPrice

        // ================== recyclerView ==================

        // Included features first, then the excluded ones
        val plans = ArrayList<Feature>()
        // Two passes over the same list put included features first. For example, flags [0, 1, 0]
        // on A, B, C give the order B, A, C. Features with any other is_include value are left
        // out.
        tryTask {
            for (plan in plan.feature) {
                if (plan.is_include == 1) {
                    plans.add(plan)
                }
            }
        }

        tryTask {
            for (plan in plan.feature) {
                if (plan.is_include == 0) {
                    plans.add(plan)
                }
            }
        }
        binding.recyclerView.adapter = PlanFeaturesAdapter(plans, "plans")

        // Inside this block, plan is the PlanType, which shadows the NewPlansItem field of the
        // same name. A period other than "1", "6" or "12" leaves the name and description texts
        // unchanged.
        data?.let { plan ->
            when (plan.period) {
                "1" -> {
                    binding.name1.text = getString(R.string.monthly)
                    // The monthly description quotes monthlyPrice, while the 6- and 12-month
                    // descriptions quote totalPrice.
                    binding.desc1.text = getString(R.string.plan_type_desc_monthly) + " " + plan.monthlyPrice + " " + plan.currency + "."
                    binding.discountedCurrencyDuration.text = plan.currency + "/" + getString(R.string.month)
                    binding.oldCurrencyDuration.text = plan.currency + "/" + getString(R.string.month)
                }

                "6" -> {
                    binding.name1.text = getString(R.string.half_yearly)
                    binding.desc1.text = getString(R.string.plan_type_desc_6months) + " " + plan.totalPrice + " " + plan.currency + "."
                    binding.discountedCurrencyDuration.text = plan.currency + "/" + getString(R.string.half_year)
                    binding.oldCurrencyDuration.text = plan.currency + "/" + getString(R.string.half_year)
                }

                "12" -> {
                    binding.name1.text = getString(R.string.yearly)
                    binding.desc1.text = getString(R.string.plan_type_desc_yearly) + " " + plan.totalPrice + " " + plan.currency + "."
                    binding.discountedCurrencyDuration.text = plan.currency + "/" + getString(R.string.year)
                    binding.oldCurrencyDuration.text = plan.currency + "/" + getString(R.string.year)
                }
            }

            // Always labelled per month, whatever the period, because it sits beside monthlyPrice
            // in priceLayout1.
            binding.currencyDuration.text = plan.currency + "/" + getString(R.string.month)

            // Both save badges are hidden first, so at most one ends up visible and period "1"
            // shows neither.
            binding.save6MonthsLayout.gone()
            binding.saveYearlyLayout.gone()
            if (plan.period == "6") {
                binding.save6MonthsLayout.visible()
                binding.save6Months.text = plan.saveMoneyText
            } else if (plan.period == "12") {
                binding.saveYearlyLayout.visible()
                binding.saveYearly.text = plan.saveMoneyText
            }

            // A non-blank discountedPrice switches to the two-price layout, showing the discount
            // against totalPrice and hiding the description.
            if (plan.discountedPrice.isNotBlank()) {
                binding.priceLayout2.visible()
                binding.priceLayout1.gone()
                binding.discountedPrice.text = plan.discountedPrice
                binding.oldPrice.text = plan.totalPrice
                binding.desc1.gone()
            } else {
                binding.priceLayout2.gone()
                binding.priceLayout1.visible()
                binding.price.text = plan.monthlyPrice
                binding.desc1.visible()
            }
        }

        try {
            // A saved card is shown only when both the last four digits and the card name are
            // non-blank. A missing user or user data makes the !! throw, and the catch falls back
            // to the new-card form.
            database.user?.data!!.run {
                val last = last_four_digits
                val name = card_name
                if (last != null && name != null && last.isNotBlank() && name.isNotBlank()) {
                    binding.savedCardLayout.visibility = View.VISIBLE
                    binding.savedCardName.text = name
                    binding.savedCardNumber.text = "**** **** **** $last"
                } else {
                    binding.newCardLayout.visible()
                }

            }
        } catch (e: Exception) {
            binding.newCardLayout.visible()
        }

        // Attaching the formatters here lets the pay check rely on the formatted date being
        // exactly five characters.
        BankCardNumberFormatter(binding.cardNumber)
        BankCardDateFormatter(binding.cardDate)

        val textDesc = binding.desc.text.toString()
        val spannableString = SpannableString(textDesc)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Tools().openBrowser(this@PaymentNew, terms)
            }

        }
        if (isPersian()) {
            // The span positions are fixed character offsets, so the localized desc text must be
            // long enough to contain them or setSpan throws.
            spannableString.setSpan(clickableSpan, 183, 188, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), 183, 188, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Ending at length - 1 keeps the last character outside the span; for a 230-character
            // text the span covers offsets 204 to 228.
            spannableString.setSpan(clickableSpan, 204, binding.desc.text.toString().length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)),
                204,
                binding.desc.text.toString().length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.desc.text = spannableString
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan.
        binding.desc.movementMethod = LinkMovementMethod.getInstance()

        repo.about {
            if (it != null && it.success) {
                // A successful response with no terms value sets terms to an empty string.
                terms = it.data?.terms ?: ""
            }
        }

        // Showing newCardLayout also switches the pay button onto the new-card path, since that
        // path is chosen by this layout's visibility.
        binding.change.setOnClickListener {
            binding.savedCardLayout.gone()
            binding.newCardLayout.visible()
            binding.newCardLayout.animate(R.anim.fade_in)
        }

        binding.pay.setOnClickListener {
            // Period 1 -> plan "1", period 6 -> plan "2", anything else -> plan "3"
            val plan = when (data.period) {
                "1" -> "1"
                "6" -> "2"
                else -> "3"
            }
            // The new-card path runs only when all four fields are filled and the date is five
            // characters long; otherwise a dialog asks the user to fill them in.
            if (binding.newCardLayout.isVisible) {
                if (binding.cardNumber.text.toString().isNotBlank() && binding.cardDate.text.toString().length == 5 && binding.securityCode.text.toString().isNotBlank() && binding.cardName.text.toString().isNotBlank()) {
                    binding.loading.onLoading()

                    // The date is split on "/", and the second part is passed before the first.
                    // For "08/27", "27" goes third and "08" goes fourth.
                    repo.newPay(
                        global.subscriptionId,
                        binding.cardNumber.text.toString(),
                        binding.cardDate.text.toString().split("/")[1],
                        binding.cardDate.text.toString().split("/")[0],
                        "1",
                        binding.securityCode.text.toString(),
                        plan,
                        countryCode,
                        binding.cardName.text.toString()
                    ) {
                        continueTask(it)
                    }
                } else {
                    alertDialog(getString(R.string.fillFields))
                }
            } else {
                binding.loading.onLoading()

                // The saved-card path sends only the stored last four digits, or an empty string
                // when they are null.
                val user = database.user?.data!!
                repo.newPayWithSavedCard(
                    user.last_four_digits ?: "",
                    global.subscriptionId,
                    "1",
                    plan,
                    countryCode,
                ) {
                    continueTask(it)
                }
            }
        }
    }

    // On success, turns auto renewal on and opens the success screen
    private fun continueTask(requestResponse: RequestResponse?) {
        // A null response is treated as a failure, and the dialog then receives a null message.
        if (requestResponse != null && requestResponse.success) {
            // On success, the loading indicator stays up until the auto-renew callback returns.
            // The success screen then opens whatever that call's result was.
            repo.autoRenewToggle(1) {
                binding.loading.offLoading()
                startActivity(Intent(this, PaymentSuccessful::class.java))
            }
        } else {
            binding.loading.offLoading()
            alertDialog(requestResponse?.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // The back arrow is turned 180 degrees when isPersian() is true, and this runs on every
        // resume.
        if (isPersian()) {
            listOf(
                binding.back
            ).rotateView(180)
        }
    }
}
