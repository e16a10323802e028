/*
 * Runs the two-tab main screen. onCreate registers two local broadcast receivers, attaches both
 * tabs' click handlers, shows the Home tab, and then shows a week: the one in Global's
 * selectedWeek/selectedYear, or the bundled calendar's current week when those are empty. showWeek
 * loads the plan's weeks through Repo and builds WeeksAdapter. It then hands the chosen week to
 * showWeekDays, which writes that week's plan values into Global before loading its days. The
 * Profile tab loads nothing until showProfileTab first runs; after that, broadcasts and onResume
 * may refetch its parts. onResume acts on one-shot flags in the "refresh" SharedPreferences, and
 * onDestroy cancels the invite timer and unregisters both receivers.
 */
package com.app.zestlog.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityHomeBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.SynchronousRepository
import com.app.zestlog.remote.model.Chart
import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.remote.model.Language
import com.app.zestlog.remote.model.Permissions
import com.app.zestlog.remote.model.User
import com.app.zestlog.remote.model.WeeksData
import com.app.zestlog.remote.model.local.ChartData
import com.app.zestlog.service.BarChartDrawer
import com.app.zestlog.service.ChartDrawer
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.Tools
import com.app.zestlog.service.async
import com.app.zestlog.service.currentUkTimeSeconds
import com.app.zestlog.service.getStringOfEnglishLocal
import com.app.zestlog.service.gone
import com.app.zestlog.service.imageTint
import com.app.zestlog.service.invisible
import com.app.zestlog.service.loadImage
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.offline.OfflineCurrentWeek
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.refreshWithoutAnimation
import com.app.zestlog.service.textColor
import com.app.zestlog.service.tryTask
import com.app.zestlog.service.uiThread
import com.app.zestlog.service.ukTimeToSeconds
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.MeasurementTabsAdapter
import com.app.zestlog.ui.activity.adapter.ProgressPictureAdapter
import com.app.zestlog.ui.activity.adapter.WeekDaysAdapter
import com.app.zestlog.ui.activity.adapter.WeeksAdapter
import com.app.zestlog.ui.activity.settings.Settings
import com.app.zestlog.ui.popup.AllMeasurements
import com.app.zestlog.ui.popup.Calendar
import com.app.zestlog.ui.popup.CalendarPersian
import com.app.zestlog.ui.popup.PlanSettings
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * The hub. The Home tab shows the selected week of the plan (its weeks and its days); the Profile
 * tab shows the user, the training-days chart, the measurements and the progress pictures.
 * global.selectedWeek / selectedYear hold the week on screen.
 */
class Home : BaseActivity<ActivityHomeBinding>(StatusBarMode.THEME) {

    override val binding: ActivityHomeBinding by lazy { ActivityHomeBinding.inflate(layoutInflater) }
    val global: Global by lazy { Global(this) }
    private val repo: Repo by lazy { Repo(this) }
    private val tools = Tools()
    /**
     * Holds the one-shot flags "weeks", "home", "homeDb", "user" and "measurement"; each is
     * cleared here before its work runs, so it triggers at most one reload.
     */
    private val refresh by lazy { getSharedPreferences("refresh", Context.MODE_PRIVATE) }

    val offlineCurrentWeek: OfflineCurrentWeek by lazy { OfflineCurrentWeek(this) }
    /** Today's week: from the bundled calendar at start, then from the server when it answers. */
    lateinit var currentWeek: CurrentWeek
    var chartData: Chart? = null
    // Built on first use, after currentWeek is known; get() has then set the index getChartDays centres on.
    val barChartDrawer: BarChartDrawer by lazy {
        // currentWeek is lateinit, so touching this before onCreate assigns currentWeek throws;
        // the chart starts with an empty list of points.
        BarChartDrawer(
            this, binding.profileView.trainingDaysChart, emptyList(),
            currentWeek.week_of_year ?: "", currentWeek.year ?: "", currentWeek,
            offlineCurrentWeek.getChartDays()
        )
    }
    /**
     * At most one countdown runs: showInviteBanner cancels the previous timer before scheduling
     * another, and onDestroy cancels it.
     */
    var inviteTimer: Timer? = null

    /**
     * Set once, by the first showProfileTab; until then the chart receiver and onResume skip the
     * profile fetches, because that first opening loads them anyway.
     */
    private var profileLoaded = false
    /**
     * A string resource id naming the selected measurement tab. MeasurementTabsAdapter changes it,
     * and getMeasurement compares it to drop answers for a tab the user has already left.
     */
    private var measurementSection = R.string.measurement_bodyWeight

    private val homeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the presence of the "download" extra matters; downloadStatus re-reads Global's
            // counters itself.
            if (intent.hasExtra("download")) downloadStatus()
        }
    }
    private val chartReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Refresh requests that arrive before the profile tab was ever opened are ignored;
            // setupTrainingDaysChart builds the chart on first opening.
            if (intent.hasExtra("refresh") && profileLoaded) {
                onLoading(binding.loading)
                async(TrainingDaysChartFetchAction(this@Home, binding))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so both listen for the activity's whole
        // life, including while it is stopped.
        LocalBroadcastManager.getInstance(this).apply {
            registerReceiver(homeReceiver, IntentFilter("home"))
            registerReceiver(chartReceiver, IntentFilter("TrainingDaysChart"))
        }
        setupHome()
        setupProfile()
        // setupHome and setupProfile only attach listeners; this call shows the Home tab and hides
        // the Profile tab.
        showHomeTab()

        // Assigned before anything can reach barChartDrawer or setupTrainingDaysChart, both of
        // which read currentWeek.
        currentWeek = offlineCurrentWeek.get()
        global.currentWeek = currentWeek
        // A week already chosen (the calendar of a new plan, or an earlier visit) is kept
        val followsToday = global.selectedWeek.isEmpty() || global.selectedYear.isEmpty()
        val week = global.selectedWeek.ifEmpty { currentWeek.week_of_year ?: "" }
        val year = global.selectedYear.ifEmpty { currentWeek.year ?: "" }
        // The flags are read and then cleared here, so the onResume that follows onCreate does not
        // show the same week a second time.
        val isForced = refresh.getBoolean("weeks", false)
        refresh.edit().putBoolean("weeks", false).putBoolean("home", false).putBoolean("homeDb", false).apply()
        showWeek(week, year, isForced)
        downloadStatus()

        // The server's idea of today's week wins over the bundled calendar's
        repo.currentWeek.observe(this) {
            // An unsuccessful answer, or one with no week, is ignored. An answer that equals the
            // week already held (by CurrentWeek's equals) changes nothing.
            if (it.success && it.week_of_year != null && it != currentWeek) {
                // Only a Home still on the bundled calendar's week follows the server's
                val onToday = followsToday && global.selectedWeek == (currentWeek.week_of_year ?: "") &&
                    global.selectedYear == (currentWeek.year ?: "")
                currentWeek = it
                global.currentWeek = it
                if (onToday) showWeek(it.week_of_year, it.year ?: "", false)
            }
        }
        // The observer is attached first, so this request's answer reaches it.
        repo.currentWeek()

        // The user is cached for the other screens and shown on the profile tab; the rating
        // check (callRate) reads the cached user, so it runs once the user is in
        repo.user { showUser(it); repo.callRate() }
        repo.getLanguage { showInviteBanner(it) }
        // The features of the user's plan are what checkAccess lets through
        repo.plansFeatures { features ->
            val data = features?.data ?: return@plansFeatures
            // With no plan matching user_subscription_id, or no data at all, the stored
            // permissions stay as they were.
            data.plan.find { it.subscription_id == data.user_subscription_id }?.let { global.permissions(Permissions(it.features)) }
        }
        repo.updateFCMToken()
        repo.timeZone()
    }

    override fun onResume() {
        super.onResume()
        // This returns before the other flags are read, so any that are set stay set for a later
        // onResume.
        if (global.languageRefreshProfile) {
            global.languageRefreshProfile = false
            refreshWithoutAnimation()
            return
        }
        when {
            // "weeks" takes precedence and clears "home" and "homeDb" too, since a forced reload
            // of the weeks also reloads the days.
            refresh.getBoolean("weeks", false) -> {
                refresh.edit().putBoolean("weeks", false).putBoolean("home", false).putBoolean("homeDb", false).apply()
                showWeek(global.selectedWeek, global.selectedYear, true)
            }
            refresh.getBoolean("home", false) || refresh.getBoolean("homeDb", false) -> {
                // "home": the server has the change, "homeDb": only the cached week has it
                val isForced = refresh.getBoolean("home", false)
                refresh.edit().putBoolean("home", false).putBoolean("homeDb", false).apply()
                showWeek(global.selectedWeek, global.selectedYear, isForced)
            }
        }
        if (refresh.getBoolean("user", false)) {
            refresh.edit().putBoolean("user", false).apply()
            repo.user { showUser(it) }
        }
        if (refresh.getBoolean("measurement", false)) {
            refresh.edit().putBoolean("measurement", false).apply()
            // The flag is cleared even when the profile was never opened; its first opening
            // fetches fresh data anyway.
            if (profileLoaded) getMeasurement()
        }
        if (global.progressPicture()) {
            global.progressPicture(false)
            if (profileLoaded) getProgressPictures()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled first, so the countdown task stops running once the screen is
        // gone.
        inviteTimer?.cancel()
        LocalBroadcastManager.getInstance(this).apply {
            unregisterReceiver(homeReceiver)
            unregisterReceiver(chartReceiver)
        }
        super.onDestroy()
    }

    /**
     * Home tab
     */
    private fun setupHome() = binding.homeView.apply {
        binding.home.setOnClickListener { showHomeTab() }
        previousWeek.setOnClickListener {
            tryTask {
                // previousWeek and nextWeek work from the bundled calendar only. An unsuccessful
                // answer leaves the screen unchanged, and tryTask wraps the lookup.
                val week = offlineCurrentWeek.previousWeek(global.selectedWeek, global.selectedYear)
                if (week.success) showWeek(week.week_of_year ?: "", week.year ?: "", false)
            }
        }
        // The calendar table ends: past it there is no next week
        nextWeek.setOnClickListener {
            tryTask {
                val week = offlineCurrentWeek.nextWeek(global.selectedWeek, global.selectedYear)
                if (week.success) showWeek(week.week_of_year ?: "", week.year ?: "", false)
            }
        }
        calendar.setOnClickListener {
            // The calendar answers "week,year" ("0,0" when no week was looked up)
            val result = GR<String> {
                // Example: "14,2024" shows week 14 of 2024, while "0,0" does nothing.
                val week = it.split(",")[0]
                val year = it.split(",")[1]
                if (week != "0") showWeek(week, year, false)
            }
            // The Persian calendar popup is used when tools.isPersian says so; both popups receive
            // today's date and the same result callback.
            if (tools.isPersian(this@Home))
                CalendarPersian(tools.todayDate(), true, result).show(supportFragmentManager, "CalendarPersian")
            else
                Calendar(tools.todayDate(), true, result).show(supportFragmentManager, "Calendar")
        }
        planView.settings.setOnClickListener {
            // PlanSettings reports true while it is working and false when it is done; the flag
            // drives the loading overlay.
            PlanSettings(this@Home) { if (it) onLoading(binding.loading) else offLoading(binding.loading) }
        }
        noPlanView1.downloadPlan1.setOnClickListener {
            // The connection is checked before the plan flow opens with mode and planType both
            // "new"; offline, only the dialog appears.
            if (tools.isConnected(this@Home)) {
                startActivity(Intent(this@Home, PlanFlow::class.java).apply {
                    putExtra("mode", "new")
                    putExtra("planType", "new")
                })
            } else tools.noInternetDialog(this@Home)
        }
        invite.setOnClickListener { startActivity(Intent(this@Home, Invite::class.java)) }
    }

    /**
     * Shows one week: its name, then the weeks of the plan that holds it, then its days. A week
     * outside every plan shows the no-plan view.
     */
    private fun showWeek(week: String, year: String, isForced: Boolean) = binding.homeView.apply {
        // Both values can be empty when nothing was selected and the bundled calendar gave no
        // week; nothing is then shown or stored.
        if (week.isEmpty() || year.isEmpty()) return@apply
        // The selection is stored before the request, so the callback can tell whether a newer
        // showWeek has replaced it.
        global.selectedWeek = week
        global.selectedYear = year
        showWeekName(week, year)

        onLoading(binding.loading)
        repo.weeks(week, year, isForced) { weeks ->
            offLoading(binding.loading)
            // Another week was asked for meanwhile
            if (week != global.selectedWeek || year != global.selectedYear) return@weeks
            // Offline with nothing cached: the no-internet dialog is already up
            if (weeks.message == "ni") return@weeks
            // Weeks are matched by their string forms. Example: week "7" and year "2024" match
            // week_of_year 7 and year 2024.
            val list = ArrayList(weeks.data?.filterNotNull() ?: emptyList())
            val index = list.indexOfFirst { "${it.week_of_year}" == week && "${it.year}" == year }
            // A failed answer, or a list without the asked week, means the week lies outside every
            // plan.
            if (!weeks.success || index == -1) {
                planView.root.gone()
                noPlanView1.root.visible()
                return@weeks
            }
            noPlanView1.root.gone()
            planView.root.visible()

            val adapter = WeeksAdapter(list)
            // Set before the first bind, so the adapter does not pick "This Week" itself
            adapter.selected = index
            adapter.itemScroll.observe(this@Home) { planView.homePlanWeeksRecyclerView.scrollToPosition(it) }
            // Picking another week in the list updates Global and loads that week's days, without
            // reloading the list of weeks.
            adapter.result.observe(this@Home) {
                global.selectedWeek = "${it.week_of_year}"
                global.selectedYear = "${it.year}"
                showWeekName("${it.week_of_year}", "${it.year}")
                showWeekDays(it, list.size, false)
            }
            planView.homePlanWeeksRecyclerView.adapter = adapter
            // This scroll brings the selected week into view as soon as the list is set.
            planView.homePlanWeeksRecyclerView.scrollToPosition(index)
            showWeekDays(list[index], list.size, isForced)
        }
    }

    private fun showWeekName(week: String, year: String) {
        // Only the week that whereIs calls "today" is named "This Week"; any other shows "Week N",
        // passed through autoPersian.
        binding.homeView.weekName.text = if (offlineCurrentWeek.whereIs(week, year) == "today") getString(R.string.thisWeek)
        else tools.autoPersian(this@Home, "${getString(R.string.week)} $week")
    }

    private fun showWeekDays(week: WeeksData, weeksCount: Int, isForced: Boolean) = binding.homeView.apply {
        // These go into Global before the days request, because Repo and the plan screens read the
        // week from Global rather than from parameters.
        global.weekOfPlan = "${week.week_of_plan}"
        global.weekOfYear = "${week.week_of_year}"
        global.year = "${week.year}"
        global.planId = "${week.plan_id}"
        planView.weekCounter.text = tools.autoPersian(this@Home, "${week.week_of_plan}/$weeksCount")

        onLoading(binding.loading)
        repo.weekDays("${week.week_of_year}", "${week.week_of_plan}", "${week.year}", isForced) { weekDays ->
            offLoading(binding.loading)
            if (weekDays.success) {
                // Null rows are dropped before they reach the adapter; an unsuccessful answer
                // leaves the previous adapter in place.
                val adapter = WeekDaysAdapter(ArrayList(weekDays.data?.filterNotNull() ?: emptyList()))
                // today's row
                adapter.result.observe(this@Home) { planView.homePlanWeekDaysRecyclerView.scrollToPosition(it) }
                planView.homePlanWeekDaysRecyclerView.adapter = adapter
                // A plan just made that starts next week moves there once
                WeekDaysNextWeekAction(this@Home, binding.homeView).invoke()
            }
        }
    }

    /**
     * Weeks of a plan are downloaded for offline use one by one; Database and the download
     * callback count them and say so through the "home" broadcast.
     */
    private fun downloadStatus() {
        // Example: 3 of 10 weeks downloaded shows the message; 10 of 10, or a maximum of 0, hides
        // it.
        if (global.downloadProgress < global.downloadMax) binding.homeView.downloadingMessage.visible()
        else binding.homeView.downloadingMessage.gone()
    }

    /**
     * The invitation banner, counting down to banner_expire_time (a UK "yyyy-MM-dd HH:mm:ss"
     * time). The code it invites with is kept for the Invite screen.
     */
    private fun showInviteBanner(language: Language?) {
        // The language and invitation code are stored even when the banner stays hidden, so the
        // Invite screen still has the code.
        val data = language?.data ?: return
        global.language(language)
        global.invitationCode(data.invitation_code ?: "")
        inviteTimer?.cancel()
        if (data.banner_display != true) {
            binding.homeView.invitationLayout.gone()
            return
        }
        // A mutable holder, so the same remaining-seconds count can be handed to the task.
        // Example: an expiry of 12:00:00 with the UK time now 11:59:00 starts the count at 60.
        val totalSeconds = Ref.LongRef()
        totalSeconds.element = ukTimeToSeconds(data.banner_expire_time ?: "") - currentUkTimeSeconds()
        inviteTimer = Timer()
        // The task runs immediately and then every 1000 ms on the timer's own thread.
        inviteTimer?.scheduleAtFixedRate(InviteCountdownTask(totalSeconds, binding.homeView, this), 0, 1000)
    }

    /**
     * Profile tab
     */
    private fun setupProfile() = binding.profileView.apply {
        binding.profile.setOnClickListener { showProfileTab() }
        profileSettings.setOnClickListener { startActivity(Intent(this@Home, Settings::class.java)) }
        profileChart.setOnClickListener { selectProfileTab(profileChart) }
        profileMeasurement.setOnClickListener {
            selectProfileTab(profileMeasurement)
            getMeasurement()
        }
        profileProgress.setOnClickListener {
            selectProfileTab(profileProgress)
            getProgressPictures()
        }
        profileAdd.setOnClickListener { startActivity(Intent(this@Home, ProgressPicture::class.java)) }

        profileMeasurementLayout.apply {
            val tabs = MeasurementTabsAdapter()
            tabs.result.observe(this@Home) {
                measurementSection = it
                getMeasurement()
            }
            measurementsTabsRecyclerView.adapter = tabs
            measurements.setOnClickListener { startActivity(Intent(this@Home, Measurements::class.java)) }
            // AllMeasurements reports true when the measurements changed, and only then are they
            // fetched again.
            allMeasurements.setOnClickListener { AllMeasurements(this@Home) { if (it) getMeasurement() } }
        }
    }

    private fun showHomeTab() {
        binding.homeView.root.visible()
        binding.profileView.root.gone()
        binding.home.imageTint(R.color.themeDark)
        binding.profile.imageTint(R.color.mediumGray)
    }

    private fun showProfileTab() {
        binding.homeView.root.gone()
        binding.profileView.root.visible()
        binding.home.imageTint(R.color.mediumGray)
        binding.profile.imageTint(R.color.themeDark)
        // Only the first opening selects the chart tab and loads the chart; later openings keep
        // whatever tab and data were there.
        if (!profileLoaded) {
            profileLoaded = true
            selectProfileTab(binding.profileView.profileChart)
            setupTrainingDaysChart()
        }
    }

    private fun selectProfileTab(tab: TextView) = binding.profileView.apply {
        // Each entry pairs a tab title with its indicator and its content views. The chosen tab's
        // views are shown; the others are gone, and their indicators are made invisible, so they
        // keep their space.
        listOf(
            Triple(profileChart, profileChartIndicator, listOf<View>(chartLayout)),
            Triple(profileMeasurement, profileMeasurementIndicator, listOf<View>(profileMeasurementLayout.root)),
            Triple(profileProgress, profileProgressIndicator, listOf<View>(progressPicturesRecyclerView, profileNoProgressPicture, profileAdd))
        ).forEach { (title, indicator, views) ->
            if (title == tab) {
                title.textColor(R.color.themeDark)
                indicator.visible()
                views.forEach { it.visible() }
            } else {
                title.textColor(R.color.mediumGray)
                indicator.invisible()
                views.forEach { it.gone() }
            }
        }
        // Only one of the list and its empty state is shown
        if (tab == profileProgress) {
            // Example: with no adapter yet, itemCount counts as 0, so the list is hidden and the
            // empty state stays visible.
            if ((progressPicturesRecyclerView.adapter?.itemCount ?: 0) > 0) profileNoProgressPicture.gone()
            else progressPicturesRecyclerView.gone()
        }
    }

    private fun showUser(user: User?) = binding.profileView.apply {
        // A null user or null data leaves the profile exactly as it was.
        val data = user?.data ?: return@apply
        profileName.text = tools.autoPersian(this@Home, "${data.first_name ?: ""} ${data.last_name ?: ""}")
        if (!data.profile_image.isNullOrBlank()) profileAvatar.loadImage(data.profile_image)
        else profileAvatar.loadImage(R.drawable.im_profile1)
    }

    /**
     * The chart is read off the main thread; TrainingDaysChartSetupAction draws it and follows the
     * weeks the user scrolls to.
     */
    private fun setupTrainingDaysChart() {
        onLoading(binding.loading)
        // A null week_of_year or year becomes the text "null" here, since the template has no ?:
        // fallback.
        val week = "${currentWeek.week_of_year}"
        val year = "${currentWeek.year}"
        // async runs the blocking request off the main thread; uiThread brings the result back to
        // the main thread to draw it, and a null response is passed along as is.
        async {
            val response = SynchronousRepository(this).trainingDaysChart(week, year)
            uiThread(TrainingDaysChartSetupAction(this, response, binding.profileView))
        }
    }

    private fun getMeasurement() = binding.profileView.profileMeasurementLayout.apply {
        // The section is captured now, so an answer can be compared with the tab selected when it
        // arrives.
        val section = measurementSection
        onLoading(binding.loading)
        // The English label is the request key, whatever the UI language
        repo.getMeasurement(getStringOfEnglishLocal(section)) { measurement ->
            offLoading(binding.loading)
            if (section != measurementSection) return@getMeasurement
            val data = ArrayList<ChartData>()
            if (measurement?.success == true) {
                // Each item is plotted at x = its position in the answer. Every item needs
                // measurement_value and measurement_id, because both are read with !!.
                for ((index, item) in (measurement.data ?: emptyList()).withIndex()) {
                    data.add(ChartData(index.toFloat(), item.date ?: "", item.measurement_value!!.toFloat(), item.measurement_id!!, item.unit ?: ""))
                }
            }
            val user = Database(this@Home).getUser()?.data
            // Example: body fat uses "%"; body weight with weight_units "lb" uses the lb string;
            // every other section uses inch1 when length_unit is "in" and cm otherwise.
            val unit = when {
                section == R.string.measurement_bodyFat -> "%"
                section == R.string.measurement_bodyWeight -> if (user?.weight_units == "lb") getString(R.string.lb) else getString(R.string.kg)
                user?.length_unit == "in" -> getString(R.string.inch1)
                else -> getString(R.string.cm)
            }
            // A failed answer leaves data empty, so ChartDrawer hides the chart and shows the
            // placeholder image.
            ChartDrawer(this@Home, chart.root, data, unit)
        }
    }

    private fun getProgressPictures(): Unit = binding.profileView.run {
        onLoading(binding.loading)
        repo.getProgressImages { pictures ->
            offLoading(binding.loading)
            val list = (pictures?.data ?: emptyList()).toMutableList()
            // The adapter reports a delete: loading while it runs, then the list again
            progressPicturesRecyclerView.adapter = ProgressPictureAdapter(list) {
                // true means a delete has started, so loading is shown; false makes the whole list
                // load again through this same method.
                if (it) onLoading(binding.loading) else getProgressPictures()
            }
            // Visibility changes only while the progress tab is selected; otherwise
            // selectProfileTab decides between the list and its empty state when the tab is
            // opened.
            if (profileProgressIndicator.visibility == View.VISIBLE) {
                if (list.isEmpty()) {
                    progressPicturesRecyclerView.gone()
                    profileNoProgressPicture.visible()
                } else {
                    profileNoProgressPicture.gone()
                    progressPicturesRecyclerView.visible()
                }
            }
        }
    }
}
