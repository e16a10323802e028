/*
 * Shows one row per body area in itemList, with its name, a picture chosen by row position and the
 * stored user's gender, and two pickers for current condition and priority level. Tapping a picker
 * builds dropdown entries from the matching option list and opens a popup. When the popup reports
 * a pick, the chosen PlanDataList is written into the shared PlanFlow lists under the row's
 * adapter position. In "edit" mode, rows whose id matches a supplied BodyPart are filled in from
 * it, and PlanFlow is written the same way, so PlanFlow gathers the selections of all rows whether
 * they were picked or restored.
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.BodyPart
import com.app.zestlog.remote.model.BodyTypesList
import com.app.zestlog.remote.model.PlanDataList
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.remote.model.local.SelectedCurrentCondition
import com.app.zestlog.remote.model.local.SelectedPriorityLevel
import com.app.zestlog.service.PlanFlow

/**
 * currentCondition and priorityLevel are the option lists offered on every row, while mode and
 * bodyParts are read only when mode equals "edit".
 */
class BodyAnalysisAdapter(
    private val itemList: List<PlanDataList>,
    private val currentCondition: List<PlanDataList>,
    private val priorityLevel: List<PlanDataList>,
    private val mode: String,
    private val bodyParts: List<BodyPart>?
    ) : RecyclerView.Adapter<BodyAnalysisAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder from the parent, which RecyclerView always calls before a holder
     * is bound, so onBindViewHolder can read it; the popup code also casts it to LifecycleOwner.
     */
    private lateinit var context: Context
    val result = MutableLiveData<BodyTypesList>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyAnalysisAdapter.ViewHolder {
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_body_analysis, parent, false)
        this.context = parent.context
        return ViewHolder(inflatedView)
    }

    /**
     * Runs again whenever a row is recycled or scrolled back, so the click listeners are set anew
     * and, in edit mode, PlanFlow is synced again on every bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = itemList[position].name
        // The user is read from Database on each bind, and `user?.data!!` throws when no user or
        // no user data is stored, so a stored user with data is a precondition of binding.
        val user = Database(context).user
        // Only a gender equal to "male", ignoring case, selects the male pictures; a null gender
        // or any other value falls to the female set.
        if (user?.data!!.gender?.lowercase() == "male") {
            // The picture follows the row position, not the item's id: row 2 shows the back
            // picture whatever itemList holds there, and a position above 7 sets no picture at
            // all.
            when (position) {
                0 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_chest_male
                    )
                )
                1 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_shoulders_male
                    )
                )
                2 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_back_male
                    )
                )
                3 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_arms_male
                    )
                )
                4 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_abdomen_male
                    )
                )
                5 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_gultes_male
                    )
                )
                6 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_thighs_male
                    )
                )
                7 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_calves_male
                    )
                )
            }
        } else {
            when (position) {
                0 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_chest_female
                    )
                )
                1 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_shoulders_female
                    )
                )
                2 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_back_female
                    )
                )
                3 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_arms_female
                    )
                )
                4 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_abdomen_female
                    )
                )
                5 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_gultes_female
                    )
                )
                6 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_thighs_female
                    )
                )
                7 -> holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.im_calves_female
                    )
                )
            }
        }

        // Kept per bind and captured by both click listeners and the edit-mode block, and Kotlin
        // lambdas share the variable itself, so a value restored further down is the one a later
        // popup opens with.
        var selectedCurrentCondition: DropDown? = null
        var selectedPriorityLevel: DropDown? = null

        holder.currentConditionLayout.setOnClickListener {
            // Each option becomes a DropDown holding its name, or an empty string when the name is
            // null, and its id turned into text.
            val decorList: ArrayList<DropDown> = ArrayList()
            for (condition in currentCondition) {
                val dropDown = DropDown(condition.name ?: "", condition.id.toString())
                decorList.add(dropDown)
            }

            // The popup receives the previous pick for this row. The cast throws unless context is
            // a LifecycleOwner, and each tap registers one more observer on the new popup's
            // result.
            com.app.zestlog.ui.popup.DropDown(context, decorList, selectedCurrentCondition, null, false).singleResult.observe(context as LifecycleOwner, Observer {
                selectedCurrentCondition = it
                holder.currentCondition.text = it.name
                var selectedCondition: PlanDataList? = null
                // The picked id is matched back to its PlanDataList by comparing ids as text; when
                // several match, the last one wins, and when none matches, the `!!` below throws.
                for (condition in currentCondition) {
                    if (condition.id.toString() == it.id) {
                        selectedCondition = condition
                    }
                }
                var found = false
                // Update or append, keyed by holder.adapterPosition: picking twice on row 3
                // replaces row 3's entry instead of adding a second one.
                for (item in PlanFlow.currentCondition) {
                    if (item.position == holder.adapterPosition) {
                        item.currentCondition = selectedCondition!!
                        found = true
                        break
                    }
                }
                if (!found) {
                    PlanFlow.currentCondition.add(
                        SelectedCurrentCondition(
                            holder.adapterPosition,
                            selectedCondition!!
                        )
                    )
                }
            })
        }

        holder.priorityLevelLayout.setOnClickListener {
            val decorList: ArrayList<DropDown> = ArrayList()
            for (priority in priorityLevel) {
                val decor = DropDown(priority.name ?: "", priority.id.toString())
                decorList.add(decor)
            }

            // Follows the same steps as the condition picker, reading priorityLevel and writing
            // PlanFlow.priorityLevel.
            com.app.zestlog.ui.popup.DropDown(context, decorList, selectedPriorityLevel, null, false).singleResult.observe(context as LifecycleOwner, Observer {
                selectedPriorityLevel = it
                holder.priorityLevel.text = it.name
                var selectedPriority: PlanDataList? = null
                for (priority in priorityLevel) {
                    if (priority.id.toString() == it.id) {
                        selectedPriority = priority
                    }
                }
                var found = false
                for (item in PlanFlow.priorityLevel) {
                    if (item.position == holder.adapterPosition) {
                        item.priorityLevel = selectedPriority!!
                        found = true
                        break
                    }
                }
                if (!found) {
                    PlanFlow.priorityLevel.add(
                        SelectedPriorityLevel(
                            holder.adapterPosition,
                            selectedPriority!!
                        )
                    )
                }
            })
        }

        // Restoring happens only when mode is exactly "edit" and bodyParts holds at least one
        // part.
        if(mode == "edit"){
            if (!bodyParts.isNullOrEmpty()){
                for (i in 0 until bodyParts!!.size){
                    // A saved part is tied to this row by body_part_id, while its condition and
                    // priority below are matched against option names rather than ids.
                    if (bodyParts!![i].body_part_id == itemList[position].id){

                        var selectedCondition: PlanDataList? = null
                        for (condition in currentCondition) {
                            if (condition.name == bodyParts!![i].condition) {
                                selectedCondition = condition
                            }
                        }

                        var selectedPriority: PlanDataList? = null
                        for (priority in priorityLevel) {
                            if (priority.name == bodyParts!![i].priority) {
                                selectedPriority = priority
                            }
                        }

                        // With no matching option, the name becomes "" and, because toString() on
                        // a null gives "null", the id becomes the text "null".
                        selectedCurrentCondition = DropDown(selectedCondition?.name ?: "",selectedCondition?.id.toString(), true)
                        selectedPriorityLevel = DropDown(selectedPriority?.name ?: "",selectedPriority?.id.toString(), true)
                        // The row shows the restored names at once, or stays empty for a value
                        // that matched no option.
                        holder.currentCondition.text = selectedCondition?.name ?: ""
                        holder.priorityLevel.text = selectedPriority?.name ?: ""

                        var found = false
                        // Restored values go into PlanFlow too, so an unchanged row still counts
                        // as picked. Binding the same row again updates its entry rather than
                        // appending a second one. A value that matched no option leaves PlanFlow
                        // as it was.
                        for (item in PlanFlow.priorityLevel) {
                            if (item.position == holder.adapterPosition) {
                                item.priorityLevel = selectedPriority ?: item.priorityLevel
                                found = true
                                break
                            }
                        }
                        if (!found && selectedPriority != null) {
                            PlanFlow.priorityLevel.add(
                                SelectedPriorityLevel(
                                    position,
                                    selectedPriority!!
                                )
                            )
                        }

                        // Cleared so the condition search is not skipped because of the priority
                        // result just found.
                        found = false
                        for (item in PlanFlow.currentCondition) {
                            if (item.position == holder.adapterPosition) {
                                item.currentCondition = selectedCondition ?: item.currentCondition
                                found = true
                                break
                            }
                        }
                        if (!found && selectedCondition != null) {
                            PlanFlow.currentCondition.add(
                                SelectedCurrentCondition(
                                    holder.adapterPosition,
                                    selectedCondition!!
                                )
                            )
                        }



                    }
                }
            }
        }

    }

    /**
     * The row count comes from itemList alone; the option lists and bodyParts never change it.
     */
    override fun getItemCount() = itemList.size

    /**
     * Looks up each child view once when the holder is created, so later binds reuse the same
     * references.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: LinearLayout = itemView.findViewById(R.id.itemBodyAnalysis_item)
        val name: TextView = itemView.findViewById(R.id.itemBodyAnalysis_name)
        val image: ImageView = itemView.findViewById(R.id.itemBodyAnalysis_image)
        val currentCondition: TextView = itemView.findViewById(R.id.itemBodyAnalysis_currentCondition)
        val priorityLevel: TextView = itemView.findViewById(R.id.itemBodyAnalysis_priorityLevel)
        val currentConditionLayout: LinearLayout = itemView.findViewById(R.id.itemBodyAnalysis_currentConditionLayout)
        val priorityLevelLayout: LinearLayout = itemView.findViewById(R.id.itemBodyAnalysis_priorityLevelLayout)
    }
}
