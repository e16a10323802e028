/*
 * Shows subscription plans as selectable cards, each with a name, an optional monthly price, a
 * radio button and a nested list of features. The user's current plan (currentPlanId) is drawn
 * checked in gray. Any other row becomes the selection when it is tapped or when its nested
 * PlanFeaturesAdapter's result LiveData emits; either way `selected` is updated and every row is
 * rebound. When the selected row is bound, it copies its name, price text and subscription id into
 * Global and its ordered features into Constants.planFeatures. The Context must be a
 * LifecycleOwner, because binding casts it to observe that LiveData.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.Feature
import com.app.zestlog.remote.model.Plan
import com.app.zestlog.service.Constants
import com.app.zestlog.service.Global

class PlansAdapter(
    private val plans: ArrayList<Plan>,
    private val currentPlanId: String
) :
    RecyclerView.Adapter<PlansAdapter.ViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder. RecyclerView always creates a holder before
     * binding it, so onBindViewHolder sees this value initialized.
     */
    private lateinit var context: Context
    /**
     * Adapter position of the row the user picked, or -1 when nothing is picked. The current
     * plan's row is never styled from this value.
     */
    var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_plan, parent, false)
        context = parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = plans[position]
        holder.itemView.apply {
            visibility = View.VISIBLE
            findViewById<TextView>(R.id.name).text = data.subscription_name
            try {
                // The price shows only if it parses as a float above zero. For example, "9.99"
                // shows as "9.99 <currency_name>/<month string>", while "0" or a blank value hides
                // it. A non-numeric string makes toFloat throw, and the catch below also hides it.
                if (!data.price.isNullOrBlank() && data.price!!.toFloat() > 0)
                {
                    findViewById<TextView>(R.id.price).text =
                        "${data.price ?: "-"} ${data.currency_name
                            ?: ""}/${context.getString(R.string.month)}"
                    findViewById<TextView>(R.id.price).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.price).visibility = View.GONE
                }
            } catch (e:Exception){
                findViewById<TextView>(R.id.price).visibility = View.GONE
            }
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(context)

            // subscription_id is turned into a String before it is compared with currentPlanId.
            if (currentPlanId == data.subscription_id.toString())
            {
                // In every branch the radio is neither clickable nor focusable, so a tap falls
                // through to the row and selection is handled by the row's listener rather than by
                // the radio.
                findViewById<RadioButton>(R.id.radio).isClickable=false
                findViewById<RadioButton>(R.id.radio).isFocusable=false
                findViewById<RadioButton>(R.id.radio).isChecked=true
                findViewById<RadioButton>(R.id.radio).buttonTintList=
                    ContextCompat.getColorStateList(context, R.color.mediumGray)
                findViewById<LinearLayout>(R.id.border).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.rounded10_gray_border
                    )
            }
            else{
                if (selected==position){
                    findViewById<RadioButton>(R.id.radio).isClickable=false
                    findViewById<RadioButton>(R.id.radio).isFocusable=false
                    findViewById<RadioButton>(R.id.radio).isChecked=true
                    findViewById<RadioButton>(R.id.radio).buttonTintList=
                        ContextCompat.getColorStateList(context, R.color.themeDark)
                    findViewById<LinearLayout>(R.id.border).background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded10_theme_border
                        )
                }
                else{
                    findViewById<RadioButton>(R.id.radio).isClickable=false
                    findViewById<RadioButton>(R.id.radio).isFocusable=false
                    findViewById<RadioButton>(R.id.radio).isChecked=false
                    findViewById<RadioButton>(R.id.radio).buttonTintList=
                        ContextCompat.getColorStateList(context, R.color.black)
                    findViewById<LinearLayout>(R.id.border).background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded10_white
                        )
                }
                // The listener reads holder.adapterPosition when it fires, not the bound position,
                // so it stays correct if rows have shifted. notifyDataSetChanged redraws the
                // previous selection unchecked and lets the new row run the Global write below.
                setOnClickListener {
                    selected=holder.adapterPosition
                    notifyDataSetChanged()
                }
            }

            // included features first, then the excluded ones
            val features=ArrayList<Feature>()
            // Two passes put included features (is_include == 1) ahead of excluded ones (== 0),
            // and drop any other value. For example, [A(0), B(1), C(1)] becomes [B, C, A].
            data.features.forEach {
                if (it.is_include==1)
                {
                    features.add(it)
                }
            }
            data.features.forEach {
                if (it.is_include==0)
                {
                    features.add(it)
                }
            }

            val adapter=PlanFeaturesAdapter(features,"plans")
            findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
            // A new observer is registered on every bind, tied to the context's lifecycle. An
            // emission selects this row unless it is the current plan.
            adapter.result.observe(context as LifecycleOwner, Observer {
                if (currentPlanId != data.subscription_id.toString()) {
                    selected=holder.adapterPosition
                    notifyDataSetChanged()
                }
            })
            // The name and price are read back from the TextViews set above, so planPrice holds
            // the formatted text such as "9.99 <currency_name>/<month string>", not the raw
            // number.
            if (selected==position) {
                val global=Global(context)
                global.planName=findViewById<TextView>(R.id.name).text.toString()
                global.planPrice=findViewById<TextView>(R.id.price).text.toString()
                global.subscriptionId=data.subscription_id.toString()
                val list=ArrayList<Feature>()
                data.features.forEach {
                    if (it.is_include==1)
                    {
                        list.add(it)
                    }
                }
                data.features.forEach {
                    if (it.is_include==0)
                    {
                        list.add(it)
                    }
                }
                // This holds the same included-then-excluded order as the list shown in the row.
                Constants.planFeatures=list
            }
        }
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    /**
     * The holder keeps no view references, so every bind looks each view up again with
     * findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
