/*
 * Confirms removal of an exercise, or a pair of exercises, from a plan section and sends the
 * delete request. The constructor fills the bottom sheet with names, set type and images, shows
 * it, and wires the buttons. The confirm tap builds a JSON body whose "data" array holds
 * exercise_id and row_number entries and calls Repository.deleteExercise. The observer of rr hides
 * the loading animation, dismisses the sheet on success and broadcasts a "TrainingList" intent
 * with refresh set to true.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.service.SingleLiveEvent
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONArray
import org.json.JSONObject

/**
 * context must be a LifecycleOwner, because it is cast to one when the response is observed.
 */
class ExerciseDelete(context: Context, private val trainingSection: TrainingSection, private val planSectionId : Int) {

    val result by lazy { SingleLiveEvent<Boolean>() }

    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_delete)

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val lottie = dialog.findViewById<LottieAnimationView>(R.id.lottie)!!
        // The empty listener makes the animation view clickable, so it takes the touches it
        // receives while shown.
        lottie.setOnClickListener { }

        val preview = dialog.findViewById<TextView>(R.id.delete)!!
        val cancel = dialog.findViewById<TextView>(R.id.cancel)!!

        // A non-null image2 selects the two-row layout: row 1 shows the primary exercise and row 2
        // the second one, and both rows show the same set_type.
        if (trainingSection.image2 != null){

            val superset = dialog.findViewById<LinearLayout>(R.id.superset)!!
            superset.visibility = View.VISIBLE

            dialog.findViewById<TextView>(R.id.name1)!!
                .text = trainingSection.name
            dialog.findViewById<TextView>(R.id.set1)!!
                .text = trainingSection.set_type
            val image1 = dialog.findViewById<ImageView>(R.id.image1)!!
            Glide.with(context).load(trainingSection.image).into(image1)

            dialog.findViewById<TextView>(R.id.setType)!!
                .text = trainingSection.display_set_type ?: ""

            dialog.findViewById<TextView>(R.id.name2)!!
                .text = trainingSection.name2
            dialog.findViewById<TextView>(R.id.set2)!!
                .text = trainingSection.set_type
            val image2 = dialog.findViewById<ImageView>(R.id.image2)!!
            Glide.with(context).load(trainingSection.image2).into(image2)
        } else {

            // With no second image only row 2 is used, and it is filled with the primary
            // exercise's data.
            val superset = dialog.findViewById<LinearLayout>(R.id.superset)!!
            superset.visibility = View.GONE

            dialog.findViewById<TextView>(R.id.setType)!!
                .text = trainingSection.display_set_type ?: ""

            dialog.findViewById<TextView>(R.id.name2)!!
                .text = trainingSection.name
            dialog.findViewById<TextView>(R.id.set2)!!
                .text = trainingSection.set_type
            val image2 = dialog.findViewById<ImageView>(R.id.image2)!!
            Glide.with(context).load(trainingSection.image).into(image2)
        }

        preview.setOnClickListener {
            lottie.visibility = View.VISIBLE
            val finalList = JSONArray()
            val serialObject = JSONObject()
            val itemObject1 = JSONObject()
            val itemObject2 = JSONObject()
            // Section 2 always sends two entries. A non-Superset entry with exercise_id 7 and
            // row_number 3 sends data [{7,3},{7,3}]. Other sections send one entry. The payload is
            // chosen by set_type while the layout is chosen by image2, and these two checks are
            // independent.
            if (planSectionId == 2){
                if (trainingSection.set_type == "Superset") {
                    itemObject1.put("exercise_id", trainingSection.exercise_id)
                    itemObject1.put("row_number", trainingSection.row_number)
                    itemObject2.put("exercise_id", trainingSection.exercise_id2)
                    itemObject2.put("row_number", trainingSection.row_number2)
                } else {
                    itemObject1.put("exercise_id", trainingSection.exercise_id)
                    itemObject1.put("row_number", trainingSection.row_number)
                    itemObject2.put("exercise_id", trainingSection.exercise_id)
                    itemObject2.put("row_number", trainingSection.row_number)
                }
                finalList.put(itemObject1)
                finalList.put(itemObject2)
            } else {
                itemObject1.put("exercise_id", trainingSection.exercise_id)
                itemObject1.put("row_number", trainingSection.row_number)
                finalList.put(itemObject1)
            }
            serialObject.put("data", finalList)

            val repository = Repository(context)
            repository.deleteExercise(planSectionId.toString(), serialObject)
            // The observer is added after the request is issued and is bound to the host's
            // lifecycle.
            repository.rr.observe(context as LifecycleOwner) { response ->

                dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE

                // On failure the sheet stays open with the animation hidden, so the user can try
                // again or cancel.
                if (response.success) {
                    dialog.dismiss()
                }

                // Sent after every response, successful or not, so listeners for "TrainingList"
                // reload either way.
                val intent = Intent("TrainingList")
                intent.putExtra("refresh", true)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


}
