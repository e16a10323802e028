/*
 * Shows a bottom-sheet list for picking one item or several, and reports the choice through two
 * observable events. Construction builds the dialog, sets the layout direction from the app
 * language, runs onCreated to set up the adapter and message, and then shows the sheet. The
 * adapters and the confirm button share the caller's item objects: the button reads each item's
 * selected flag, so a selection is whatever state those items hold when it is pressed. On confirm
 * both events are posted whatever the mode, so callers observe the one they need.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.app.zestlog.R
import com.app.zestlog.databinding.DialogDropdownBinding
import com.app.zestlog.remote.model.local.DropDown as LocalDropDown
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.animate
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.unwrap
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.settings.ProfileEdit
import com.app.zestlog.ui.popup.adapter.DropdownMultiAdapter
import com.app.zestlog.ui.popup.adapter.DropdownSingleAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DropDown(
    private val context: Context,
    private var list: ArrayList<LocalDropDown>,
    private val selected: LocalDropDown?,
    private var selectedList: ArrayList<LocalDropDown>?,
    private val isMultiSelect: Boolean,
    private val disabledItems: ArrayList<String>? = ArrayList(),
    private val message: String? = "",
    private val confirmation: String? = null
) {

    /**
     * Created on first access and posted on confirm with the last selected item in list order.
     */
    val singleResult by lazy { SingleLiveEvent<LocalDropDown>() }
    // the Java-style accessor callers use
    @JvmName("singleResultValue") fun getSingleResult() = singleResult
    /**
     * Posted on confirm with every item whose selected flag is true, in list order.
     */
    val multiResult by lazy { SingleLiveEvent<ArrayList<LocalDropDown>>() }

    /**
     * Assigned in init before onCreated runs, because onCreated reads both dialog and binding.
     */
    private var dialog: BottomSheetDialog
    private var binding: DialogDropdownBinding

    init {
        dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        binding = DialogDropdownBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (isPersian(dialog.context)) {
            dialog.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            dialog.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        onCreated()
        dialog.show()
    }

    private fun onCreated(){

        // "experience" is a mode key, not shown text: with a preselected item, the message area
        // shows the week-count text from experienceWeeksControl. It stays visible because the
        // message is not blank, and it is not overwritten further down because it does not equal
        // the notMyGender string.
        if (message == "experience") {
            if (selected != null) experienceWeeksControl(binding, selected.id)
        }

        // A cache as large as the list lets off-screen rows keep their views instead of being
        // rebound.
        binding.recyclerView.setItemViewCacheSize(list.size)
        if (!isMultiSelect) {
            for (i in list) {
                // Matches by name, so with duplicate names only the first match is flagged; flags
                // set on items earlier are not cleared here.
                if (selected != null && i.name == selected.name) {
                    i.selected = true
                    break
                }
            }

            val adapter = DropdownSingleAdapter(list, selected, disabledItems, confirmation)
            binding.recyclerView.adapter = adapter
            // Each pick in single mode re-renders the week text in experience mode. The unwrapped
            // context must be a LifecycleOwner or this cast throws.
            adapter.result.observe(unwrap(context) as LifecycleOwner) { _item ->
                if (message!!.isNotBlank() && message == "experience") {
                    experienceWeeksControl(binding, _item.id)
                }
            }
        } else {
            // Multi mode gets no preselection and no disabled items; it starts from the flags the
            // items already carry.
            val adapter = DropdownMultiAdapter(list)
            binding.recyclerView.adapter = adapter
        }

        if (message!!.isNotBlank()) {
            binding.messageText.visible()
            // The link is added only when the message equals this exact localized string.
            if (message == context.getString(R.string.notMyGender)) {
                binding.messageText.text = message
                val ss = SpannableString(message)
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(context, ProfileEdit::class.java)
                        context.startActivity(intent)
                        dialog.dismiss()
                    }
                }

                if (isPersian(context)){
                    // The offsets are fixed for each language, so the localized text must stay
                    // long enough to contain them, or setSpan throws.
                    ss.setSpan(clickableSpan, 25, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.mediumGray)), 25, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    ss.setSpan(clickableSpan, 30, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.mediumGray)), 30, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                binding.messageText.text = ss
                // Without LinkMovementMethod the ClickableSpan does not receive taps.
                binding.messageText.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            binding.messageText.gone()
        }

        // For example, with items 2 and 5 flagged, singleResult gets item 5 and multiResult gets
        // [2, 5]. With nothing flagged the button shakes and the sheet stays open.
        binding.select.setOnClickListener {
            var item: LocalDropDown? = null
            val list = ArrayList<LocalDropDown>()
            for (i in this.list) if (i.selected == true) {
                item = i
                list.add(i)
            }

            if (item != null) {
                selectedList = this.list
                singleResult.postValue(item)
                multiResult.postValue(list)
                dialog.dismiss()
            } else {
                binding.select.animate(R.anim.shake)
            }
        }
    }

    /**
     * Picks the week text: with workoutTypeId "1", an id of "1" gives the 4-week string and any
     * other id, null included, gives the 16-week one; any other workout type always gives the
     * 4-week string. Both strings share the same underline offsets per language, so they must keep
     * the underlined phrase at the same positions.
     */
    private fun experienceWeeksControl(binding: DialogDropdownBinding, selectedId: String?) {
        if (PlanFlow.workoutTypeId == "1") {
            if (selectedId == "1") {
                if (isPersian(context)){
                    val ss = SpannableString(context.getString(R.string.experience4weeks))
                    ss.setSpan(UnderlineSpan(), 14, 23, 0)
                    binding.messageText.text = ss
                } else {
                    val ss = SpannableString(context.getString(R.string.experience4weeks))
                    ss.setSpan(UnderlineSpan(), 20, 26, 0)
                    binding.messageText.text = ss
                }
            } else {
                if (isPersian(context)){
                    val ss = SpannableString(context.getString(R.string.experience16weeks))
                    ss.setSpan(UnderlineSpan(), 14, 23, 0)
                    binding.messageText.text = ss
                } else {
                    val ss = SpannableString(context.getString(R.string.experience16weeks))
                    ss.setSpan(UnderlineSpan(), 20, 26, 0)
                    binding.messageText.text = ss
                }
            }
        } else {
            if (isPersian(context)){
                val ss = SpannableString(context.getString(R.string.experience4weeks))
                ss.setSpan(UnderlineSpan(), 14, 23, 0)
                binding.messageText.text = ss
            } else {
                val ss = SpannableString(context.getString(R.string.experience4weeks))
                ss.setSpan(UnderlineSpan(), 20, 26, 0)
                binding.messageText.text = ss
            }
        }
    }
}
