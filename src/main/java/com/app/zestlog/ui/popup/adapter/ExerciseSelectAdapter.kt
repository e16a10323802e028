/*
 * Lists ExerciseSelectData rows with a name, an image and a radio button, and lets the user pick
 * at most one. The chosen row index lives in selected. Each bind compares it with the row's
 * position to check or clear the radio, and each tap updates it and rebinds the rows it affects.
 */
package com.app.zestlog.ui.popup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.ExerciseSelectData
import com.app.zestlog.service.loadImage
import com.app.zestlog.ui.popup.ExerciseTutorial

class ExerciseSelectAdapter(private val itemList: ArrayList<ExerciseSelectData>) : RecyclerView.Adapter<ExerciseSelectAdapter.ViewHolder>() {

    private lateinit var context: Context
    var selected = -1
    // the Java-style accessor callers use
    @JvmName("selectedValue") fun getSelected() = selected

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_exercise_select, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.itemView) {

        findViewById<TextView>(R.id.name).text = itemList[position].name?:""

        val image = findViewById<ImageView>(R.id.image)
        loadImage(image, itemList[position].image)

        findViewById<RadioButton>(R.id.radio).isChecked = selected == position
        // Tapping the row and tapping the radio do the same thing: keep the old index, store the
        // tapped one, and rebind both rows. For example, with selected at 2, tapping row 5 rebinds
        // rows 2 and 5, leaving only row 5 checked.
        setOnClickListener { val temp = selected; selected = holder.adapterPosition; if (temp != -1) notifyItemChanged(temp); if (selected != -1) notifyItemChanged(selected) }
        findViewById<RadioButton>(R.id.radio).setOnClickListener { val temp = selected; selected = holder.adapterPosition; if (temp != -1) notifyItemChanged(temp); if (selected != -1) notifyItemChanged(selected) }
        findViewById<ImageView>(R.id.tutorial).setOnClickListener { ExerciseTutorial(context, itemList[holder.adapterPosition].name, itemList[holder.adapterPosition].image, itemList[holder.adapterPosition].male_gif) }

    }

    override fun getItemCount() = itemList.size

}
