/*
 * Shows one day's training plan and lets the user mark the day complete. The plan is fetched from
 * Repo using the week, day, week-of-year and year extras of the launching intent. onCreate reads
 * those extras and stores the date and ids in Global, then registers a local receiver and fetches
 * the data. Each successful fetch rebuilds the adapter. The adapter's result LiveData, or a
 * "TrainingList" broadcast carrying a "refresh" extra, triggers another fetch. Back navigation is
 * ignored until a fetch succeeds.
 */
package com.app.zestlog.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityTrainingListBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.loadImage
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.ui.activity.adapter.TrainingListAdapter

class TrainingList : BaseActivity<ActivityTrainingListBinding>(StatusBarMode.THEME) {

    private val viewBinding by lazy { ActivityTrainingListBinding.inflate(layoutInflater) }
    private val repo: Repo by lazy { Repo(this) }
    private val global: Global by lazy { Global(this) }

    private lateinit var trainingList: com.app.zestlog.remote.model.TrainingList
    private lateinit var adapter: TrainingListAdapter
    override val binding: ActivityTrainingListBinding get() = viewBinding

    private var weekId: String = ""
    private var dayId: String = ""
    private var weekOfYear: String = ""
    private var year: String = ""
    private var isCompleted: Int = 0
    /**
     * Passed to each new adapter and replaced by the adapter's own updates, so item state carries
     * over when a refresh recreates the adapter.
     */
    private var instanceState: ArrayList<Int> = ArrayList()

    /**
     * Stays false until getData succeeds, so back presses do nothing before then; this also
     * ensures trainingList is initialized before isAllMainWorkoutCompleted reads it.
     */
    private var allowBack: Boolean = false
    private var refreshReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        broadcastReceiver()
        getData()
    }

    override fun onDestroy() {
        // Unregistering here stops later "TrainingList" broadcasts from reaching this destroyed
        // activity.
        refreshReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        super.onDestroy()
    }


    override fun onBackPressed() {
        if (allowBack) {
            // If every main exercise is done but the day is unmarked, leaving first marks it
            // complete. The screen closes only after the server confirms; on failure it stays
            // open.
            if (isAllMainWorkoutCompleted() && isCompleted == 0) {
                completePlan(true)
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun setup() = with(viewBinding) {

        back.setOnClickListener { onBackPressed() }
        if (isPersian(this@TrainingList)) rotateView(listOf(back), 180)

        // Only the exact value "green" starts the day as completed; any other value, or a missing
        // extra, leaves isCompleted at 0.
        if (intent.getStringExtra("isCompleted") == "green") {
            trainingListCompleted.loadImage(R.drawable.im_checkbox_filled)
            isCompleted = 1
        }

        // These four extras are required; if one is missing, the !! throws as soon as the screen
        // opens.
        weekId = intent.getStringExtra("weekId")!!
        dayId = intent.getStringExtra("dayId")!!
        weekOfYear = intent.getStringExtra("weekOfYear")!!
        year = intent.getStringExtra("year")!!

        trainingListDayName.text = intent.getStringExtra("dayName")
        trainingListDate.text = autoPersian(this@TrainingList, intent.getStringExtra("date")!!)
        global.setDate(intent.getStringExtra("date")!!)

        global.setWeekId(weekId)
        global.setDayId(dayId)

        trainingListRecyclerView.setItemViewCacheSize(4)

        trainingListCompletedLayout.setOnClickListener {

            // An unmarked day is always marked on tap. A marked day is unmarked only while some
            // main exercise is still incomplete; otherwise the tap is ignored.
            if (isCompleted == 0) {
                completePlan()
            } else {
                if (isAllMainWorkoutCompleted().not()) {
                    completePlan()
                }
            }
        }
    }

    private fun broadcastReceiver() {
        refreshReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.hasExtra("refresh")) {
                    getData()
                }
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver!!, IntentFilter("TrainingList"))
    }

    /**
     * Updates the checkbox optimistically: the flag and image flip before the request, and close
     * only takes effect on a successful response.
     */
    private fun completePlan(close: Boolean = false) = with(viewBinding) {
        loading.onLoading()
        if (isCompleted == 1) {
            trainingListCompleted.loadImage(R.drawable.im_checkbox_empty)
            isCompleted = 0
        } else {
            trainingListCompleted.loadImage(R.drawable.im_checkbox_filled)
            isCompleted = 1
        }
        repo.completePlan(isCompleted) { response ->
            loading.offLoading()
            if (response?.success == true) {
                if (close) {
                    super.onBackPressed()
                }
            } else {
                // Reverts the flip on a null or unsuccessful response. For example, 0 was flipped
                // to 1 before the call, and 1 - 1 restores 0.
                isCompleted = 1 - isCompleted
                trainingListCompleted.loadImage(if (isCompleted == 1) R.drawable.im_checkbox_filled else R.drawable.im_checkbox_empty)
                this@TrainingList.alertDialog(response?.message ?: "")
            }
        }
    }

    /**
     * Only sections with plan_section_id 2 count. For example, 3 exercises with 2 done gives 3 <=
     * 2, which is false. With no such sections, total is 0, so the result is true.
     */
    private fun isAllMainWorkoutCompleted(): Boolean {
        var completed = 0
        var total = 0
        trainingList.data?.forEach { data ->
            if (data.plan_section_id == 2) {
                total += data.section_detail?.size ?: 0
                data.section_detail?.forEach { section ->
                    if (section.is_complete_exercise == 1) {
                        completed++
                    }
                }
            }
        }

        return total <= completed
    }

    private fun updateUI() = with(viewBinding) {
        trainingListTitle.text = autoPersian(this@TrainingList, trainingList.display_body_part ?: "")
        // A new adapter, with fresh observers below, is built on every successful fetch rather
        // than updating the old one.
        adapter = TrainingListAdapter(trainingList.data ?: emptyList(), trainingList.body_part ?: "", instanceState)
        trainingListRecyclerView.adapter = adapter

        // Any emission from the adapter reloads the whole list from the repository.
        adapter.result.observe(this@TrainingList) {
            getData()
        }

        adapter.instanceState.observe(this@TrainingList) {
            instanceState = it
        }
    }

    private fun getData(): Unit = with(viewBinding) {
        loading.onLoading()
        // Repo receives a freshly built Global before each request.
        repo.setGlobal(Global(this@TrainingList))
        repo.getTrainingList(weekId, dayId, weekOfYear, year) { result ->
            if (result?.success == true) {
                trainingList = result
                allowBack = true
                updateUI()
            } else {
                // A "db" message shows a dialog whose close button leaves the screen. "ni" shows
                // nothing, and any other failure shows its message.
                if (result?.message == "db") this@TrainingList.alertDialog(
                    getString(R.string.somethingWrong),
                    "",
                    getString(R.string.close)
                ) {
                    super.onBackPressed()
                }
                else if (result?.message != "ni") {
                    this@TrainingList.alertDialog(result?.message)
                }
            }
            // The loading view is hidden whether the fetch succeeded or failed.
            loading.offLoading()
        }
    }
}
