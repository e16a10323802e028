/*
 * Renders subscription plan options as selectable cards and tracks one chosen card by position.
 * Binding first hides both savings badges, then sets the name, description and duration labels
 * from the period string "1", "6" or "12". It then chooses between the discounted and the plain
 * price layout, and finally draws the selected or unselected border and checkbox. A tap stores the
 * row's position in selected and redraws the whole list, so at most one card shows as checked.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.zestlog.R
import com.app.zestlog.remote.model.local.PlanType
import com.app.zestlog.service.gone
import com.app.zestlog.service.visible

class PlanTypesAdapter(
    private val itemList: ArrayList<PlanType>
) :
    RecyclerView.Adapter<PlanTypesAdapter.ViewHolder>() {

    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_plan_type, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    /**
     * Adapter position of the chosen card; -1 matches no position, so no card is checked until the
     * first tap. It is public, so code holding the adapter can read it or preset it, and a preset
     * shows on the next bind.
     */
    var selected = -1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]

        // Both savings badges are hidden first because holders are recycled; a row that once
        // showed a 6 or 12 month badge would otherwise keep it when rebound to another period.
        holder.itemView.findViewById<LinearLayout>(R.id.save6MonthsLayout).gone()
        holder.itemView.findViewById<LinearLayout>(R.id.saveYearlyLayout).gone()

        // A period other than "1", "6" or "12" matches no branch, so no name, description or
        // duration text is set for it here.
        when (data.period) {
            "1" -> {
                holder.itemView.findViewById<TextView>(R.id.name).text =
                    holder.itemView.context.getString(R.string.monthly)
                // The monthly description uses monthlyPrice, while the 6 and 12 month branches use
                // totalPrice; for example monthlyPrice 10 with currency EUR appends " 10 EUR." to
                // the string resource.
                holder.itemView.findViewById<TextView>(R.id.desc).text =
                    holder.itemView.context.getString(R.string.plan_type_desc_monthly) + " " + data.monthlyPrice + " " + data.currency + "."
                holder.itemView.findViewById<TextView>(R.id.discountedCurrencyDuration).text =
                    "${data.currency}/" + holder.itemView.context.getString(R.string.month)
                holder.itemView.findViewById<TextView>(R.id.oldCurrencyDuration).text =
                    "${data.currency}/" + holder.itemView.context.getString(R.string.month)
            }

            "6" -> {
                // Each longer period shows its own badge, filled with saveMoneyText.
                holder.itemView.findViewById<LinearLayout>(R.id.save6MonthsLayout).visible()
                holder.itemView.findViewById<TextView>(R.id.save6Months).text =
                    data.saveMoneyText
                holder.itemView.findViewById<TextView>(R.id.name).text =
                    holder.itemView.context.getString(R.string.half_yearly)
                holder.itemView.findViewById<TextView>(R.id.desc).text =
                    holder.itemView.context.getString(R.string.plan_type_desc_6months) + " " + data.totalPrice + " " + data.currency + "."
                holder.itemView.findViewById<TextView>(R.id.discountedCurrencyDuration).text =
                    "${data.currency}/" + holder.itemView.context.getString(R.string.half_year)
                holder.itemView.findViewById<TextView>(R.id.oldCurrencyDuration).text =
                    "${data.currency}/" + holder.itemView.context.getString(R.string.half_year)
            }

            "12" -> {
                holder.itemView.findViewById<LinearLayout>(R.id.saveYearlyLayout).visible()
                holder.itemView.findViewById<TextView>(R.id.saveYearly).text =
                    data.saveMoneyText
                holder.itemView.findViewById<TextView>(R.id.name).text =
                    holder.itemView.context.getString(R.string.yearly)
                holder.itemView.findViewById<TextView>(R.id.desc).text =
                    holder.itemView.context.getString(R.string.plan_type_desc_yearly) + " " + data.totalPrice + " " + data.currency + "."
                holder.itemView.findViewById<TextView>(R.id.discountedCurrencyDuration).text =
                    "${data.currency}/" + holder.itemView.context.getString(R.string.year)
                holder.itemView.findViewById<TextView>(R.id.oldCurrencyDuration).text =
                    "${data.currency}/" + holder.itemView.context.getString(R.string.year)
            }
        }
        // Set after the when block for every period, always with the month unit.
        holder.itemView.findViewById<TextView>(R.id.currencyDuration).text =
            "${data.currency}/" + holder.itemView.context.getString(R.string.month)
        // isBlank treats empty and whitespace-only strings as no discount. A real discount shows
        // priceLayout2 with the discounted price next to totalPrice as the old price, and hides
        // the description for every period.
        if (!data.discountedPrice.isBlank()) {
            holder.itemView.findViewById<LinearLayout>(R.id.priceLayout2).visible()
            holder.itemView.findViewById<LinearLayout>(R.id.priceLayout1).gone()
            holder.itemView.findViewById<TextView>(R.id.discountedPrice).text =
                data.discountedPrice
            holder.itemView.findViewById<TextView>(R.id.oldPrice).text = data.totalPrice
            holder.itemView.findViewById<TextView>(R.id.desc).gone()
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.priceLayout2).gone()
            // Without a discount, priceLayout1 shows monthlyPrice whatever the period.
            holder.itemView.findViewById<LinearLayout>(R.id.priceLayout1).visible()
            holder.itemView.findViewById<TextView>(R.id.price).text = data.monthlyPrice
            // The description is hidden for monthly plans but shown again for other periods,
            // because an earlier bind of a recycled holder may have hidden it.
            if (data.period == "1")
                holder.itemView.findViewById<TextView>(R.id.desc).gone()
            else
                holder.itemView.findViewById<TextView>(R.id.desc).visible()
        }

        // Both branches set the border and checkbox, so a recycled holder that was once selected
        // is redrawn as unselected.
        if (selected == position) {
            holder.itemView.findViewById<LinearLayout>(R.id.border).background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.rounded10_theme_border
                )
            holder.itemView.findViewById<ImageView>(R.id.checkBox).setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.im_checkbox_filled
                )
            )
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.border).background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.rounded10_white)
            holder.itemView.findViewById<ImageView>(R.id.checkBox).setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.im_checkbox_empty
                )
            )
        }

        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, so it reflects moves made after binding; it is
            // -1 while the row is being removed, which leaves no card selected.
            selected = holder.adapterPosition
            // Every row is rebound rather than only the old and new choice, which is how the
            // previously checked card becomes unchecked.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
