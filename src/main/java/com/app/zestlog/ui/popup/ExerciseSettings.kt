/*
 * Shows a bottom-sheet menu for one exercise in a training plan, offering delete, edit and reorder
 * actions. The constructor builds, fills and shows the sheet, so creating an instance is enough to
 * display it. Each action first requires a connection and a passing Tools access check. It then
 * opens a follow-up popup, observes that popup's result with the context as lifecycle owner,
 * forwards true through result, and dismisses this sheet. The context must be an
 * AppCompatActivity, or the casts in the click handlers fail.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.app.zestlog.R
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.offline.ExerciseImage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.dialog_exercise_settings.*

class ExerciseSettings (
    context: Context,
    private val trainingSection: TrainingSection,
    private val planSectionId: Int,
    bodyPart: String,
    private val planSection: String,
    private val allTrainings: ArrayList<TrainingSection>
) {

    // Posts true once whichever follow-up popup was opened reports back, so callers can reload the
    // plan; the popup's own payload is never passed on.
    val result by lazy { SingleLiveEvent<Boolean>() }

    // The set_type!! reads below throw if set_type is null, before the sheet is shown.
    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)

        dialog.setContentView(R.layout.dialog_exercise_settings)

        /* make dialog open fully */
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        /* superset image and name settings */
        if (trainingSection.image2 != null) {
            // The superset row appears only when image2 is non-null; its fields come from the
            // paired exercise (name2, exercise_id2, image2).
            dialog.superset.visibility = View.VISIBLE
            // The top row's views (name1, set1, image1) hold the second exercise, while name2,
            // set2 and image2 further down hold the primary one.
            dialog.name1.text = trainingSection.name2

            /* determine set type */
            dialog.set1.text =
                    if (trainingSection.set_type!!.lowercase() == "superset") context.getString(R.string.superset)
                    else context.getString(R.string.straightSet)

            /* exercise image */
            ExerciseImage(context, trainingSection.exercise_id2.toString(), trainingSection.image2, dialog.image1)
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the sheet.
            dialog.superset.visibility = View.GONE
        }

        /* display set type */
        dialog.setType.text = trainingSection.display_set_type ?: ""

        /* name */
        dialog.name2.text = trainingSection.name

        /* determine set type */
        dialog.set2.text = if (trainingSection.set_type!!.lowercase() == "superset") context.getString(R.string.superset) else context.getString(R.string.straightSet)

        /* exercise image */
        ExerciseImage(context, trainingSection.exercise_id.toString(), trainingSection.image ?: "", dialog.image2)

        /* delete button */
        dialog.delete.setOnClickListener {
            // When offline, the no-internet dialog is shown and the sheet stays open; if the
            // access check fails, nothing happens and the sheet also stays open.
            if (Tools().isConnected(context)) {

                /* check access */
                if (Tools().checkAccess(context as AppCompatActivity, "Edit/Delete exercises")) {

                    /* delete */
                    ExerciseDelete(context, trainingSection, planSectionId)
                        .result
                        .observe(context as LifecycleOwner, Observer {
                            // Registered before the dismiss below, so the delete popup's result
                            // still reaches this sheet's observers after the sheet closes.
                            result.postValue(true)
                        })

                    /* dismiss the settings dialog */
                    dialog.dismiss()
                }
            } else {
                Tools().noInternetDialog(context)
            }
        }

        /* edit button */
        dialog.edit.setOnClickListener {
            // The same connection and access gate as delete, using the same access key.
            if (Tools().isConnected(context)) {

                /* check access */
                if (Tools().checkAccess(context as AppCompatActivity, "Edit/Delete exercises")) {

                    /* open edit popups */
                    when (planSectionId) {

                        // planSectionId picks the editor: 1 and 4 both open the warm/cold editor,
                        // 2 the main workout editor and 3 the cardio editor. For example, 4 goes
                        // to ExerciseEditWarmCold. Any other value opens nothing and leaves the
                        // sheet open.
                        1 -> {
                            // The cast inside the checkAccess call smart-casts context to
                            // AppCompatActivity, which is why it can be passed directly as the
                            // LifecycleOwner here.
                            ExerciseEditWarmCold(context, trainingSection, planSectionId, bodyPart, planSection)
                                .result
                                .observe(context, Observer {
                                    result.postValue(true)
                                })

                            /* dismiss the settings dialog */
                            dialog.dismiss()
                        }

                        2 -> {
                            ExerciseEditMainWorkout(context, trainingSection, planSectionId, bodyPart, planSection)
                                .result
                                .observe(context, Observer {
                                    result.postValue(true)
                                })

                            /* dismiss the settings dialog */
                            dialog.dismiss()
                        }

                        3 -> {
                            ExerciseEditCardio(context, trainingSection, planSectionId, bodyPart, planSection)
                                .result
                                .observe(context, Observer {
                                    result.postValue(true)
                                })

                            /* dismiss the settings dialog */
                            dialog.dismiss()
                        }

                        4 -> {
                            ExerciseEditWarmCold(context, trainingSection, planSectionId, bodyPart, planSection)
                                .result
                                .observe(context, Observer {
                                    result.postValue(true)
                                })

                            /* dismiss the settings dialog */
                            dialog.dismiss()
                        }
                    }
                }
            } else {
                Tools().noInternetDialog(context)
            }
        }

        /* rearrange button */
        dialog.rearrange.setOnClickListener {
            // Reordering is gated by its own access key, "Reorder exercises", separate from the
            // one used by edit and delete.
            if (Tools().isConnected(context)) {

                /* check access */
                if (Tools().checkAccess(context as AppCompatActivity, "Reorder exercises")) {

                    /* open up the dialog */
                    ExerciseReorderAsk(context, allTrainings, planSection, planSectionId)
                        .result
                        .observe(context, Observer {
                            // The reorder popup receives the full allTrainings list rather than
                            // only this exercise, since it works on the order of the whole
                            // section.
                            result.postValue(true)
                        })

                    /* dismiss the settings dialog */
                    dialog.dismiss()
                }
            } else {
                Tools().noInternetDialog(context)
            }
        }

        /* show dialog */
        dialog.show()
    }
}
