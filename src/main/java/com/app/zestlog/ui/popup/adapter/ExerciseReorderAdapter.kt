/*
 * Shows the exercises of a training list as rows; a row whose name2 is set stands for a superset
 * of two exercises. Binding first fills the main name and image slot. For a superset it then puts
 * the first exercise into a second slot and the second exercise into the main one. Each tutorial
 * icon constructs an ExerciseTutorial with the name, image and male_gif of the exercise beside it.
 */
package com.app.zestlog.ui.popup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.service.AutoResizeTextView
import com.app.zestlog.ui.popup.ExerciseTutorial
import com.bumptech.glide.Glide

class ExerciseReorderAdapter(val itemList: ArrayList<TrainingSection>) : RecyclerView.Adapter<ExerciseReorderAdapter.ViewHolder>() {

    private lateinit var context: Context
    val result = MutableLiveData<Boolean>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_exercise_reorder, parent, false)
        context = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.itemView) {

        // These defaults run for every row, so a view recycled from a superset row is reset before
        // the plain-row branch hides its second slot.
        findViewById<AutoResizeTextView>(R.id.name).text = itemList[position].name?:""
        Glide.with(context).load(itemList[position].image?:"").into(findViewById<ImageView>(R.id.image))

        // A null name2 and a blank name2 both take the plain-row branch.
        if (itemList[position].name2 != null && itemList[position].name2?.isNotBlank() == true) {

            findViewById<LinearLayout>(R.id.supersetLayout).visibility = View.VISIBLE

            findViewById<AutoResizeTextView>(R.id.name).text = itemList[position].name2
            Glide.with(context).load(itemList[position].image2?:"").into(findViewById<ImageView>(R.id.image))

            findViewById<AutoResizeTextView>(R.id.name1).text = itemList[position].name
            Glide.with(context).load(itemList[position].image?:"").into(findViewById<ImageView>(R.id.image1))

        } else {
            findViewById<LinearLayout>(R.id.supersetLayout).visibility = View.GONE
        }

        // The listeners read holder.adapterPosition when tapped, not the position from binding
        // time. So after rows move they still pick the exercise now shown in that row.
        findViewById<ImageView>(R.id.tutorial).setOnClickListener { ExerciseTutorial(context, itemList[holder.adapterPosition].name, itemList[holder.adapterPosition].image, itemList[holder.adapterPosition].male_gif) }
        findViewById<ImageView>(R.id.tutorial1).setOnClickListener { ExerciseTutorial(context, itemList[holder.adapterPosition].name2, itemList[holder.adapterPosition].image2, itemList[holder.adapterPosition].male_gif2) }

    }

    override fun getItemCount() = itemList.size

}
