/*
 * Shows NewPlansItem entries as selectable plan cards, using the same row layout as PlansAdapter
 * but with the price area hidden. The current plan is detected through the subscription_id of the
 * item's first feature and is drawn checked in gray. Tapping another row, or an emission from its
 * nested PlanFeaturesAdapter, writes that item's subscription_id to Global at once, sets
 * `selected` and rebinds every row. Nothing is written to Constants, and Global receives only the
 * subscription id. The Context must be a LifecycleOwner for the feature observer.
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
import com.app.zestlog.remote.model.NewPlansItem
import com.app.zestlog.service.Global
import com.app.zestlog.service.gone
import com.app.zestlog.service.visible

class PlansNewAdapter(
    private val plans: ArrayList<NewPlansItem>,
    private val currentPlanId: String
) :
    RecyclerView.Adapter<PlansNewAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, which always runs before any bind that uses it.
     */
    private lateinit var context: Context
    /**
     * Adapter position of the picked row, or -1 when nothing is picked. It only drives the styling
     * of rows that are not the current plan.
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
            // Plans in this list carry no price, so the whole price block is hidden on each bind.
            findViewById<LinearLayout>(R.id.priceLayout).gone()
            visible()
            findViewById<TextView>(R.id.name).text = data.plan_name
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(context)
            // Reads feature[0], so every item needs at least one feature. An empty list throws
            // IndexOutOfBoundsException here.
            if (currentPlanId == data.feature[0].subscription_id.toString())
            {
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
                // The three branches differ only in checked state, tint and border: current plan
                // gray and checked, picked row themed and checked, and any other row black and
                // unchecked.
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
                // Unlike PlansAdapter, the Global id is stored at tap time rather than during the
                // rebind. holder.adapterPosition gives the row's position when the tap happens.
                setOnClickListener {
                    Global(context).subscriptionId=data.subscription_id
                    selected=holder.adapterPosition
                    notifyDataSetChanged()
                }
            }

            // included features first, then the excluded ones
            val features=ArrayList<Feature>()
            // Included features (is_include == 1) come before excluded ones (== 0), and other
            // values are dropped. For example, [A(0), B(1)] becomes [B, A].
            data.feature.forEach {
                if (it.is_include==1)
                {
                    features.add(it)
                }
            }
            data.feature.forEach {
                if (it.is_include==0)
                {
                    features.add(it)
                }
            }

            val adapter=PlanFeaturesAdapter(features,"plans")
            findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
            // A fresh observer is added on each bind, scoped to the context's lifecycle. The cast
            // fails if the context is not a LifecycleOwner.
            adapter.result.observe(context as LifecycleOwner, Observer {
                // This check compares data.subscription_id directly, whereas the styling check
                // above uses the first feature's subscription_id.
                if (currentPlanId != data.subscription_id) {
                    Global(context).subscriptionId=data.subscription_id
                    selected=holder.adapterPosition
                    notifyDataSetChanged()
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    /**
     * The holder stores no views, so onBindViewHolder looks each one up again with findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
