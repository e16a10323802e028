/*
 * Lists EquipmentList items as cards, each with a translated name, an image looked up by id and a
 * checkbox icon. Binding checks the shared PlanFlow.equipments. Items found there are drawn as
 * selected and their adapter position is recorded in selected. A click toggles the position in
 * selected and redraws that card's border and icon. PlanFlow.equipments itself is never changed in
 * this code, so selected is what reflects the user's choices.
 */
package com.app.zestlog.ui.popup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.EquipmentList
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.Tools

@Suppress("unused", "DEPRECATION", "SENSELESS_COMPARISON")
class EquipmentsMachineAdapter(private val itemList: ArrayList<EquipmentList>) : RecyclerView.Adapter<EquipmentsMachineAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: ConstraintLayout = itemView.findViewById(R.id.itemEquipment_item)
        val name: TextView = itemView.findViewById(R.id.itemEquipment_name)
        val image: ImageView = itemView.findViewById(R.id.itemEquipment_image)
        val select: ImageView = itemView.findViewById(R.id.itemEquipment_select)
    }

    private lateinit var context: Context
    /**
     * Holds adapter positions, not item ids. It is filled only for rows that have actually been
     * bound, or that have been clicked.
     */
    val selected: ArrayList<Int> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_equipment, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The name colour is reset on every bind, so a recycled view never keeps a colour from an
        // earlier use.
        holder.itemView.findViewById<TextView>(R.id.itemEquipment_name).setTextColor(ContextCompat.getColor(context, R.color.themeDark))
        val item = itemList[position]
        holder.name.text =  Tools().autoPersian(context, item.name ?: "")
        // id must be non-null. Tools maps it to the drawable resource for this card.
        holder.image.setImageDrawable(ContextCompat.getDrawable(context, Tools().getEquipmentImage(item.id!!)))


        // Membership in the shared PlanFlow.equipments sets the card's look each time it is bound,
        // whatever its earlier state was.
        if (PlanFlow.equipments.contains(item)) {
            holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_white_border_blue)
            holder.select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_checkbox_filled))
            // rebinding must not add the same position twice
            if (!selected.contains(position)) selected.add(position)
        } else {
            holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_gray_border)
            holder.select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_checkbox_empty))
        }


        holder.item.setOnClickListener {
            // adapterPosition is read at click time, so the position that is toggled matches the
            // row's current index.
            if (selected.contains(holder.adapterPosition)) {
                // This removes by value, not by index, because Kotlin keeps removal by index in
                // removeAt. For example, with selected holding [3, 0], a tap on row 0 leaves [3].
                selected.remove(holder.adapterPosition)
                holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_gray_border)
                holder.select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_checkbox_empty))

            } else {
                selected.add(holder.adapterPosition)
                holder.item.background = ContextCompat.getDrawable(context, R.drawable.rounded10_white_border_blue)
                holder.select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_checkbox_filled))
            }
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }


}
