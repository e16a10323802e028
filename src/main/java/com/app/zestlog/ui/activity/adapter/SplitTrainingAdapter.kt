/*
 * Shows seven weekday rows and lets the user pick one training option for each training day. A row
 * offers a selector only when its day number (position + 1) is in the shared PlanFlow.days
 * collection, and otherwise shows a rest label. Tapping a selector opens a DropDown popup. Its
 * result must pass SplitTrainingRulesCheck before it is written into the shared
 * PlanFlow.splitTraining list, keyed by day. In "edit" mode, rows start preselected from
 * splitTrainingList by matching each saved body_part to an option name.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.PlanDataList
import com.app.zestlog.remote.model.SplitTraining
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.remote.model.local.SelectedSplitTraining
import com.app.zestlog.service.SplitTrainingRulesCheck
import com.app.zestlog.ui.activity.PlanFlow

/**
 * splitTraining holds the selectable options, mode equal to "edit" turns on preselection, and
 * splitTrainingList holds the saved day entries used for it.
 */
class SplitTrainingAdapter(
    private val splitTraining: ArrayList<PlanDataList>,
    private val mode: String,
    private val splitTrainingList: List<SplitTraining>?
) : RecyclerView.Adapter<SplitTrainingAdapter.ViewHolder>() {

    /**
     * Both lateinit fields are set in onCreateViewHolder, which RecyclerView calls before it binds
     * any holder it created; they are rebuilt each time a holder is created.
     */
    private lateinit var context: Context
    private lateinit var splitTrainingRulesCheck: SplitTrainingRulesCheck

    //UI
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val day: TextView = itemView.findViewById(R.id.planFlow7_day)
        val selectLayout: LinearLayout = itemView.findViewById(R.id.planFlow7_selectLayout)
        val select: TextView = itemView.findViewById(R.id.planFlow7_select)
        val rest: TextView = itemView.findViewById(R.id.planFlow7_rest)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_split_training, parent, false)
        context = parent.context

        // The hosting context must be a PlanFlow activity, because this cast throws for any other
        // context.
        val bn = (context as PlanFlow).bn
        splitTrainingRulesCheck = SplitTrainingRulesCheck(context, splitTraining, bn)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The row count is fixed at seven, one per weekday; position 0 is Monday, and day ids are
        // position + 1.
        return 7
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener captures this per-bind value and passes it to the popup as the
        // current choice.
        var selected: DropDown? = null

        //DAY
        when (position) {
            0 -> {
                holder.day.text = context.getString(R.string.PFmonday)
            }
            1 -> {
                holder.day.text = context.getString(R.string.PFtuesday)
            }
            2 -> {
                holder.day.text = context.getString(R.string.PFwednesday)
            }
            3 -> {
                holder.day.text = context.getString(R.string.PFthursday)
            }
            4 -> {
                holder.day.text = context.getString(R.string.PFfriday)
            }
            5 -> {
                holder.day.text = context.getString(R.string.PFsaturday)
            }
            6 -> {
                holder.day.text = context.getString(R.string.PFsunday)
            }
        }

        //Check All Selected Days
        if (com.app.zestlog.service.PlanFlow.days.contains(position + 1)) {
            //SELECTED
            holder.selectLayout.visibility = View.VISIBLE
            holder.rest.visibility = View.GONE
            // Day ids are 1-based, so position 2 (Wednesday) is a training day only if days
            // contains 3.
            holder.day.background = ContextCompat.getDrawable(context, R.drawable.rounded)
            holder.day.setTextColor(ContextCompat.getColor(context, R.color.themeDark))

            //Preselect if edit mode
            if (mode == "edit") {
                // The break leaves only the inner loop, so if several saved entries share this
                // day_id, the last one with a matching name sets the text.
                if (splitTrainingList != null) {
                    for (i in splitTrainingList) {
                        if (i.day_id == position + 1) {
                            for (j in splitTraining) {
                                if (i.body_part == j.name) {
                                    selected = DropDown(j.name ?: "", j.id.toString(), true)
                                    holder.select.text = j.name ?: ""
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } else {
            //UNSELECTED
            holder.selectLayout.visibility = View.GONE
            // Rest rows hide the selector, so their click listener cannot be reached.
            holder.rest.visibility = View.VISIBLE
            holder.day.background = ContextCompat.getDrawable(context, R.drawable.border)
            holder.day.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        //Select training
        holder.selectLayout.setOnClickListener {
            // The option list is rebuilt on every tap, so it reflects the current size of days.
            val arrayList: ArrayList<DropDown> = ArrayList()

            when {
                // With exactly two training days, only options with ids 1, 2 and 3 are offered;
                // any other count offers all options.
                com.app.zestlog.service.PlanFlow.days.size == 2 -> {
                    //Two training days: only ids 1, 2 and 3 are offered
                    for (i in splitTraining) {
                        if (i.id == 1 || i.id == 2 || i.id == 3) {
                            arrayList.add(DropDown(i.name ?: "", i.id.toString(), false))
                        }
                    }
                }
                else -> {
                    //Add All
                    for (i in splitTraining) {
                        arrayList.add(DropDown(i.name ?: "", i.id.toString(), false))
                    }
                }
            }

            // Each tap creates a new popup and observer, scoped to the activity's lifecycle.
            com.app.zestlog.ui.popup.DropDown(context, arrayList, selected, null, false).singleResult.observe((context as LifecycleOwner)) {
                //Check other rules
                if (splitTrainingRulesCheck.checkRules(holder.adapterPosition + 1, it)) {
                    holder.select.text = it.name

                    // The captured value is updated so that reopening the popup shows the new
                    // choice.
                    selected = it

                    var splitTraining: PlanDataList? = null

                    // The local variable shadows the field, so the field is named through this@.
                    // If more than one option shares the id, the last match wins.
                    for (i in this@SplitTrainingAdapter.splitTraining) {
                        if (i.id.toString() == it.id) {
                            splitTraining = i
                        }
                    }

                    var alreadyPresent = false

                    // The shared list is updated in place. An existing entry for this day gets the
                    // new option; otherwise a new entry is appended below, so this path keeps at
                    // most one entry per day.
                    for (i in com.app.zestlog.service.PlanFlow.splitTraining) {
                        if (i.day == holder.adapterPosition + 1) {
                            // The popup's options are built from splitTraining, so the chosen id
                            // is expected to be found there.
                            i.splitTraining = splitTraining!!
                            alreadyPresent = true
                            break
                        }
                    }

                    if (!alreadyPresent) {
                        com.app.zestlog.service.PlanFlow.splitTraining.add(
                            SelectedSplitTraining(
                            holder.adapterPosition + 1,
                            splitTraining!!
                        )
                        )
                    }
                }
            }
        }
    }
}
