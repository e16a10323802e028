/*
 * Shows equipment entries as selectable cards in a RecyclerView and records the user's picks in
 * the shared PlanFlow.equipments collection. PlanFlow.workoutTypeId picks the layout. With "1",
 * every row is an entry; otherwise row 0 is a no-equipment toggle and the entries follow one row
 * down. Tapping most entries adds or removes them directly, while the entry whose id is 5 opens a
 * MachineEquipments popup and applies its boolean result instead. The no-equipment toggle empties
 * or refills the visible list from a backup copy and rebinds every row.
 */
package com.app.zestlog.ui.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.EquipmentList
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.popup.MachineEquipments

/**
 * Takes the entries to display and a second list that is handed only to the MachineEquipments
 * popup. Neither constructor list is modified here, since the adapter works on its own copies.
 */
class EquipmentsNonMachineAdapter(
    private val itemList: ArrayList<EquipmentList>,
    private val machineEquipments: ArrayList<EquipmentList>
) : RecyclerView.Adapter<EquipmentsNonMachineAdapter.ViewHolder>() {

    /**
     * Rows currently shown. It is emptied while PlanFlow.noEquipment is set and refilled from
     * itemListBackup when the flag is cleared. getItemCount and every bind read it.
     */
    val items = ArrayList<EquipmentList>()
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
     * onBindViewHolder and the click listeners can use it without an initialization check.
     */
    private lateinit var context: Context
    /**
     * Full copy of the entries, kept so the list can be restored after the no-equipment toggle has
     * emptied items.
     */
    private val itemListBackup: ArrayList<EquipmentList> = ArrayList()
    /**
     * Result of the most recently opened popup, so its observer can be removed when another opens.
     */
    private var popupResult: LiveData<*>? = null

    init {
        items.addAll(itemList)
        itemListBackup.addAll(itemList)
        // The backup is filled before this check, so an adapter created with no-equipment already
        // chosen can still restore all entries later. Until then, only the toggle row shows, or no
        // rows when workoutTypeId is "1".
        if (PlanFlow.noEquipment) items.clear()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_equipment, parent, false)
        // Overwritten on every call, so binds use the context of whichever parent was seen last.
        context = parent.context
        return ViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Type "1" has no toggle row, so adapter positions map straight onto indices of items.
        if (PlanFlow.workoutTypeId == "1") {
            val item = items[position]
            // A null name is shown as an empty string.
            holder.name.text = Tools().autoPersian(context, item.name ?: String())
            // The image resource is chosen by the entry's id through Tools().getEquipmentImage, so
            // the id must be non-null at this point.
            holder.image.setImageDrawable(
                ContextCompat.getDrawable(
                    context, Tools().getEquipmentImage(item.id!!)
                )
            )
            // The highlight follows membership in the shared selection, tested with
            // EquipmentList's equals. A recycled holder is therefore repainted from
            // PlanFlow.equipments rather than keeping the previous row's look.
            if (PlanFlow.equipments.contains(item)) {
                holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_blue_border)
                holder.select.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.im_checkbox_filled)
                )
            } else {
                holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_white)
                holder.select.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.im_checkbox_empty)
                )
            }
            // The listener reads holder.adapterPosition when tapped instead of capturing position,
            // so it acts on whatever entry the holder shows at that moment.
            holder.item.setOnClickListener {
                // Only the entry with id 5 goes through the popup. Every other entry, including
                // one with no id, toggles in place.
                if (items[holder.adapterPosition].id == null || items[holder.adapterPosition].id != 5) {
                    // A tap flips membership and repaints just this holder, without notifying the
                    // adapter.
                    if (PlanFlow.equipments.contains(items[holder.adapterPosition])) {
                        PlanFlow.equipments.remove(items[holder.adapterPosition])
                        holder.item.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded10_white
                        )
                        holder.select.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.im_checkbox_empty
                            )
                        )
                    } else {
                        PlanFlow.equipments.add(items[holder.adapterPosition])
                        holder.item.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded10_blue_border
                        )
                        holder.select.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.im_checkbox_filled
                            )
                        )
                    }
                } else {
                    // The context must be a LifecycleOwner or this cast throws. The observer lasts
                    // as long as that owner does, or until another popup is opened.
                    val result = MachineEquipments(context, machineEquipments).result
                    popupResult?.removeObservers(context as LifecycleOwner)
                    popupResult = result
                    result.observe(
                        context as LifecycleOwner
                    ) {
                        // A true result selects the entry only if it is not already selected, so
                        // repeated true results add no duplicates; a false result removes it. The
                        // index is read from the holder when the result arrives, not when the
                        // popup opened.
                        if (it) {
                            if (!PlanFlow.equipments.contains(items[holder.adapterPosition])) {
                                PlanFlow.equipments.add(items[holder.adapterPosition])
                                holder.item.background = ContextCompat.getDrawable(
                                    context, R.drawable.rounded10_blue_border
                                )
                                holder.select.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context, R.drawable.im_checkbox_filled
                                    )
                                )
                            }
                        } else {
                            PlanFlow.equipments.remove(items[holder.adapterPosition])
                            holder.item.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded10_white
                            )
                            holder.select.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.im_checkbox_empty
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // The first row is the "no equipment" option; equipment rows follow it shifted by one.
            if (position == 0) {
                holder.name.text = context.getString(R.string.noEquipment1)
                holder.image.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.no_equipment)
                )
                // This row's highlight mirrors the PlanFlow.noEquipment flag rather than
                // membership of any entry.
                if (PlanFlow.noEquipment) {
                    holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_blue_border)
                    holder.select.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.im_checkbox_filled)
                    )
                } else {
                    holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_white)
                    holder.select.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.im_checkbox_empty)
                    )
                }
                holder.item.setOnClickListener {
                    // Turning the flag on empties items so only this row remains; turning it off
                    // refills from the backup. For example, with 6 entries the count goes 7, then
                    // 1, then 7 again. Entries already in PlanFlow.equipments are not changed
                    // here.
                    PlanFlow.noEquipment = !PlanFlow.noEquipment
                    if (PlanFlow.noEquipment) items.clear()
                    else {
                        items.clear()
                        items.addAll(itemListBackup)
                    }
                    // A full refresh is needed because the row count changes and this row's own
                    // highlight depends on the flag.
                    notifyDataSetChanged()
                }
            } else {
                // The index is shifted back by one to skip the toggle row, so adapter position 3
                // reads items[2].
                val item = items[position - 1]
                holder.name.text = Tools().autoPersian(context, item.name ?: String())
                holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, Tools().getEquipmentImage(item.id!!)
                    )
                )
                if (PlanFlow.equipments.contains(item)) {
                    holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_blue_border)
                    holder.select.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.im_checkbox_filled)
                    )
                } else {
                    holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_white)
                    holder.select.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.im_checkbox_empty)
                    )
                }
                holder.item.setOnClickListener {
                    // Same rule as in the type "1" branch, with every index shifted by one to
                    // account for the toggle row.
                    if (items[holder.adapterPosition - 1].id == null || items[holder.adapterPosition - 1].id != 5) {
                        if (PlanFlow.equipments.contains(items[holder.adapterPosition - 1])) {
                            PlanFlow.equipments.remove(items[holder.adapterPosition - 1])
                            holder.item.background = ContextCompat.getDrawable(
                                context, R.drawable.rounded10_white
                            )
                            holder.select.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.im_checkbox_empty
                                )
                            )
                        } else {
                            PlanFlow.equipments.add(items[holder.adapterPosition - 1])
                            holder.item.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded10_blue_border
                            )
                            holder.select.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.im_checkbox_filled
                                )
                            )
                        }
                    } else {
                        // Same popup flow as in the type "1" branch. The result is applied to the
                        // entry at the holder's shifted position when it arrives, and the previous
                        // popup's observer is detached first.
                        val result = MachineEquipments(context, machineEquipments).result
                        popupResult?.removeObservers(context as LifecycleOwner)
                        popupResult = result
                        result.observe(
                            context as LifecycleOwner
                        ) {
                            if (it) {
                                if (!PlanFlow.equipments.contains(items[holder.adapterPosition - 1])) {
                                    PlanFlow.equipments.add(items[holder.adapterPosition - 1])
                                    holder.item.background = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.rounded10_blue_border
                                    )
                                    holder.select.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.im_checkbox_filled
                                        )
                                    )
                                }
                            } else {
                                PlanFlow.equipments.remove(items[holder.adapterPosition - 1])
                                holder.item.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.rounded10_white
                                )
                                holder.select.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.im_checkbox_empty
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // With type "1", 5 entries give 5 rows. Any other type adds the toggle row, so 5 entries
        // give 6 rows; with no-equipment on, items is empty and the count is 1.
        return if (PlanFlow.workoutTypeId == "1") items.size else items.size + 1
    }

    /**
     * Caches the four views looked up once per inflated row. item is the clickable card whose
     * background shows selection, and select is the checkbox image drawn beside it.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: ConstraintLayout = itemView.findViewById(R.id.itemEquipment_item)
        val name: TextView = itemView.findViewById(R.id.itemEquipment_name)
        val image: ImageView = itemView.findViewById(R.id.itemEquipment_image)
        val select: ImageView = itemView.findViewById(R.id.itemEquipment_select)
    }
}
