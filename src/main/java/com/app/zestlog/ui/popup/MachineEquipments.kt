/*
 * Shows a bottom sheet of equipment in a two-column grid and copies the user's picks into the
 * shared PlanFlow.equipments list. The constructor does all the work: it builds the dialog,
 * attaches the adapter and shows the sheet. A tap on add walks every item by index, adds selected
 * ones and removes unselected ones, then emits through result and dismisses.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.EquipmentList
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.popup.adapter.EquipmentsMachineAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MachineEquipments(
    context: Context,
    equipments: ArrayList<EquipmentList>
) {

    /**
     * Emits true if at least one item was selected when add was tapped, otherwise false.
     */
    val result by lazy {
        SingleLiveEvent<Boolean>()
    }

    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet).apply {

            setContentView(R.layout.dialog_machine_equipments)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // The layout direction follows this language check, so the grid mirrors for Persian.
            if (Tools().isPersian(context))
                window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            else
                window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        dialog.findViewById<RecyclerView>(R.id.recyclerView)!!.let {

            it.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // The cache size equals the item count, so scrolled-off item views can be kept instead
            // of rebound.
            it.setItemViewCacheSize(equipments.size)

            val adapter = EquipmentsMachineAdapter(equipments)

            it.adapter = adapter

            dialog.findViewById<TextView>(R.id.add)!!.setOnClickListener {

                var isSelected = false

                // Sync the shared plan equipment list with the current selection
                for (i in 0 until equipments.size) {

                    if (adapter.selected.contains(i)) {

                        isSelected = true

                        // This check keeps duplicates out when the shared list already holds the
                        // item.
                        if (!PlanFlow.equipments.contains(equipments[i]))
                            PlanFlow.equipments.add(equipments[i])

                    } else {

                        // Unselected items are dropped, so for items 0–2 with {0,2} selected, item
                        // 1 leaves the list.
                        PlanFlow.equipments.remove(equipments[i])

                    }
                }

                result.value = isSelected

                dialog.dismiss()
            }
        }

        dialog.show()
    }
}
