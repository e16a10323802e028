/*
 * Shows a screen where the user edits a list of active-rest entries, loading them and their
 * dropdown options from Repo and posting the edited rows back. onCreate wires the views first and
 * then starts the fetch. The adapter is built only when that fetch succeeds, so save and
 * checkAddNew both work through it. Saving sends only complete rows and closes the screen on
 * success. The fetch, the save and the adapter's own callback all share one loading overlay.
 */
package com.app.zestlog.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityActiveRestBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.ActiveRestData
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.ui.activity.adapter.ActiveRestAdapter
import com.app.zestlog.ui.popup.ActiveRestInfo
import org.json.JSONArray
import org.json.JSONObject

class ActiveRest : BaseActivity<ActivityActiveRestBinding>(StatusBarMode.THEME) {
    override val binding by lazy { ActivityActiveRestBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }
    /**
     * Assigned only after a successful fetch in getData; save checks isInitialized before reading
     * it.
     */
    private lateinit var adapter: ActiveRestAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        getData()
    }

    private fun setup() {
        binding.apply {
            back.setOnClickListener { finish() }
            trainingListDayName.text = intent.getStringExtra("dayName")
            trainingListDate.text = autoPersian(this@ActiveRest, global.date)
            // Holds up to 50 off-screen row views without rebinding them.
            recyclerView.setItemViewCacheSize(50)
            info.setOnClickListener { ActiveRestInfo(this@ActiveRest) }

            save.setOnClickListener { this@ActiveRest.save() }
        }
    }

    /**
     * Builds {"data":[{activity_id, duration, unit}, ...]} from the adapter rows. With no adapter
     * or no rows, it leaves through onBackPressed without sending a request.
     */
    private fun save() {
        binding.loading.onLoading()

        if (::adapter.isInitialized && adapter.itemList.isNotEmpty()) {
            val body = JSONObject()
            val list = JSONArray()

            for (i in adapter.itemList) {
                // Drops any row that lacks an activity, duration or unit. For example, three rows
                // with one blank duration send two entries.
                if (i.activity_id != null && !i.duration.isNullOrBlank() && !i.unit.isNullOrBlank()) {
                    val data = JSONObject()
                    data.put("activity_id", i.activity_id)
                    data.put("duration", i.duration)
                    data.put("unit", i.unit)
                    list.put(data)
                }
            }
            // An empty array is still sent when every row is incomplete.
            body.put("data", list)

            repo.activeRestSave(body) { saveResult(it) }
        } else onBackPressed()
    }

    private fun saveResult(result: RequestResponse?) {
        binding.loading.offLoading()
        if (result?.success == true)
            finish()
        else {
            // A failure whose message is exactly "ni" shows no dialog. Any other failure,
            // including a null result, shows the fill-fields alert.
            if (result?.message != "ni")
                alertDialog(this@ActiveRest, getString(R.string.fillFields))
        }
    }

    private fun getData() {
        binding.loading.onLoading()

        repo.activeRest {
            // A null or unsuccessful response shows its message instead, and no adapter is
            // created.
            if (it?.success == true) {
                val activeRestData = arrayListOf<ActiveRestData>()
                // Null data becomes an empty list, so the adapter always receives a list.
                activeRestData.addAll(it.data ?: emptyList())

                // The lambda lets the adapter show and hide the screen's loading overlay.
                adapter = ActiveRestAdapter(
                    activeRestData, it.dropdowns ?: emptyList()
                ) { loading ->
                    if (loading)
                        binding.loading.onLoading()
                    else
                        binding.loading.offLoading()
                }
                binding.recyclerView.adapter = adapter

                // Starts with one blank row when the server returns none, so there is a row to
                // fill.
                if (it.data.isNullOrEmpty()) adapter.addNewItem()

                // at most 15 rows can be added
                binding.addNew.setOnClickListener {
                    // Rows are capped at 15, but checkAddNew still runs on every tap to refresh
                    // the button colors.
                    if (adapter.itemList.size < 15) {
                        adapter.addNewItem()
                    }

                    checkAddNew()
                }

                // Sets the initial button state for the loaded count. For example, 15 rows from
                // the server show gray at once.
                checkAddNew()
            } else alertDialog(this, it?.message)

            // Runs on both success and failure, so the overlay always closes after the fetch.
            binding.loading.offLoading()
        }
    }

    /**
     * Turns the add-new text and icon gray at 15 or more rows, and back to the theme color below
     * that.
     */
    fun checkAddNew() {
        if (adapter.itemList.size >= 15) {
            binding.addNewText.setTextColor(ContextCompat.getColor(this@ActiveRest, R.color.mediumGray))
            binding.addNewIcon.imageTintList = ContextCompat.getColorStateList(
                this@ActiveRest, R.color.mediumGray
            )
        } else {
            binding.addNewText.setTextColor(ContextCompat.getColor(this@ActiveRest, R.color.themeDark))
            binding.addNewIcon.imageTintList = ContextCompat.getColorStateList(
                this@ActiveRest, R.color.themeDark
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume, so the back arrow's rotation is applied again each time the screen
        // returns: 180 degrees when Persian, 0 otherwise.
        if (isPersian(this)) rotateView(
            listOf(binding.back),
            180
        ) else rotateView(listOf(binding.back), 0)
    }
}
