/*
 * Shows the subscription screen, which has three tabs (current plan, payment history and saved
 * payment method) and an add-card form that takes the place of the payment-method panel. getData
 * starts four loads: plan features followed by the current plan, payments, the user record through
 * a view model, and the silver invitation offer. Each load sets its own flag and calls hideLottie,
 * so the loading view goes away only once all four have reported. The mode field records whether
 * the add-card form is open, so that back closes the form rather than the screen. Adding or
 * removing a card calls getData again to refresh every section.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivitySubscriptionBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.Feature
import com.app.zestlog.service.BankCardDateFormatter
import com.app.zestlog.service.BankCardNumberFormatter
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.animate
import com.app.zestlog.service.backgroundColor
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.textColor
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.Invite
import com.app.zestlog.ui.activity.adapter.PaymentAdapter
import com.app.zestlog.ui.activity.adapter.PlanFeaturesAdapter
import com.app.zestlog.ui.popup.AutoRenewToggle
import com.app.zestlog.ui.popup.RemovePaymentMethod
import com.app.zestlog.viewmodel.PublicViewModel

/**
 * Runs with the WHITE status bar mode, and its view binding is inflated lazily through the
 * overridden property.
 */
class Subscription : BaseActivity<ActivitySubscriptionBinding>(StatusBarMode.WHITE) {
    override val binding: ActivitySubscriptionBinding by lazy { ActivitySubscriptionBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    private val database by lazy { Database(this) }

    /**
     * Each of these four flags is raised by one branch of getData, and hideLottie needs all four
     * to be true before it hides the loading view.
     */
    private var currentPlanStatus = false
    private var userStatus = false
    private var paymentStatus = false
    private var silverPlanStatus = false
    /**
     * Holds either "show" (normal panels) or "add" (card entry form open). The payment-method
     * button sets it to "add", while back, a successful save and clearTabs set it back to "show".
     */
    private var mode = "show"

    /**
     * setup wires the listeners first, then tabs selects the Current plan tab, and only then does
     * getData start loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        tabs()
        getData()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // In "show" mode back behaves as usual. Otherwise it closes the add-card form, brings back
        // the payment-method panel and resets mode, so the next back press leaves the screen.
        if (mode == "show") {
            super.onBackPressed()
        } else {
            binding.paymentMethodAddLayout.root.gone()
            binding.paymentMethodLayout.root.apply {
                visible()
                animate(R.anim.fade_in)
            }
            mode = "show"
        }
    }

    private fun setup() {
        // The on-screen back button goes through onBackPressed, so it closes the add-card form the
        // same way the system back does.
        binding.back.setOnClickListener { onBackPressed() }

        binding.currentPlanLayout.planAutoRenew.setOnClickListener { }

        // The dialog is told the direction of the change: "on" when the switch is unchecked and
        // "off" when it is checked. The switch is flipped only when the callback delivers true, so
        // any other result leaves it as it was.
        binding.currentPlanLayout.autoRenewChange.setOnClickListener {
            if (!binding.currentPlanLayout.planAutoRenew.isChecked) {
                AutoRenewToggle(this, "on") { value ->
                    if (value) {
                        binding.currentPlanLayout.planAutoRenew.isChecked =
                            !binding.currentPlanLayout.planAutoRenew.isChecked
                    }
                }
            } else {
                AutoRenewToggle(this, "off") { value ->
                    if (value) {
                        binding.currentPlanLayout.planAutoRenew.isChecked =
                            !binding.currentPlanLayout.planAutoRenew.isChecked
                    }
                }
            }
        }

        binding.paymentMethodLayout.paymentMethodRemove.setOnClickListener {
            // The block given to the dialog performs the removal. A null response shows
            // alertDialog(null), a failed one shows the server message, and success reloads every
            // section through getData.
            RemovePaymentMethod(this) {
                binding.loading.onLoading()
                repo.removeCard { model ->
                    binding.loading.offLoading()
                    if (model != null) {
                        if (model.success) {
                            getData()
                        } else {
                            alertDialog(model.message)
                        }
                    } else {
                        alertDialog(null)
                    }
                }
            }
        }

        // Swaps the saved-card panel for the entry form and switches to "add" mode, so back
        // returns to the panel instead of closing the activity.
        binding.paymentMethodLayout.paymentMethodButton.setOnClickListener {
            binding.paymentMethodLayout.root.gone()
            binding.paymentMethodAddLayout.root.apply {
                visible()
                animate(R.anim.fade_in)
            }
            mode = "add"
        }

        // The formatters attach to these fields, and the save check below depends on the text they
        // produce: an exact length of 19 for the number and 5 for the date.
        var cardNumber = binding.paymentMethodAddLayout.cardNumber
        BankCardNumberFormatter(cardNumber)

        var cardDate = binding.paymentMethodAddLayout.cardDate
        BankCardDateFormatter(cardDate)

        binding.paymentMethodAddLayout.paymentMethodSave.setOnClickListener {
            // All four conditions must hold before anything is sent. The lengths must match
            // exactly, and the code and name only need to be non-blank. Any failure shows the
            // enterCardInfo alert.
            if (binding.paymentMethodAddLayout.cardNumber.text.toString().length == 19 &&
                binding.paymentMethodAddLayout.cardDate.text.toString().length == 5 &&
                !binding.paymentMethodAddLayout.securityCode.text.toString().isBlank() &&
                !binding.paymentMethodAddLayout.cardName.text.toString().isBlank()
            ) {
                binding.loading.onLoading()
                // The number is sent as typed. The date is split on "/" and the part after the
                // slash goes first, so "08/27" sends "27" and then "08".
                repo.addCard(
                    binding.paymentMethodAddLayout.cardNumber.text.toString(),
                    binding.paymentMethodAddLayout.cardDate.text.toString().split("/")[1],
                    binding.paymentMethodAddLayout.cardDate.text.toString().split("/")[0],
                    binding.paymentMethodAddLayout.securityCode.text.toString(),
                    binding.paymentMethodAddLayout.cardName.text.toString(),
                ) { model ->
                    binding.loading.offLoading()
                    // On success the form closes, the saved-card panel comes back with a fade,
                    // mode returns to "show" and getData reloads everything. A null or failed
                    // response keeps the form open and shows an alert.
                    if (model != null) {
                        if (model.success) {
                            binding.paymentMethodAddLayout.root.gone()
                            binding.paymentMethodLayout.root.apply {
                                visible()
                                animate(R.anim.fade_in)
                            }
                            mode = "show"
                            getData()
                        } else {
                            alertDialog(model.message)
                        }
                    } else {
                        alertDialog(null)
                    }
                }
            } else {
                alertDialog(getString(R.string.enterCardInfo))
            }
        }

        binding.currentPlanLayout.planButton.setOnClickListener {
            // The plan button always opens PlansNew. Its label and visibility are chosen later in
            // getData.
            startActivity(Intent(this, PlansNew::class.java))
        }
    }

    /**
     * Sends the four section requests one after another without waiting. Each callback fills its
     * own part of the screen and then calls hideLottie.
     */
    private fun getData() {
        binding.loading.onLoading()

        // The current plan is requested only inside a successful features response, because the
        // title and the plan list come from it1.data. A null or failed features response therefore
        // leaves currentPlanStatus false.
        repo.plansFeatures { it1 ->
            if (it1 != null) {
                if (it1.success) {
                    /*** plan ***/
                    repo.currentPlan { it2 ->
                        binding.currentPlanLayout.planTitle.text =
                            it1.data!!.user_subscription_name
                        // The switch is checked only when is_renew equals 1. A null response, null
                        // data or any other value leaves it unchecked.
                        binding.currentPlanLayout.planAutoRenew.isChecked =
                            it2?.data?.is_renew == 1

                        /*** check current plan ***/
                        var maximum = 0
                        // One pass over the plans does two jobs: it builds the feature list for
                        // the user's own plan and it finds the highest subscription_id other than
                        // 3.
                        it1.data.plan.forEach { data ->
                            /*** plan features ***/
                            if (data.subscription_id == it1.data.user_subscription_id) {
                                // Included features (is_include 1) are listed first and excluded
                                // ones (0) after them. Features with any other is_include value
                                // are left out of the adapter.
                                val data1 = ArrayList<Feature>()
                                data.features.forEach { feature ->
                                    if (feature.is_include == 1) {
                                        data1.add(feature)
                                    }
                                }
                                data.features.forEach { feature ->
                                    if (feature.is_include == 0) {
                                        data1.add(feature)
                                    }
                                }
                                binding.currentPlanLayout.planRecyclerView.adapter =
                                    PlanFeaturesAdapter(data1)
                            }
                            // Plan 3 never counts toward maximum. With plans 1, 2 and 3, maximum
                            // is 2, so a user on plan 2 gets no upgrade button and a user on plan
                            // 1 gets one.
                            if (data.subscription_id > maximum && data.subscription_id != 3)
                                maximum = data.subscription_id
                        }

                        // There are three layouts. Id 0 hides the price, date and auto-renew and
                        // offers unlockMoreFeatures. Id 3 shows the expiry date and seePlans1
                        // without auto-renew. Any other id shows the date and auto-renew, and
                        // shows the button only below maximum.
                        when (it1.data.user_subscription_id) {
                            0 -> {
                                listOf(
                                    binding.currentPlanLayout.planPrice,
                                    binding.currentPlanLayout.planCancelable,
                                    binding.currentPlanLayout.planDate,
                                    binding.currentPlanLayout.planAutoRenewLayout
                                ).forEach { it.gone() }
                                binding.currentPlanLayout.planButton.visible()
                                binding.currentPlanLayout.planButton.text =
                                    getString(R.string.unlockMoreFeatures)
                            }

                            3 -> {
                                listOf(
                                    binding.currentPlanLayout.planPrice,
                                    binding.currentPlanLayout.planCancelable,
                                    binding.currentPlanLayout.planAutoRenewLayout
                                ).forEach { it.gone() }
                                binding.currentPlanLayout.planDate.visible()
                                binding.currentPlanLayout.planButton.visible()
                                binding.currentPlanLayout.planButton.text =
                                    getString(R.string.seePlans1)
                                // If it2 or its data is null, the text ends with the word null,
                                // because Kotlin string concatenation renders a null value that
                                // way.
                                binding.currentPlanLayout.planDate.text =
                                    getString(R.string.currentSubscriptionExpiresOn1) + " " + it2?.data?.subscription_end_date
                            }

                            else -> {
                                listOf(
                                    binding.currentPlanLayout.planPrice,
                                    binding.currentPlanLayout.planCancelable
                                ).forEach { it.gone() }
                                binding.currentPlanLayout.planDate.visible()
                                binding.currentPlanLayout.planAutoRenewLayout.visible()
                                binding.currentPlanLayout.planButton.text =
                                    getString(R.string.seePlans1)
                                // For example, with maximum 2, user id 1 shows the button and user
                                // id 2 hides it.
                                if (it1.data.user_subscription_id < maximum) {
                                    binding.currentPlanLayout.planButton.visible()
                                } else {
                                    binding.currentPlanLayout.planButton.gone()
                                }
                                binding.currentPlanLayout.planDate.text =
                                    getString(R.string.currentSubscriptionExpiresOn) + " " + it2?.data?.subscription_end_date
                            }
                        }

                        // Set only after every part of the plan section is filled, so the loading
                        // view stays up until the plan data is on screen.
                        currentPlanStatus = true
                        hideLottie()
                    }
                }
            }
        }

        /*** payments ***/
        repo.payments { it1 ->
            if (it1 != null) {
                if (it1.success) {
                    binding.paymentsLayout.paymentsRecyclerView.adapter =
                        PaymentAdapter(it1.data ?: emptyList())
                }
            }
            paymentStatus = true
            hideLottie()
        }

        /*** payment method ***/
        PublicViewModel(this).apply {
            // The emitted value is not read. The card details come from database.getUser(), and
            // the !! throws if that call returns null or a user without data.
            getUserResult.observe(this@Subscription) {
                val data = database.getUser()?.data!!
                if (!data.last_four_digits.isNullOrBlank()) {

                    binding.paymentMethodLayout.noPaymentMethod.gone()
                    binding.paymentMethodLayout.paymentMethodInfoLayout.visible()
                    binding.paymentMethodLayout.paymentMethodRemove.visible()
                    binding.paymentMethodLayout.paymentMethodButton.text =
                        getString(R.string.changePaymentMethod)

                    binding.paymentMethodLayout.paymentMethodName.text = data.card_name ?: ""
                    // Only the last four digits are stored, so the rest of the number is shown as
                    // masked groups.
                    binding.paymentMethodLayout.paymentMethodNumber.text =
                        "**** **** **** " + data.last_four_digits
                } else {
                    binding.paymentMethodLayout.noPaymentMethod.visible()
                    listOf(
                        binding.paymentMethodLayout.paymentMethodInfoLayout,
                        binding.paymentMethodLayout.paymentMethodRemove
                    ).forEach { it.gone() }
                    binding.paymentMethodLayout.paymentMethodButton.text =
                        getString(R.string.addPaymentMethod)
                }
                userStatus = true
                hideLottie()
            }
            // getUser is called after the observer is registered, so its result reaches the block
            // above.
            getUser()
        }

        /*** silver ***/
        repo.silverPlan { it1 ->
            if (it1 != null) {
                // The invite entry appears only when data exists, display_invitation_feature is
                // true and user_plan_type_id is the string "0". Every other case hides it.
                // silverPlanStatus is raised in all cases.
                if (it1.data != null && it1.data.display_invitation_feature && it1.data.user_plan_type_id == "0") {
                    binding.currentPlanLayout.silverLayout.visible()
                    binding.currentPlanLayout.silverLayout.setOnClickListener {
                        startActivity(Intent(this, Invite::class.java).apply {
                            // Sends the invitation code and the invite_silver text under the keys
                            // invitationCode and desc.
                            putExtra("invitationCode", it1.data.invitation_code)
                            putExtra("desc", getString(R.string.invite_silver))
                        })
                    }
                } else {
                    binding.currentPlanLayout.silverLayout.gone()
                }
            } else {
                binding.currentPlanLayout.silverLayout.gone()
            }
            silverPlanStatus = true
            hideLottie()
        }
    }

    /**
     * Each of the four loaders calls this, and only the call that finds all four flags true hides
     * the view. The flags are never reset, so when getData runs again the first callback to finish
     * already finds them all true.
     */
    private fun hideLottie() {
        if (currentPlanStatus && userStatus && paymentStatus && silverPlanStatus) {
            binding.loading.offLoading()
        }
    }

    /******************/
    /*** Tabs ********/
    /******************/
    private fun tabs() {
        // Each tab follows the same steps: reset every tab, colour this tab's label and indicator
        // orange, then show its panel with a fade.
        binding.currentPlan.setOnClickListener {
            clearTabs(binding)
            binding.currentPlan.textColor(R.color.orange)
            binding.currentPlanIndicator.backgroundColor(R.color.orange)
            binding.currentPlanLayout.root.apply {
                visible()
                animate(R.anim.fade_in)
            }
        }
        binding.payments.setOnClickListener {
            clearTabs(binding)
            binding.payments.textColor(R.color.orange)
            binding.paymentsIndicator.backgroundColor(R.color.orange)
            binding.paymentsLayout.root.apply {
                visible()
                animate(R.anim.fade_in)
            }
        }
        binding.paymentMethod.setOnClickListener {
            clearTabs(binding)
            binding.paymentMethod.textColor(R.color.orange)
            binding.paymentMethodIndicator.backgroundColor(R.color.orange)
            binding.paymentMethodLayout.root.apply {
                visible()
                animate(R.anim.fade_in)
            }
        }
        // Selects the Current plan tab at startup by running its click handler.
        binding.currentPlan.performClick()
    }

    /**
     * Setting mode to "show" and hiding the add-card form means any tab switch abandons unfinished
     * card entry. The parameter is the same binding that tabs passes in.
     */
    private fun clearTabs(binding: ActivitySubscriptionBinding) {
        mode = "show"
        listOf(
            binding.currentPlan,
            binding.payments,
            binding.paymentMethod
        ).forEach { it.textColor(R.color.black) }

        listOf(
            binding.currentPlanIndicator,
            binding.paymentsIndicator,
            binding.paymentMethodIndicator
        ).forEach { it.backgroundColor(R.color.lightGray) }

        listOf<View>(
            binding.currentPlanLayout.root,
            binding.paymentsLayout.root,
            binding.paymentMethodLayout.root,
            binding.paymentMethodAddLayout.root
        ).forEach { it.gone() }
    }

    override fun onResume() {
        super.onResume()
        // When Persian is active, the back arrow is rotated by 180 on every resume.
        if (isPersian(this)) rotateView(listOf(binding.back), 180)
    }
}
