/*
 * Lists PaymentsData records in a RecyclerView, one item_payment row per record. Binding looks up
 * five text views in the row and fills them from the record at that position. The item count is
 * the size of the list given to the constructor, which the adapter never changes.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.PaymentsData

class PaymentAdapter(private val itemList: List<PaymentsData>) :
    RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {

    private lateinit var context: Context

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]
        // Date and time zone are joined by a space; a null time_zone adds nothing after that
        // space, so the text is never the word null for the zone.
        holder.itemView.findViewById<TextView>(R.id.dateTime).text =
            data.date_time + " " + (data.time_zone ?: "")
        holder.itemView.findViewById<TextView>(R.id.plan).text = data.plan_payment_type
        // The amount's toString form, a space, then currency_code; for example an amount of 20
        // with code EUR shows as "20 EUR".
        holder.itemView.findViewById<TextView>(R.id.amount).text =
            data.amount.toString() + " " + data.currency_code
        holder.itemView.findViewById<TextView>(R.id.paymentStatus).text = data.payment_status
        holder.itemView.findViewById<TextView>(R.id.referenceId).text = data.reference_id
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
