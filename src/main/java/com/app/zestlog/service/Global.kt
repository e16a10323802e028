/*
 * Keeps the app's session and navigation state in five private SharedPreferences files: login data
 * under "user", launch and invite flags under "app", the current plan, week and day selection and
 * cached JSON models under "global", and two files that remember which plan days and section rows
 * were already actioned. Each setter writes synchronously with commit, so the next getter sees the
 * value at once. Model objects are stored as JSON strings through Gson. The addActioned methods
 * build their keys from year, weekOfYear, planId and date, so those must be set before they are
 * called.
 */
package com.app.zestlog.service

import android.content.Context
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.remote.model.Feature
import com.app.zestlog.remote.model.Language
import com.app.zestlog.remote.model.Measurement
import com.app.zestlog.remote.model.Permissions
import com.app.zestlog.remote.model.ProgressPictureData
import com.app.zestlog.remote.model.Weeks
import com.google.gson.Gson

/**
 * Every instance opens the same named preference files, so several Global objects built from any
 * Context of the app share one stored state.
 */
class Global(private val context: Context) {

    private val user = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    private val app = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    private val db = context.getSharedPreferences("global", Context.MODE_PRIVATE)
    private val actionedCompletedDayDb = context.getSharedPreferences("actionedCompletedDay", Context.MODE_PRIVATE)
    private val actionedCompletedPlanDb = context.getSharedPreferences("actionedCompletedPlan", Context.MODE_PRIVATE)


    /**
     * A missing token reads back as an empty string.
     */
    fun token(): String = user.getString("token", "")?:""
    /**
     * commit writes synchronously and returns whether the write succeeded, and this overload hands
     * that Boolean to the caller.
     */
    fun token(value: String) = user.edit().putString("token", value).commit()
    fun joinTimeStamp(): String = user.getString("joinTimeStamp", "")?:""
    fun joinTimeStamp(value: String) = user.edit().putString("joinTimeStamp", value).commit()
    /**
     * Defaults to "0" rather than empty when no id has been saved.
     */
    fun userId(): String = user.getString("id", "0")?:"0"
    fun userId(value: String) = user.edit().putString("id", value).commit()

    /**
     * The String properties from here on default to empty when unset; a non-null default is
     * passed, so the !! only asserts the platform-typed result.
     */
    var selectedWeek: String
        get() = db.getString("selectedWeek", "")!!
        set(value) {db.edit().putString("selectedWeek", value).commit()}
    var selectedYear: String
        get() = db.getString("selectedYear", "")!!
        set(value) {db.edit().putString("selectedYear", value).commit()}
    var weekOfYear: String
        get() = db.getString("weekOfYear", "")!!
        set(value) {db.edit().putString("weekOfYear", value).commit()}
    var weekOfPlan: String
        get() = db.getString("weekOfPlan", "")!!
        set(value) {db.edit().putString("weekOfPlan", value).commit()}
    var year: String
        get() = db.getString("year", "")!!
        set(value) {db.edit().putString("year", value).commit()}
    var planId: String
        get() = db.getString("planId", "")!!
        set(value) {db.edit().putString("planId", value).commit()}
    var weekId: String
        get() = db.getString("weekId", "")!!
        set(value) {db.edit().putString("weekId", value).commit()}
    var dayId: String
        get() = db.getString("dayId", "")!!
        set(value) {db.edit().putString("dayId", value).commit()}

    var date: String
        get() = db.getString("date", "")!!
        set(value) {db.edit().putString("date", value).commit()}


    var gotoWeek: String
        get() = db.getString("gotoWeek", "")!!
        set(value) {db.edit().putString("gotoWeek", value).commit()}
    var planName: String
        get() = db.getString("planName", "")!!
        set(value) {db.edit().putString("planName", value).commit()}
    var planPrice: String
        get() = db.getString("planPrice", "")!!
        set(value) {db.edit().putString("planPrice", value).commit()}
    var subscriptionId: String
        get() = db.getString("subscriptionId", "")!!
        set(value) {db.edit().putString("subscriptionId", value).commit()}
    var calendarWeekOfYear: String
        get() = db.getString("calendarWeekOfYear", "")!!
        set(value) {db.edit().putString("calendarWeekOfYear", value).commit()}
    var calendarYear: String
        get() = db.getString("calendarYear", "")!!
        set(value) {db.edit().putString("calendarYear", value).commit()}
    /**
     * Both download counters read 0 until written.
     */
    var downloadMax: Int
        get() = db.getInt("downloadMax", 0)
        set(value) {db.edit().putInt("downloadMax", value).commit()}
    var downloadProgress: Int
        get() = db.getInt("downloadProgress", 0)
        set(value) {db.edit().putInt("downloadProgress", value).commit()}

    /**
     * An unset or empty entry is parsed as "{}", so this getter yields an empty CurrentWeek object
     * instead of null.
     */
    var currentWeek: CurrentWeek
        get() {return Gson().fromJson(db.getString("currentWeek", "")?.takeIf { it.isNotEmpty() } ?: "{}", CurrentWeek::class.java)}
        set(value) {db.edit().putString("currentWeek", Gson().toJson(value).toString()).commit()}

    /**
     * Unlike currentWeek, the stored text is parsed as it is, with no "{}" fallback.
     */
    var progressPictureData: ProgressPictureData
        get() {return Gson().fromJson(db.getString("progressPictureData", ""), ProgressPictureData::class.java)}
        set(value) {db.edit().putString("progressPictureData", Gson().toJson(value).toString()).commit()}

    /**
     * Both flags default to false; clear resets only languageRefreshProfile.
     */
    var languageRefreshProfile: Boolean
        get() = db.getBoolean("languageRefreshProfile",false)
        set(value) {db.edit().putBoolean("languageRefreshProfile", value).commit()}
    var languageRefreshSettings: Boolean
        get() = db.getBoolean("languageRefreshSettings",false)
        set(value) {db.edit().putBoolean("languageRefreshSettings", value).commit()}

    fun appStart() = db.getBoolean("appStart",false)
    fun appStart(value: Boolean) {db.edit().putBoolean("appStart", value).commit()}

    /**
     * start and firstLaunch default to true until they are written false.
     */
    fun start() = app.getBoolean("start", true)
    fun start(bol: Boolean) = app.edit().putBoolean("start", bol).commit()

    fun firstLaunch() = app.getBoolean("firstLaunch", true)
    fun firstLaunch(bol: Boolean) = app.edit().putBoolean("firstLaunch", bol).commit()

    fun progressPicture() = app.getBoolean("progressPicture", false)
    fun progressPicture(bol: Boolean) = app.edit().putBoolean("progressPicture", bol).commit()

    /**
     * Stores the whole Permissions object as JSON; the getter below hands back only its data list.
     */
    fun permissions(value: Permissions) = db.edit().putString("permissions", Gson().toJson(value)).commit()
    fun permissions(): ArrayList<Feature> {
        // A fresh list is built on every call, so callers can change it without touching the
        // stored value.
        var features = ArrayList<Feature>()
        // Nothing stored yet parses to null; treat it as no features
        Gson().fromJson(db.getString("permissions", ""), Permissions::class.java)?.data?.forEach {
            features.add(it)
        }
        return features
    }

    /**
     * Kept in the "user" file next to the token, not with invitationCode and inviteExpireDate in
     * "app".
     */
    fun showInviteBanner() = user.getBoolean("showInviteBanner", false)

    fun showInviteBanner(bol: Boolean) = user.edit().putBoolean("showInviteBanner", bol).commit()


    fun invitationCode() = app.getString("invitationCode", "")?:""
    fun invitationCode(value: String) = app.edit().putString("invitationCode", value).commit()


    fun inviteExpireDate() = app.getString("inviteExpireDate", "")?:""
    fun inviteExpireDate(value: String) = app.edit().putString("inviteExpireDate", value).commit()


    fun language(): Language? {
        // Malformed JSON makes Gson throw, which is caught and returned as null; an empty stored
        // value also parses to null.
        return try {
            Gson().fromJson(db.getString("language", "")?:"", Language::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    fun language(value: Language) = db.edit().putString("language", Gson().toJson(value)).commit()

    /**
     * Unlike the string getters above there is no elvis, so callers get a String? type.
     */
    fun lastVersion() = app.getString("lastVersion", "")
    fun lastVersion(value: String) = app.edit().putString("lastVersion", value).commit()


    // Records the section row of the current day once; false if it was already recorded
    fun addActionedCompletedDay(sectionId: String, row: String): Boolean {
        // The parts are joined with commas, so the same row on another date or plan gets its own
        // key, e.g. weekOfYear "12", planId "7", sectionId "3", row "2" with year y and date d
        // gives "y,12,7,d,3,2".
        val key = "$year,$weekOfYear,$planId,$date,$sectionId,$row"
        // Only the presence of the key matters; the stored true is never read here.
        return if (actionedCompletedDayDb.contains(key)) {
            false
        } else {
            actionedCompletedDayDb.edit().putBoolean(key,true).commit()
            true
        }
    }

    // Records the current plan day once; false if it was already recorded
    fun addActionedCompletedPlan(): Boolean {
        // Same key as addActionedCompletedDay minus section and row, giving one entry per plan day
        // in its own preference file.
        val key = "$year,$weekOfYear,$planId,$date"
        return if (actionedCompletedPlanDb.contains(key)) {
            false
        } else {
            actionedCompletedPlanDb.edit().putBoolean(key,true).commit()
            true
        }
    }

    // The last length and weight measurements received, stored as given and handed back.
    fun measurementLength(value: Measurement): Measurement = value.also { db.edit().putString("measurementLength", Gson().toJson(it)).commit() }
    /**
     * Uses also so a caller can store and pass on the measurement in one expression.
     */
    fun measurementWeight(value: Measurement): Measurement = value.also { db.edit().putString("measurementWeight", Gson().toJson(it)).commit() }

    // Starts the offline download of a plan the first time one of its weeks arrives (as Repository.weeks does).
    fun checkWeek(weeks: Weeks) {
        // Only the first week entry is looked at; an absent or empty data list returns without
        // doing anything.
        val first = weeks.data?.firstOrNull() ?: return
        // Once a plan_id is in downloadingPlans, later calls for that plan skip writePlan, so each
        // plan's download starts once.
        if (weeks.success && !Constants.downloadingPlans.contains(first.plan_id)) {
            // A null plan_id is recorded as an empty string.
            Constants.downloadingPlans.add(first.plan_id ?: "")
            // The week and year are turned into strings through templates before being handed to
            // writePlan.
            Database(context).writePlan("${first.week_of_year}", "${first.year}")
        }
    }

    /**
     * Resets the selection and subscription fields through their setters, each a separate commit;
     * token, userId, date, planId, gotoWeek, the cached models and the "app" flags are kept.
     */
    fun clear() {
        selectedYear = ""
        selectedWeek = ""
        weekId = ""
        weekOfPlan = ""
        weekOfYear = ""
        year = ""
        dayId = ""
        weekId = ""
        subscriptionId = ""
        calendarYear = ""
        calendarWeekOfYear = ""
        planPrice = ""
        planName = ""
        languageRefreshProfile = false
    }

    // the Java-style accessors callers use on the properties above
    @JvmName("dateValue") fun getDate() = date
    @JvmName("yearValue") fun getYear() = year
    @JvmName("weekOfYearValue") fun getWeekOfYear() = weekOfYear
    @JvmName("weekIdValue") fun getWeekId() = weekId
    @JvmName("dayIdValue") fun getDayId() = dayId
    @JvmName("selectedWeekValue") fun getSelectedWeek() = selectedWeek
    @JvmName("selectedYearValue") fun getSelectedYear() = selectedYear
    @JvmName("weekOfPlanValue") fun getWeekOfPlan() = weekOfPlan
    @JvmName("planIdValue") fun getPlanId() = planId
    @JvmName("progressPictureDataValue") fun getProgressPictureData() = progressPictureData
    @JvmName("dateValue") fun setDate(value: String) { date = value }
    @JvmName("yearValue") fun setYear(value: String) { year = value }
    @JvmName("weekOfYearValue") fun setWeekOfYear(value: String) { weekOfYear = value }
    @JvmName("weekIdValue") fun setWeekId(value: String) { weekId = value }
    @JvmName("dayIdValue") fun setDayId(value: String) { dayId = value }
    @JvmName("planIdValue") fun setPlanId(value: String) { planId = value }
    @JvmName("planNameValue") fun setPlanName(value: String) { planName = value }
    @JvmName("calendarWeekOfYearValue") fun setCalendarWeekOfYear(value: String) { calendarWeekOfYear = value }
    @JvmName("calendarYearValue") fun setCalendarYear(value: String) { calendarYear = value }
}
