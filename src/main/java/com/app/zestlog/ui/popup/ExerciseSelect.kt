/*
 * Shows a bottom-sheet dialog that loads exercises page by page, lets the user search, filter and
 * pick one, and sends the pick out through a single-fire event. The constructor builds the dialog
 * and wires its listeners. Every search, filter change or filter clearing goes through refresh,
 * which resets the list and paging state and bumps a generation counter before calling nextPage.
 * nextPage requests the current page and appends the rows when they arrive, unless a later refresh
 * has made them stale. scrollPermission keeps scrolling from requesting a page while one is
 * loading, and end stops loading after an empty or failed response.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.body.SelectedExerciseFilterOption
import com.app.zestlog.remote.model.ExerciseSelectData
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.popup.adapter.ExerciseSelectAdapter
import com.app.zestlog.ui.popup.adapter.FilterTagsAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExerciseSelect(context: Context) {
    /**
     * Observers receive the chosen row once, when Add is pressed with a row selected.
     */
    val result by lazy { SingleLiveEvent<ExerciseSelectData>() }
    /**
     * The adapter holds this same list, so every change made here must be followed by an adapter
     * notification.
     */
    private val list = arrayListOf<ExerciseSelectData>()
    /**
     * Set after an empty page or a failed or data-less response; nextPage sends nothing more until
     * refresh clears it.
     */
    private var end = false
    private var filterOptions = SelectedExerciseFilterOption("", "", "", "")
    /**
     * Next page to request, starting at 1; it only advances after a non-empty page arrives.
     */
    private var page = 1
    /**
     * Each request captures this value. For example, page 3 is requested under generation 1, then
     * the user searches and it becomes 2, so that page's response is dropped.
     */
    private var requestGeneration = 0
    private var optionsName = arrayListOf<String>()
    /**
     * Stays false until the first response, and again while each page loads, so scroll callbacks
     * cannot stack requests.
     */
    private var scrollPermission = false
    private lateinit var adapter: ExerciseSelectAdapter

    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_select)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // A click listener makes the animation view clickable, so taps on it are consumed there.
        dialog.findLottie.setOnClickListener { }
        dialog.findTags.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        dialog.findRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ExerciseSelectAdapter(list)
        dialog.findRecyclerView.adapter = adapter
        // canScrollVertically(1) is false once the bottom is reached.
        dialog.findRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!dialog.findRecyclerView.canScrollVertically(1) && scrollPermission)
                nextPage(dialog, context)
        }

        // Both key-down and key-up are consumed, but only key-up refreshes, so one press runs one
        // search.
        dialog.findEditText.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    refresh(dialog, context)
                }
                true
            } else {
                false
            }
        }
        refresh(dialog, context)

        dialog.findCancel.setOnClickListener { dialog.dismiss() }

        dialog.findAdd.setOnClickListener {
            // -1 means no row is selected; the button then shakes and the dialog stays open.
            if (adapter.getSelected() != -1) {
                result.postValue(list[adapter.getSelected()])
                dialog.dismiss()
            } else {
                dialog.findAdd.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.shake
                    )
                )
            }
        }

        dialog.findFilter.setOnClickListener {
            // The button text doubles as state: the filter label means no filter is set and opens
            // the picker, and any other text clears the filter.
            if (dialog.findFilter.text == context.getString(R.string.filter)) {
                // Refresh only once both the filter options and their names have arrived
                var count = 0
                val filter = ExerciseFilter(context)
                filter.getResult().observe(Tools().unwrap(context) as LifecycleOwner, {
                    filterOptions = it
                    count++
                    if (count == 2) {
                        refresh(dialog, context)
                        // Takes focus off the search field after the filtered reload starts.
                        dialog.findEditText.clearFocus()
                    }
                })
                filter.getOptionsName().observe(Tools().unwrap(context) as LifecycleOwner, {
                    optionsName = it
                    count++
                    if (count == 2) {
                        refresh(dialog, context)
                        dialog.findEditText.clearFocus()
                    }
                })
            } else {
                // With all four ids blank, nextPage shows the filter label again and hides the
                // tags.
                filterOptions = SelectedExerciseFilterOption("", "", "", "")
                optionsName.clear()
                refresh(dialog, context)
            }
        }
        dialog.show()
    }


    private fun nextPage(dialog: BottomSheetDialog, context: Context) {
        if (!end) {
            Log.d("control", "ExercisesList: page= $page")
            scrollPermission = false
            dialog.findLottie.visibility = View.VISIBLE
            val generation = requestGeneration
            val repository = Repository(context)
            repository.exerciseSelectFilter(
                filterOptions.getBodyPartId(),
                filterOptions.getMuscleGroupId(),
                filterOptions.getEquipmentId(),
                filterOptions.getTrainingFormId(),
                dialog.findEditText.text.toString(),
                page
            )
            repository.getExerciseSelectFilter()
                .observe(Tools().unwrap(context) as LifecycleOwner,
                    {
                        // A response from before the latest refresh is ignored.
                        if (generation != requestGeneration) return@observe
                        // A failure or missing data is handled like an empty page, so paging stops
                        // until the next refresh.
                        if (it.getSuccess() && it.getData() != null) {
                            if (it.getData().isNotEmpty()) {
                                for (item in it.getData()) {
                                    list.add(item)
                                    // Each row is reported at its own new index, which is the last
                                    // position after the add.
                                    adapter.notifyItemInserted(list.size - 1)
                                }
                                page++
                            } else {
                                end = true
                            }
                        } else {
                            end = true
                        }
                        // Only a current response gets here. A stale one leaves the loader and
                        // scroll lock as they are, and the newer request resets them.
                        dialog.findLottie.visibility = View.GONE
                        scrollPermission = true
                    })
        }
        // This runs even when end skips the request, so the button label and tags always follow
        // the current filterOptions.
        if (filterOptions.getBodyPartId().isBlank() && filterOptions.getMuscleGroupId()
                .isBlank() && filterOptions.getEquipmentId()
                .isBlank() && filterOptions.getTrainingFormId()
                .isBlank()
        ) {
            dialog.findFilter.text = context.getString(R.string.filter)
            dialog.findTags.visibility = View.GONE
        } else {
            dialog.findFilter.text = context.getString(R.string.clearFilter)
            dialog.findTags.adapter = FilterTagsAdapter(optionsName)
            dialog.findTags.visibility = View.VISIBLE
        }
    }


    private fun refresh(dialog: BottomSheetDialog, context: Context) {
        // Clearing and bumping the generation before the new request means a pending older
        // response cannot add rows to the fresh list.
        list.clear()
        requestGeneration++
        end = false
        page = 1
        adapter.notifyDataSetChanged()
        nextPage(dialog, context)
    }
}

/**
 * Each access looks the view up again, and !! throws if the layout has no view with this id.
 */
private val BottomSheetDialog.findLottie: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lottie)!!

private val BottomSheetDialog.findTags: RecyclerView
    get() = findViewById<RecyclerView>(R.id.tags)!!

private val BottomSheetDialog.findRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!

private val BottomSheetDialog.findEditText: EditText
    get() = findViewById<EditText>(R.id.search)!!

private val BottomSheetDialog.findCancel: TextView
    get() = findViewById<TextView>(R.id.cancel)!!

private val BottomSheetDialog.findAdd: TextView
    get() = findViewById<TextView>(R.id.add)!!

private val BottomSheetDialog.findFilter: TextView
    get() = findViewById<TextView>(R.id.filter)!!
