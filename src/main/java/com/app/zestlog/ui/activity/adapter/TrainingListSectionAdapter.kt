/*
 * Binds a RecyclerView of the exercises in one training section, followed by one extra trailing
 * row for adding an exercise, so the row count is always one more than the list size. Each
 * exercise row shows names, set-type text, images, a completion mark and read-only seekbars of
 * sets done against total sets, and a second name switches the row to a superset layout. A tap
 * opens an Exercise popup whose callback writes the edited item back into the list and refreshes
 * that row. A long press opens ExerciseSettings, and the add-row popups and ExerciseSettings relay
 * their result LiveData into this adapter's own result. The context is captured in
 * onCreateViewHolder, so binding relies on that having run first.
 */
package com.app.zestlog.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.service.GR
import com.app.zestlog.service.Tools
import com.app.zestlog.service.delay
import com.app.zestlog.service.offline.ExerciseImage
import com.app.zestlog.ui.popup.Exercise
import com.app.zestlog.ui.popup.ExerciseEditCardio
import com.app.zestlog.ui.popup.ExerciseEditMainWorkout
import com.app.zestlog.ui.popup.ExerciseEditWarmCold
import com.app.zestlog.ui.popup.ExerciseSettings

/**
 * The click handlers cast itemList to ArrayList and write into it, so the list passed in must
 * really be an ArrayList or a tap will throw ClassCastException; pos is only forwarded to the
 * Exercise popup.
 */
class TrainingListSectionAdapter(
        private val itemList: List<TrainingSection>,
        private val planSectionId : Int,
        private val bodyPart: String,
        private val planSection: String,
        private val pos : Int
) : RecyclerView.Adapter<TrainingListSectionAdapter.ViewHolder>() {

    //////////general//////////
    private lateinit var context: Context
    /**
     * Shared by every row: set true when a tap opens the Exercise popup and reset 700 ms later, so
     * further taps on any row in that window are ignored.
     */
    var isopening: Boolean = false

    ///////////////////crud///////////
    val result= MutableLiveData<Boolean>()
    /**
     * Keeps the parent's context for later binding and click handling, which cast it to
     * AppCompatActivity and LifecycleOwner, so the adapter must sit inside such an activity.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_training_list_section, parent, false)
        context= parent.context
        return ViewHolder(view)
    }

    /**
     * Position equal to itemList.size is the trailing add row, and every smaller position is an
     * exercise; both branches set both visibilities because recycled holders keep the previous
     * row's state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        //disable touch
        holder.seekbar.setOnTouchListener { _, _ -> true }
        /////////////////////////////////////////add exercise////////////
        if (position==itemList.size){
            holder.addExercise.visibility= View.VISIBLE
            holder.item.visibility= View.GONE
            holder.addExerciseButton.setOnClickListener {
                val tools= Tools()
                // Connectivity is checked before access, and when offline a no-internet dialog is
                // shown instead of any popup.
                if (tools.isConnected(context)){
                    // The section id picks the editor: ids 1 and 4 use ExerciseEditWarmCold, 2
                    // uses ExerciseEditMainWorkout, 3 uses ExerciseEditCardio, and any other id
                    // makes the button do nothing.
                    if(planSectionId==1){
                        //warm up
                        if (Tools().checkAccess(context as AppCompatActivity, "Add new exercises")){
                            // Whatever value the popup emits, the adapter's result is set to true
                            // so the owner can react.
                            ExerciseEditWarmCold(context,null,planSectionId,bodyPart,planSection).result.observe(context as LifecycleOwner, Observer {
                                result.value=true
                            })
                        }
                    }
                    else if(planSectionId==2){
                        if (Tools().checkAccess(context as AppCompatActivity, "Add new exercises")){
                            ExerciseEditMainWorkout(context,null,planSectionId,bodyPart,planSection).result.observe(context as LifecycleOwner, Observer {
                                result.value=true
                            })
                        }
                    }
                    else if(planSectionId==3){
                        //cardio
                        if (Tools().checkAccess(context as AppCompatActivity, "Add new exercises")){
                            ExerciseEditCardio(context,null,planSectionId,bodyPart,planSection).result.observe(context as LifecycleOwner, Observer {
                                result.value=true
                            })
                        }
                    }
                    else if(planSectionId==4){
                        //cold down
                        if (Tools().checkAccess(context as AppCompatActivity, "Add new exercises")){
                            ExerciseEditWarmCold(context,null,planSectionId,bodyPart,planSection).result.observe(context as LifecycleOwner, Observer {
                                result.value=true
                            })
                        }

                       }

                }
                else{
                    Tools().noInternetDialog(context)
                }
            }
        }else {
            ////////////////////////exercise item////////////
            holder.addExercise.visibility = View.GONE
            holder.item.visibility = View.VISIBLE
            val tools=Tools()
            // In a Persian locale the arrow image is rotated 90 degrees on each bind.
            if (tools.isPersian(context)){
                Tools().rotateView(listOf(holder.itemView.findViewById<ImageView>(R.id.arrow)),90)
            }
            // Null names and set types are shown as empty text rather than left as the recycled
            // row's text.
            val item = itemList[position]
            holder.name.text = item.name ?: ""
            holder.name2.text = item.name2 ?: ""
            holder.set.text = item.display_set_type ?: ""
            holder.set2.text = item.display_set_type ?: ""
            //is completed
            if (item.is_complete_exercise != 1) {
                // Both completion marks are shown only when is_complete_exercise is exactly 1, and
                // any other value or null hides them; INVISIBLE keeps their space in the layout.
                holder.completed.visibility = View.INVISIBLE
                holder.completed1.visibility = View.INVISIBLE
            } else {
                holder.completed.visibility = View.VISIBLE
                holder.completed1.visibility = View.VISIBLE
            }
            //image
            ExerciseImage(context, item.exercise_id?:"", item.image ?: "", holder.image)
            // The second image is loaded only when image2 exists, which is the case for the second
            // exercise of a superset.
            if (item.image2 != null) {
                ExerciseImage(context, item.exercise_id2?:"", item.image2, holder.image2)
            }
            //////superset
            if (item.name2 != null) {
                // A non-null name2 marks the row as a superset and shows the second exercise's
                // layout.
                holder.supersetLayout.visibility = View.VISIBLE
            } else {
                holder.supersetLayout.visibility = View.GONE
            }
            /////////////////////////////////////////////set///////////////////////////
            if (item.total_set != null) {
                holder.seekbar.visibility = View.VISIBLE
                holder.seekbar1.visibility = View.VISIBLE
                // total_set sets the bar range and user_set its position, so total_set 4 with
                // user_set 2 fills half of each bar, and a null user_set shows 0; touches on the
                // bar are swallowed, so the user cannot change it.
                holder.seekbar.max = item.total_set.toInt()
                holder.seekbar.progress = item.user_set ?: 0
                holder.seekbar1.max = item.total_set.toInt()
                holder.seekbar1.progress = item.user_set ?: 0
            }
            else {
                holder.seekbar.visibility = View.GONE
                holder.seekbar1.visibility = View.GONE
            }
           // superset
            if (itemList[position].name2 != null) {
                // For supersets the seekbar layout is hidden, even though the seekbars themselves
                // may have been made visible above.
                holder.seekbarLayout.visibility = View.GONE
            } else {
                holder.seekbarLayout.visibility = View.VISIBLE
            }
            //farsi
            val tools1=Tools()
            if (tools1.isPersian(context)) {
                // Persian text uses the bold font and other locales the medium one.
                holder.name.typeface = ResourcesCompat.getFont(context, R.font.bold)
                holder.name2.typeface = ResourcesCompat.getFont(context, R.font.bold)
            } else {
                holder.name.typeface = ResourcesCompat.getFont(context, R.font.medium)
                holder.name2.typeface = ResourcesCompat.getFont(context, R.font.medium)
            }
           ////////////////////////////////////////////////////////click//////////////////////////////////////////////////////////////////////////////
            holder.item.setOnClickListener {
                // The access check runs before the throttle, so a denied tap does not start the
                // 700 ms lock.
                if (Tools().checkAccess(context as AppCompatActivity, "Exercise media and parameters")){
                    if (!isopening) {
                        isopening=true
                        delay(700L) {
                            isopening=false
                        }
                        // holder.adapterPosition is read when the tap happens rather than captured
                        // at bind time, so the popup and its callback target the row's current
                        // position.
                        Exercise(
                                context,
                                itemList[holder.adapterPosition],
                                planSectionId,
                                pos ,
                                holder.adapterPosition,
                                gr = GR<TrainingSection> {
                                    (itemList as ArrayList<TrainingSection>)[holder.adapterPosition] = it
                                    // Refreshes only the edited row after the updated item has
                                    // replaced the old one in the list.
                                    notifyItemChanged(holder.adapterPosition)
                                })


                    }
                }
            }
            ////////////////////////////////////////////////////////long click//////////////////////////////////////////////////////////////////////////////
            holder.item.setOnLongClickListener {
                // Gets the list as a mutable ArrayList so the settings popup can act on it, and
                // its result is relayed like the add-row popups.
                ExerciseSettings(context,itemList[holder.adapterPosition],planSectionId,bodyPart,planSection, itemList as ArrayList<TrainingSection>).result.observe(context as LifecycleOwner, Observer {
                    result.value=true
                })
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                true
            }

        }

    }

    override fun getItemCount(): Int {
        // The extra 1 is the trailing add-exercise row, so an empty list still shows that row.
        return itemList.size + 1
    }

    /**
     * Caches the row's views once per holder; the fields ending in 1 or 2 belong to the second
     * exercise of a superset.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //superset
        val supersetLayout: LinearLayout =itemView.findViewById(R.id.itemTrainingListSection_supersetLayout)
        val item: LinearLayout =itemView.findViewById(R.id.itemTrainingListSection_item)
        val addExercise: LinearLayout =itemView.findViewById(R.id.itemTrainingListSection_addExercise)
        val addExerciseButton: LinearLayout =itemView.findViewById(R.id.addExercise)
        val image: ImageView=itemView.findViewById(R.id.itemTrainingListSection_image)
        val image2: ImageView=itemView.findViewById(R.id.itemTrainingListSection_image1)
        val name: TextView=itemView.findViewById(R.id.itemTrainingListSection_name)
        val name2: TextView=itemView.findViewById(R.id.itemTrainingListSection_name1)
        val set: TextView=itemView.findViewById(R.id.itemTrainingListSection_set)
        val set2: TextView=itemView.findViewById(R.id.itemTrainingListSection_set1)
        val seekbar: SeekBar=itemView.findViewById(R.id.itemTrainingListSection_seekbar)
        val completed: ImageView=itemView.findViewById(R.id.itemTrainingListSection_completed)
        val seekbar1: SeekBar=itemView.findViewById(R.id.itemTrainingListSection_seekbar1)
        val completed1: ImageView=itemView.findViewById(R.id.itemTrainingListSection_completed1)
        val seekbarLayout: LinearLayout =itemView.findViewById(R.id.seekbarLayout)
    }


}
