/*
 * Runs the subscription checkout screen: it shows the chosen plan and its features, then lets the
 * user pay with either a new card or a card already saved on the user record. Setup decides which
 * card form is visible, and the pay handler sends the request based on that visibility. A
 * successful payment then triggers an auto-renew call before the success screen opens, while a
 * failure clears the loading state and shows the server message. The terms address is held in a
 * field so the clickable text always opens the latest value.
 */
package com.app.zestlog.ui.activity.settings

import android.annotation.SuppressLint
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
import com.app.zestlog.databinding.ActivityPaymentBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.BankCardDateFormatter
import com.app.zestlog.service.BankCardNumberFormatter
import com.app.zestlog.service.Constants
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
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.PlanFeaturesAdapter
import com.app.zestlog.ui.popup.AlertDialog

/**
 * Checkout activity whose layout is an ActivityPaymentBinding, built lazily from the layout
 * inflater.
 */
class Payment : BaseActivity<ActivityPaymentBinding>(StatusBarMode.WHITE) {

    override val binding by lazy { ActivityPaymentBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }
    private val database by lazy { Database(this) }

    /**
     * Stores the subscription id taken from global during setup.
     */
    private var id = ""
    /**
     * Opened by the clickable terms text, and replaced during setup if the about request succeeds.
     */
    private var terms = "https://app.example/terms-of-service"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            setup()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun ActivityPaymentBinding.setup() {
        back.setOnClickListener {
            finish()
        }

        // The plan name, price and subscription id all come from global.
        id = global.subscriptionId
        name.text = global.planName
        price.text = global.planPrice

        recyclerView.adapter = PlanFeaturesAdapter(Constants.planFeatures, "plans")
        try {
            // When there is no user or no data, the !! throws and the catch below shows the
            // new-card form.
            val data = database.user?.data!!
            val lastFourDigits = data.last_four_digits
            val cardName = data.card_name
            // A saved card is shown only if both the last four digits and the card name are
            // non-blank; otherwise the user must enter a new card.
            if (lastFourDigits.isNullOrBlank() || cardName.isNullOrBlank()) {
                newCardLayout.visible()
            } else {
                savedCardLayout.visibility = View.VISIBLE
                savedCardName.text = cardName
                savedCardNumber.text = "**** **** **** $lastFourDigits"
            }
        } catch (e: Exception) {
            newCardLayout.visible()
        }

        BankCardNumberFormatter(cardNumber)
        BankCardDateFormatter(cardDate)

        // Make the terms part of the description clickable
        val descText = desc.text.toString()
        val red = SpannableString(descText)
        val links: ClickableSpan = object : ClickableSpan() {
            // Reads terms when tapped rather than when the span is created, so the value from
            // repo.about applies to later taps.
            override fun onClick(textView: View) {
                val tools = Tools()
                tools.openBrowser(this@Payment, terms)
            }
        }
        // The span positions are fixed character offsets chosen by language, so the description
        // text must be at least that long.
        if (isPersian(this@Payment)) {
            red.setSpan(
                links, 183, 188, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            red.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@Payment, R.color.black)),
                183,
                188,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // The English span runs to one character before the end, so the final character stays
            // unlinked and unstyled.
            red.setSpan(
                links, 204, binding.desc.text.toString().length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            red.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@Payment, R.color.black)),
                204,
                binding.desc.text.toString().length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        desc.text = red
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        desc.movementMethod = LinkMovementMethod.getInstance()

        repo.about {
            if (it != null && it.success) {
                terms = it.data?.terms ?: ""
            }
        }

        change.setOnClickListener {
            savedCardLayout.gone()
            newCardLayout.visible()
            newCardLayout.animate(R.anim.fade_in)
        }

        pay.setOnClickListener {
            // This branch follows whichever layout is visible: new card when there is no saved
            // card or after change is tapped, saved card otherwise.
            if (newCardLayout.isVisible) {
                // The date must be exactly five characters, and it is split on "/" below.
                if (!cardNumber.text.toString().isBlank() && cardDate.text.toString().length == 5 && !securityCode.text.toString().isBlank()) {
                    loading.onLoading()
                    // For example, "08/27" splits into "08" and "27", and pay receives "27" first,
                    // then "08".
                    val date = cardDate.text.toString().split("/")
                    repo.pay(
                        global.subscriptionId,
                        cardNumber.text.toString(),
                        date[1],
                        date[0],
                        "1",
                        securityCode.text.toString()
                    ) {
                        continueTask(it)
                    }
                } else {
                    AlertDialog(getString(R.string.fillFields), "").show(supportFragmentManager, "AlertDialog")
                }
            } else {
                loading.onLoading()
                // Only the saved card's last four digits identify the card, with an empty string
                // used if they are null.
                repo.payWithSavedCard(
                    database.user?.data!!.last_four_digits ?: "",
                    global.subscriptionId,
                    "1"
                ) {
                    continueTask(it)
                }
            }
        }
    }

    /**
     * On success, the auto-renew request runs first, and the loading state clears only in its
     * callback, whatever its result. On a null or failed response, any message from the response
     * is shown.
     */
    private fun ActivityPaymentBinding.continueTask(it: RequestResponse?) {
        if (it != null && it.success) {
            repo.autoRenewToggle(1) {
                loading.offLoading()
                startActivity(Intent(this@Payment, PaymentSuccessful::class.java))
            }
        } else {
            loading.offLoading()
            alertDialog(message = it?.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        rotateView(listOf(binding.back), 180)
    }
}
