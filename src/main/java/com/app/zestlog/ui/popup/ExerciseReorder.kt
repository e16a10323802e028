/*
 * Shows a bottom sheet where the user drags training rows into a new order and saves it. The init
 * block binds allTrainings to the adapter and attaches an ItemTouchHelper whose onMove reorders
 * allTrainings in place. When save is tapped, the current order goes through createData into
 * Repository.reorderExercise, and repository.rr is watched for the reply. Success posts true to
 * result and closes the sheet; failure hides the loading animation and may show an AlertDialog.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.popup.adapter.ExerciseReorderAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class ExerciseReorder(
    context: Context,
    private val allTrainings: ArrayList<TrainingSection>,
    private val planSection: String,
    private val planSectionId: Int
) {
    /**
     * Emits true once the server reports a successful save; created on first access.
     */
    val result: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    private lateinit var adapter: ExerciseReorderAdapter

    init {
        val dialog = ExerciseSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_reorder)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val lottie = dialog.findViewById(R.id.lottie) as LottieAnimationView
        lottie.setOnClickListener {
            // swallows clicks while the loading animation is shown
        }

        val section = dialog.findViewById(R.id.section) as TextView
        section.text = planSection

        val training = dialog.findViewById(R.id.recyclerView) as RecyclerView
        training.layoutManager = LinearLayoutManager(context)
        training.setItemViewCacheSize(allTrainings.size)
        adapter = ExerciseReorderAdapter(allTrainings)
        dialog.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter

        // Drag works in all four directions, and the swipe flags are 0, so swiping is off and
        // onSwiped stays empty.
        val callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPos = viewHolder.adapterPosition
                val toPos = target.adapterPosition
                // Adjacent swaps carry the dragged row to toPos and shift the rows between by one
                // place: fromPos 0 and toPos 2 on [A,B,C] swap (0,1) then (1,2), giving [B,C,A].
                if (fromPos < toPos) {
                    for (i in fromPos until toPos) {
                        Collections.swap(allTrainings, i, i + 1)
                    }
                } else {
                    // Moving up mirrors this: fromPos 2 and toPos 0 on [A,B,C] swap (2,1) then
                    // (1,0), giving [C,A,B].
                    for (i in fromPos downTo toPos + 1) {
                        Collections.swap(allTrainings, i, i - 1)
                    }
                }
                // The list already holds the new order before the adapter is told, so allTrainings
                // follows the drag step by step.
                adapter.notifyItemMoved(fromPos, toPos)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }
        }
        ItemTouchHelper(callback).attachToRecyclerView(dialog.findViewById(R.id.recyclerView))

        val cancel = dialog.findViewById(R.id.cancel) as TextView
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        val save = dialog.findViewById(R.id.save) as TextView
        save.setOnClickListener {
            lottie.visibility = View.VISIBLE

            val repository = Repository(context)
            // Here this is the ExerciseReorder instance, so createData reads allTrainings in its
            // dragged order.
            repository.reorderExercise(planSectionId.toString(), createData(this))
            // The unwrapped context must be a LifecycleOwner, or this cast throws.
            repository.rr.observe((Tools().unwrap(context) as LifecycleOwner), Observer<RequestResponse> { data ->
                if (data.success) {
                    result.postValue(true)
                    dialog.dismiss()
                } else {
                    lottie.visibility = View.GONE
                    // A message equal to "ni" shows no alert, and a null message shows an empty
                    // one.
                    if (data.message != "ni") {
                        AlertDialog((data.message ?: ""), "").show(
                            (Tools().unwrap(context) as AppCompatActivity).supportFragmentManager,
                            "AlertDialog"
                        )
                    }
                }
            })
        }
        dialog.show()
    }

    private companion object {

        private fun createData(evt: ExerciseReorder): JSONObject {
            val payload = JSONObject()
            val jArray = JSONArray()

            // The section id picks the payload shape: 1, 3 and 4 send one entry per row, and any
            // other id can send two entries per row.
            when (evt.planSectionId) {
                1, 3, 4 -> addRegularItem(evt, jArray)

                else -> {
                    var item = 1
                    evt.allTrainings.forEach {
                        // A "Straight Set" row adds one entry, and any other set_type adds a
                        // second entry from exercise_id2 and row_number2 with the next order_no,
                        // so [Straight Set, other, Straight Set] yields order_no 1; 2, 3; 4.
                        if (it.set_type == "Straight Set") {
                            val jItem = JSONObject()
                            jItem.put("exercise_id", it.exercise_id)
                            jItem.put("row_number", it.row_number)
                            jItem.put("order_no", item)
                            jArray.put(jItem)
                        } else {
                            val jItem = JSONObject()
                            jItem.put("exercise_id", it.exercise_id)
                            jItem.put("row_number", it.row_number)
                            jItem.put("order_no", item)
                            jArray.put(jItem)

                            // Bumped here for the second entry and again at the end of the loop,
                            // so order numbers never repeat.
                            item++

                            val jItem2 = JSONObject()
                            jItem2.put("exercise_id", it.exercise_id2)
                            jItem2.put("row_number", it.row_number2)
                            jItem2.put("order_no", item)
                            jArray.put(jItem2)
                        }
                        item++
                    }
                }
            }
            // The array always sits under "data", even when allTrainings is empty.
            payload.put("data", jArray)
            return payload
        }

        private fun addRegularItem(evt: ExerciseReorder, jArray: JSONArray) {
            // Starts at 0 and increments before use, so order_no runs 1 to n in list order.
            var item = 0
            evt.allTrainings.forEach {
                item++
                val jItem = JSONObject()
                jItem.put("exercise_id", it.exercise_id)
                jItem.put("row_number", it.row_number)
                jItem.put("order_no", item)
                jArray.put(jItem)
            }
        }
    }
}
