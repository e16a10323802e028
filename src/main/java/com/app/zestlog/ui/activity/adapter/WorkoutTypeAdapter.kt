/*
 * Shows the workout-type choices as a list where one row at a time can be marked as chosen.
 * Binding a row sets its name and picture, highlights it if it matches selected, and rewrites a
 * description view that belongs to the host activity. A click stores the item's id and name in
 * PlanFlow, moves the selection, publishes the id through result and rebinds every row. The
 * context is taken from the parent in onCreateViewHolder, so binding relies on a holder having
 * been created first.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat.getDrawable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.PlanDataList
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.Tools
import java.util.Locale

class WorkoutTypeAdapter (private val itemList: List<PlanDataList>) : RecyclerView.Adapter<WorkoutTypeAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder; RecyclerView always creates a holder before binding it, so this
     * is assigned before onBindViewHolder reads it.
     */
    private lateinit var context: Context

    /**
     * Receives the clicked item's id as a string, so observers learn of each choice.
     */
    val result: MutableLiveData<String> = MutableLiveData()
    /**
     * -1 means no row is highlighted. The property already produces a JVM setter named
     * setSelected, so the explicit function needs a different JVM name to avoid a clash.
     */
    var selected = -1
    // the Java-style accessor callers use
    @JvmName("selectedValue") fun setSelected(value: Int) { selected = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_workout_type, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = itemList[position]
        holder.name.text = currentItem.name
        // The stored user is read again on every bind. The !! throws if there is no user or if its
        // data is null, so a saved user is a precondition.
        val user = Database(context).getUser()
        val data = user?.data!!
        // Only positions 0 and 1 are given a picture; any other position leaves the image view
        // unchanged.
        when(position) {
            0 -> {
                // A null gender counts as male. Any value other than "female", in any letter case,
                // gets the male picture.
                if ((data.gender ?: "male").lowercase(Locale.ROOT) == "female") {
                    holder.image.setImageDrawable(getDrawable(context, R.drawable.im_gym_female))
                } else {
                    holder.image.setImageDrawable(getDrawable(context, R.drawable.im_gym_male))
                }
            }
            1 -> {
                if ((data.gender ?: "male").lowercase(Locale.ROOT) == "female") {
                    holder.image.setImageDrawable(getDrawable(context, R.drawable.im_home_female))
                } else {
                    holder.image.setImageDrawable(getDrawable(context, R.drawable.im_home_male))
                }
            }
        }
        if(position == selected){
            holder.item.background = getDrawable(context, R.drawable.rounded10_blue_border1)
            holder.select.setImageDrawable(getDrawable(context, R.drawable.im_checkbox_filled))
        } else {
            holder.item.background = null
            holder.select.setImageDrawable(getDrawable(context, R.drawable.im_checkbox_empty))
        }

        // The description depends on the selected index, not on the row being bound, so every bind
        // writes the same text. The cast requires the adapter to be hosted in an
        // AppCompatActivity. Underline ranges are end-exclusive and depend on language: for
        // example, selected 1 in Persian underlines characters 20 to 28.
        if(selected==1) {
            if (Tools().isPersian(context))
            {
                val text = context.getString(R.string.download16Weeks1)
                val ss = SpannableString(text)
                ss.setSpan(UnderlineSpan(), 20, 29, 0)
                (context as AppCompatActivity).findViewById<TextView>(R.id.workout_desc).text = ss
            }else
            {
                val text = context.getString(R.string.download16Weeks1)
                val ss = SpannableString(text)
                ss.setSpan(UnderlineSpan(), 20, 26, 0)
                (context as AppCompatActivity).findViewById<TextView>(R.id.workout_desc).text = ss
            }

        } else {
            // With nothing selected (-1) or position 0 selected, the other string is shown, using
            // ranges 20–30 or 20–27.
            if (Tools().isPersian(context))
            {
                val text = context.getString(R.string.download16Weeks)
                val ss = SpannableString(text)
                ss.setSpan(UnderlineSpan(), 20, 30, 0)
                (context as AppCompatActivity).findViewById<TextView>(R.id.workout_desc).text = ss

            }else
            {
                val text = context.getString(R.string.download16Weeks)
                val ss = SpannableString(text)
                ss.setSpan(UnderlineSpan(), 20, 27, 0)
                (context as AppCompatActivity).findViewById<TextView>(R.id.workout_desc).text = ss
            }
        }

        holder.item.setOnClickListener {
            // Ignores clicks on a holder that is no longer attached to an adapter position, such
            // as during a layout change.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // PlanFlow is shared state that later steps of the plan flow read, so it is written
            // before the result is published.
            PlanFlow.workoutTypeId = itemList[holder.adapterPosition].id.toString()
            PlanFlow.workoutTypeName = itemList[holder.adapterPosition].name.orEmpty()
            selected = holder.adapterPosition
            result.value = itemList[holder.adapterPosition].id.toString()
            // Rebinding all rows clears the old row's highlight and checkbox and refreshes the
            // description for the new selection.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Looks up the row's views once per holder, so recycled rows reuse them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: LinearLayout = itemView.findViewById(R.id.itemWorkoutType_item)
        val name: TextView = itemView.findViewById(R.id.itemWorkoutType_name)
        val image: ImageView = itemView.findViewById(R.id.image)
        val select: ImageView = itemView.findViewById(R.id.itemWorkoutType_select)
    }

}
