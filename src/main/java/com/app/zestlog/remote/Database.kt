/*
 * Keeps a local copy of the training plan in SharedPreferences. The "plan" file holds Weeks JSON
 * keyed by plan_id, "weeks" holds DBWeek JSON keyed by "weekOfYear,year", "db" holds the user and
 * plan position values, and "exercisesImage" holds base64 images keyed by id. Every read parses
 * the stored JSON with Gson, and every update parses it, changes the objects in place and writes
 * the whole week back. writePlan and writeCurrentPlan fetch weeks through Repository, store the
 * plan, then call writeWeek for each week whose is_replace is 0. Exercise methods find their day
 * through global.selectedWeek, selectedYear and dayId, so those must be set first.
 */
package com.app.zestlog.remote

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.zestlog.remote.model.Exercise
import com.app.zestlog.remote.model.ExerciseData
import com.app.zestlog.remote.model.ExerciseSetData
import com.app.zestlog.remote.model.ExerciseSets
import com.app.zestlog.remote.model.TrainingList
import com.app.zestlog.remote.model.TrainingListData
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.remote.model.User
import com.app.zestlog.remote.model.UserData
import com.app.zestlog.remote.model.WeekDays
import com.app.zestlog.remote.model.WeekDaysData
import com.app.zestlog.remote.model.Weeks
import com.app.zestlog.remote.model.WeeksData
import com.app.zestlog.remote.model.database.DBDay
import com.app.zestlog.remote.model.database.DBWeek
import com.app.zestlog.remote.model.database.ReadExerciseJson
import com.app.zestlog.remote.model.database.WriteExerciseSetJson
import com.app.zestlog.service.Global
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.offline.OfflineCurrentWeek
import com.app.zestlog.service.offline.RMCalculation
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Methods that observe Repository results cast Tools().unwrap(context) to AppCompatActivity or
 * LifecycleOwner, so that cast must succeed for the context this class is built with.
 */
class Database(private val context: Context) {
	val planSP = context.getSharedPreferences("plan", Context.MODE_PRIVATE)
	/**
	 * Week N of year Y is stored here under the key "N,Y", which is the key every week method
	 * below rebuilds.
	 */
	val weeksSP = context.getSharedPreferences("weeks", Context.MODE_PRIVATE)
	/**
	 * Besides the user JSON and the uncompletedPlan flag, this file also holds the weekOfPlan,
	 * year, planId and weekOfYear strings, which the accessors at the bottom reach by reopening
	 * the file by name.
	 */
	val db = context.getSharedPreferences("db", Context.MODE_PRIVATE)
	private val exercisesImageSP = context.getSharedPreferences("exercisesImage", Context.MODE_PRIVATE)
	private val global = Global(context)

	/**
	 * Set to true when a week download started by writeWeek reports success.
	 */
	val refresh: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
	val weekRefresh: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
	// read as properties / Java-style by callers
	val user @JvmName("userValue") get() = getUser()
	@JvmName("weeksSPValue") fun getWeeksSP() = weeksSP
	@JvmName("refreshValue") fun getRefresh() = refresh

	/**
	 * Gives false when the flag has never been written.
	 */
	fun hasUncompletedPlan() = db.getBoolean("uncompletedPlan", false)

	fun setAsUnCompletedStatus(status: Boolean) {
		// commit writes synchronously, so the flag is on disk before this returns.
		db.edit().putBoolean("uncompletedPlan", status).commit()
	}

	/**
	 * Reads the single key "plan" and reports success with the full week list only if some entry's
	 * week_of_year and year, turned into strings, equal the arguments. A blank value or no match
	 * gives an unsuccessful empty Weeks.
	 */
	fun readPlan1(weekOfYear: String, year: String): Weeks {
		return if (planSP.getString("plan", "")!!.isBlank()) Weeks(false, "db", null, null, null, null, emptyList())
		else {
			var isWeekExist = false
			val weeksData = Gson().fromJson(planSP.getString("plan", ""), Weeks::class.java).data ?: emptyList()
			loop@ for (i in weeksData) {
				if ("${i.week_of_year}" == weekOfYear && "${i.year}" == year) {
					isWeekExist = true
					break@loop
				}
			}
			return if (isWeekExist) Weeks(true, "db", null, null, null, null, weeksData)
            else Weeks(false, "db", null, null, null, null, emptyList())
		}
	}

	/**
	 * Scans every stored plan in turn. The first plan holding an entry that matches the week and
	 * year and has is_replace 0 is returned with its whole data list. A parse error in any stored
	 * value gives an unsuccessful result.
	 */
	fun readPlan(weekOfYear: String, year: String): Weeks {
		return if (planSP.all.isNotEmpty()) {
			try {
				var isED = false
				var data: List<WeeksData>? = emptyList()
				for ((_, value) in planSP.all) {
					data = Gson().fromJson("$value", Weeks::class.java).data
					loop@ for (i in data ?: emptyList()) {
						if ("${i.week_of_year}" == weekOfYear && "${i.year}" == year) {
							if (i.is_replace == 0) {
								isED = true
								break@loop
							}
						}
					}
					// Leaving the outer loop here keeps data pointing at the plan that matched,
					// rather than at a later one.
					if (isED) break
				}
				return if (isED) {
					Weeks(true, "db", null, null, null, null, data)
				} else Weeks(false, "db", null, null, null, null, emptyList())
			} catch (e: Exception) {
				Weeks(false, "db", null, null, null, null, emptyList())
			}
		} else Weeks(false, "db", null, null, null, null, emptyList())
	}

	/**
	 * Clears all stored weeks and plans, then requests the weeks for the offline current week,
	 * passing true as the third argument. The observer stores the response under the first entry's
	 * plan_id and starts a week download with planId "0" for each entry whose is_replace is 0.
	 */
	fun writeCurrentPlan() {
		deletePlan()
		val offlineCurrentWeek = OfflineCurrentWeek(context).get()
		Repository(context).apply {
			weeks("${offlineCurrentWeek.week_of_year}", "${offlineCurrentWeek.year}", true)
			// The observer runs on each emission while the activity is active, so storing happens
			// later than this call returns.
			weeks.observe(Tools().unwrap(context) as AppCompatActivity) { weeks ->
				if (weeks.success) {
					if (!weeks.data.isNullOrEmpty()) {

						//Write in shared preference
						planSP.edit().putString("${weeks.data[0].plan_id}", Gson().toJson(weeks)).apply()
						for (i in weeks.data) if (i.is_replace == 0) {
							writeWeek("${i.week_of_plan}", "${i.week_of_year}", "${i.year}", "0")
						}
					}
				}
			}
		}
	}

	/**
	 * Unlike writeCurrentPlan, this keeps other plans and weeks and removes only the weeks named
	 * in the response. Replaced weeks (is_replace not 0) are removed but not downloaded again.
	 */
	fun writePlan(weekOfYear: String, year: String) {
		Repository(context).apply {
			weeks(weekOfYear, year, true)
			weeks.observe(Tools().unwrap(context) as AppCompatActivity) { weeks ->
				if (weeks.success) {
					if (!weeks.data.isNullOrEmpty()) {

						//Write in shared preference
						planSP.edit().putString("${weeks.data[0].plan_id}", Gson().toJson(weeks)).apply()
						for (i in weeks.data) {

							//Delete all week that was previously saved before
							weeksSP.edit().remove("${i.week_of_year},${i.year}").apply()
							if (i.is_replace == 0) {
								writeWeek("${i.week_of_plan}", "${i.week_of_year}", "${i.year}", "0")
							}
						}
					}
				}
			}
		}
	}

	// Stores a downloaded plan the way writePlan does: under its plan_id, for readPlan.
	fun setPlan(weeks: Weeks, weekOfYear: String, year: String) {
		// Only the first entry's plan_id is used as the key. Null or empty data stores nothing.
		if (!weeks.data.isNullOrEmpty()) planSP.edit().putString("${weeks.data[0].plan_id}", Gson().toJson(weeks)).apply()
	}

	// Stores a downloaded week the way DbWeekCallback does: under "weekOfYear,year", for readWeek.
	fun setWeek(dbWeek: DBWeek, weekOfYear: String, year: String, isForced: Boolean) {
		// Overwrites any week already stored under the same key.
		weeksSP.edit().putString("$weekOfYear,$year", Gson().toJson(dbWeek)).apply()
	}

	fun isPlanEmpty() = planSP.all.isEmpty()

	/**
	 * Gives null when the week was never stored. A stored week with no days still gives success
	 * with an empty list. Each DBDay is copied field by field into a WeekDaysData.
	 */
	fun readWeek(weekOfYear: String, year: String): WeekDays? {
		val name = "$weekOfYear,$year"
		return if (weeksSP.contains(name)) {
			Log.d("db", "${weeksSP.getString(name, "")}")
			val data = Gson().fromJson(weeksSP.getString(name, ""), DBWeek::class.java).data
			val dbDays = mutableListOf<WeekDaysData>()
			data?.forEach { day ->
				dbDays.add(WeekDaysData(day.is_complete, day.is_available, day.date, day.day_id, day.week_of_plan, day.day_name, day.start_point, day.exercise_image, day.exercise_id, day.plan_start_date, day.plan_type))
			}
			if (dbDays.isNotEmpty()) {
				WeekDays(true, "db", dbDays)
			} else WeekDays(true, "db", emptyList())
		} else null
	}

	/**
	 * Adds one to global.downloadMax and sends a local "home" broadcast with download=true before
	 * requesting the week from Repository. refresh is posted only when the rr result succeeds.
	 */
	fun writeWeek(weekOfPlan: String, weekOfYear: String, year: String, planId: String) {
		global.apply { downloadMax += 1 }
		LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("home").putExtra("download", true))
		Repository(context).apply {
			this.dbWeek(weekOfPlan, weekOfYear, year, "$planId")
			rr.observe(Tools().unwrap(context) as LifecycleOwner) {
				if (it.success) {
					this@Database.refresh.postValue(true)
				}
			}
		}

	}

	/**
	 * dayId is one-based, so "3" reads index 2. A non-numeric or out-of-range dayId throws inside
	 * the try and comes back as an unsuccessful empty list. With no sections found, the result is
	 * unsuccessful but still carries the body part values.
	 */
	fun getTrainingList(weekOfYear: String, year: String, dayId: String): TrainingList? {
		val name = "$weekOfYear,$year"
		return if (weeksSP.contains(name)) {
			try {
				val data = Gson().fromJson(weeksSP.getString(name, ""), DBWeek::class.java).data
				val listData = data?.get(dayId.toInt() - 1)?.training_list
				val dbTrainingList = mutableListOf<TrainingListData>()

				listData?.training_list_data?.forEach { trainingList ->
					val dbSection = mutableListOf<TrainingSection>()
					trainingList.section_detail?.forEach { section ->
						dbSection.add(TrainingSection(section.male_gif, section.male_gif2, section.image, section.image2, section.is_complete_exercise, section.is_complete_exercise2, section.row_of_set, section.row_of_set2, section.row_number, section.row_number2, section.exercise_id, section.exercise_id2, section.name, section.name2, section.set_type, section.display_set_type, section.total_set, section.user_set, section.is_checked))
					}
					// Swaps an empty section list for the shared emptyList(), so sections with no
					// details keep an empty list.
					dbTrainingList.add(TrainingListData(trainingList.plan_section, trainingList.plan_section_id, dbSection.ifEmpty { emptyList() }))
				}
				return if (dbTrainingList.isNotEmpty()) {
					TrainingList(true, "db", dbTrainingList, listData?.display_body_part, listData?.body_part)
				} else TrainingList(false, "db", emptyList(), listData?.display_body_part, listData?.body_part)
			} catch (e: Exception) {
				TrainingList(false, "db", emptyList(), null, null)
			}
		} else null
	}

	/**
	 * Has no try, so a non-numeric dayId or an index past the stored days throws to the caller.
	 */
	fun getRawDay(weekOfYear: String, year: String, dayId: String): DBDay? {
		val name = "$weekOfYear,$year"
		return if (weeksSP.contains(name)) {
			val data = Gson().fromJson(weeksSP.getString(name, ""), DBWeek::class.java).data
			data?.get((dayId.toInt()) - 1)
		} else null
	}

	/**
	 * Copies only availability, completion and the training list onto the stored day. The other
	 * fields of dbDay are ignored, and nothing is written if the week is not stored.
	 */
	fun setRawDay(weekOfYear: String, year: String, dayId: String, dbDay: DBDay) {
		val name = "$weekOfYear,$year"
		if (weeksSP.contains(name)) {
			val dbWeekDays = Gson().fromJson(weeksSP.getString(name, ""), DBWeek::class.java)
			val day = dbWeekDays.data?.get((dayId.toInt()) - 1)
			day?.is_available = dbDay.is_available
			day?.is_complete = dbDay.is_complete
			day?.training_list = dbDay.training_list
			weeksSP.edit().putString(name, Gson().toJson(dbWeekDays)).apply()
		}

	}

	/**
	 * readJson.data holds one id for a single exercise or two for a pair; any other size matches
	 * nothing. For example, data [{exercise_id: 7}] matches a section whose exercise_id is "7".
	 * Each match replaces exerciseData, so the last matching section wins, and null is given when
	 * none matched.
	 */
	fun getExerciseDetails(jsonData: JSONObject, planSectionId: Int): Exercise? {
		val name = "${global.selectedWeek},${global.selectedYear}"
		return if (weeksSP.contains(name)) {
			val data = Gson().fromJson(weeksSP.getString(name, ""), DBWeek::class.java).data
			val listData = data?.get(global.dayId.toInt() - 1)?.training_list
			val readJson = Gson().fromJson(jsonData.toString(), ReadExerciseJson::class.java)
			var exerciseData: MutableList<ExerciseData>? = null
			listData?.training_list_data?.forEach { trainingList ->
				if (trainingList.plan_section_id == planSectionId) {
					trainingList.section_detail?.forEach { section ->
						when (readJson.data.size) {
							// toInt on the stored id throws if that id is not numeric.
							1 -> if (section.exercise_id?.toInt() == readJson.data[0].exercise_id) {
								exerciseData = mutableListOf()
								exerciseData!!.add(ExerciseData(section.exercise?.get(0)?.image_detail, section.exercise?.get(0)?.note, section.exercise?.get(0)?.duration, section.exercise?.get(0)?.repetition, section.exercise?.get(0)?.intensity, section.exercise?.get(0)?.set, section.exercise?.get(0)?.load, section.exercise?.get(0)?.rest, section.exercise?.get(0)?.work_rest, section.exercise?.get(0)?.estimated_rm, section.exercise?.get(0)?.form, section.exercise?.get(0)?.set_type, section.exercise?.get(0)?.exercise_id, section.exercise?.get(0)?.row_number))
							}
							2 -> {
								if (section.exercise_id?.toInt() == readJson.data[0].exercise_id) {
									if (section.exercise_id2?.toInt() == readJson.data[1].exercise_id) {
										exerciseData = mutableListOf()
										exerciseData!!.add(ExerciseData(section.exercise?.get(0)?.image_detail, section.exercise?.get(0)?.note, section.exercise?.get(0)?.duration, section.exercise?.get(0)?.repetition, section.exercise?.get(0)?.intensity, section.exercise?.get(0)?.set, section.exercise?.get(0)?.load, section.exercise?.get(0)?.rest, section.exercise?.get(0)?.work_rest, section.exercise?.get(0)?.estimated_rm, section.exercise?.get(0)?.form, section.exercise?.get(0)?.set_type, section.exercise?.get(0)?.exercise_id, section.exercise?.get(0)?.row_number))
										exerciseData!!.add(ExerciseData(section.exercise?.get(1)?.image_detail, section.exercise?.get(1)?.note, section.exercise?.get(1)?.duration, section.exercise?.get(1)?.repetition, section.exercise?.get(1)?.intensity, section.exercise?.get(1)?.set, section.exercise?.get(1)?.load, section.exercise?.get(1)?.rest, section.exercise?.get(1)?.work_rest, section.exercise?.get(1)?.estimated_rm, section.exercise?.get(1)?.form, section.exercise?.get(1)?.set_type, section.exercise?.get(1)?.exercise_id, section.exercise?.get(1)?.row_number))
									}
								}
							}
						}
					}
				}
			}
			if (exerciseData != null) Exercise(true, "db", exerciseData!!)
			else null
		} else null
	}

	/**
	 * Matches sections the same way as getExerciseDetails, but for a pair it gives only the first
	 * exercise's sets.
	 */
	fun getExerciseSets(jsonData: JSONObject, planSectionId: Int): ExerciseSets? {
		val name = "${global.selectedWeek},${global.selectedYear}"
		return if (weeksSP.contains(name)) {
			val data = Gson().fromJson(weeksSP.getString(name, ""), DBWeek::class.java).data
			val listData = data?.get(global.dayId.toInt() - 1)?.training_list
			val readJson = Gson().fromJson(jsonData.toString(), ReadExerciseJson::class.java)
			var exerciseData: MutableList<ExerciseSetData>? = null

			listData?.training_list_data?.forEach { trainingList ->
				if (trainingList.plan_section_id == planSectionId) {
					trainingList.section_detail?.forEach { section ->
						when (readJson.data.size) {
							1 -> if (section.exercise_id?.toInt() == readJson.data[0].exercise_id) {
								exerciseData = mutableListOf()
								exerciseData!!.addAll(section.exercise?.get(0)?.sets ?: emptyList())
							}
							2 -> {
								if (section.exercise_id?.toInt() == readJson.data[0].exercise_id) {
									if (section.exercise_id2?.toInt() == readJson.data[1].exercise_id) {
										exerciseData = mutableListOf()
										exerciseData!!.addAll(section.exercise?.get(0)?.sets ?: emptyList())
									}
								}
							}
						}
					}
				}
			}
			if (exerciseData != null) ExerciseSets(true, "db", exerciseData!!)
			else null
		} else null
	}

	/**
	 * Ids are compared as strings, with a null stored id counting as "". In a matching section the
	 * first exercise's sets are replaced by the posted ones, named "pending0", "pending1" and so
	 * on, and user_set becomes their count.
	 */
	fun setExerciseSets(jsonData: JSONObject, planSectionId: Int, exerciseId: String, exerciseId2: String) {
		val name = "${global.selectedWeek},${global.selectedYear}"
		if (weeksSP.contains(name)) {
			val dbWeek = Gson().fromJson(weeksSP.getString(name, ""), DBWeek::class.java)
			val data = dbWeek.data
			val listData = data?.get(global.dayId.toInt() - 1)?.training_list
			val jsonWrite = Gson().fromJson(jsonData.toString(), WriteExerciseSetJson::class.java)

			listData?.training_list_data?.forEach { trainingList ->
				if (trainingList.plan_section_id == planSectionId) {
					trainingList.section_detail?.forEach { section ->
						if (exerciseId == (section.exercise_id ?: "")) {
							if (exerciseId2 == (section.exercise_id2 ?: "")) {

								// Clearing first means that posted data with no sets leaves an
								// empty list and a user_set of 0.
								section.exercise?.get(0)?.sets = emptyList()
								val newSets = mutableListOf<ExerciseSetData>()
								jsonWrite.data?.forEachIndexed { index, data ->
									newSets.add(ExerciseSetData(data.unit, data.unit_2, data.weight, data.weight_2, data.repetition, data.repetition_2, data.duration, data.duration_2, "pending$index"))
								}
								if (newSets.isNotEmpty()) {
									section.exercise?.get(0)?.sets = newSets
									section.user_set = newSets.size
								} else {
									section.user_set = 0
								}
							}
						}
					}
				}
			}
			// commit writes synchronously, so a read straight after this sees the new sets.
			weeksSP.edit().putString(name, Gson().toJson(dbWeek)).commit()
		}
	}

	/**
	 * Both completion flags of each matching section get the same value, whether the section holds
	 * one exercise or a pair.
	 */
	fun setExerciseComplete(isComplete: Int, planSectionId: Int, exerciseId: String, exerciseId2: String) {
		val name = "${global.selectedWeek},${global.selectedYear}"
		if (weeksSP.contains(name)) {
			val dbWeekDays = Gson().fromJson(weeksSP.getString(name, ""), DBWeek::class.java)
			val data = dbWeekDays.data
			val listData = data?.get((global.dayId.toInt()) - 1)?.training_list

			listData?.training_list_data?.forEach { trainingList ->
				if (trainingList.plan_section_id == planSectionId) {
					trainingList.section_detail?.forEach { section ->
						if (exerciseId == (section.exercise_id ?: "")) {
							if (exerciseId2 == (section.exercise_id2 ?: "")) {
								section.is_complete_exercise = isComplete
								section.is_complete_exercise2 = isComplete
							}
						}
					}
				}
			}
			weeksSP.edit().putString(name, Gson().toJson(dbWeekDays)).commit()
		}
	}

	/**
	 * Recomputes estimated_rm for every stored exercise with this id, in each week from the
	 * selected week and year onward. In the selected week only days whose day_id is at or after
	 * global.dayId change. Weeks are compared as numbers, years and day ids as strings.
	 */
	fun setExerciseRm(rm: String, exerciseId: String, weight: Double, weightUnit: String, reps: Int) {
		fun setRm(weight: Double, weightUnit: String, reps: Int, i: DBDay) {
			val data = i.training_list
			val listData = data?.training_list_data ?: emptyList()
			for (j in listData) {
				for (k in j.section_detail ?: emptyList()) {
					for (l in k.exercise ?: emptyList()) {
						if (l.exercise_id == exerciseId) {
							// A load such as "80%" passes 80 to RMCalculation, and a null load
							// passes 0. A load that is not numeric before the "%" throws.
							val rmData = RMCalculation(weight, weightUnit, reps, (l.load?.split("%")?.get(0)?.toInt()
								?: 0)).get().data
							// Stored as "<estimate> <unit>" using the user's weight_units, or "kg"
							// when those are null. This throws if no user is stored.
							l.estimated_rm = "${rmData?.estimate_rm ?: ""} ${getUser()?.data!!.weight_units
								?: "kg"}"
							Log.d("db", "rm changed in ${i.date}")
						}
					}
				}
			}
		}

		for ((key) in weeksSP.all) {
			// Each key must contain a comma, otherwise index 1 throws.
			val wEEK = key.split(",")[0]
			val yEAR = key.split(",")[1]
			if ((yEAR == global.selectedYear && (wEEK.toIntOrNull() ?: 0) >= (global.selectedWeek.toIntOrNull() ?: 0)) || yEAR > global.selectedYear) {
				val dbWeekDays = Gson().fromJson(weeksSP.getString(key, ""), DBWeek::class.java)
				val data = dbWeekDays.data ?: emptyList()
				for (i in data) {
					if (key.split(",")[1] == global.selectedYear && key.split(",")[0] == global.selectedWeek) {
						if ("${i.day_id}" >= global.dayId) {
							setRm(weight, weightUnit, reps, i)
						}
					} else {
						setRm(weight, weightUnit, reps, i)
					}
				}
				// Every week in range is written back, whether or not an exercise in it changed.
				weeksSP.edit().putString(key, Gson().toJson(dbWeekDays)).apply()
			}
		}
	}

	/**
	 * Runs on the IO dispatcher and returns at once. Each returned image is stored under its id,
	 * and an unsuccessful or null response stores nothing.
	 */
	fun saveExercisesImage(ids: ArrayList<String>) {
		if (ids.isNotEmpty()) {
			CoroutineScope(Dispatchers.IO).launch {
				val imagesList = SynchronousRepository(context).dbImages(ids)?.body()
				if (imagesList != null && imagesList.success) {
					for (i in imagesList.data ?: emptyList()) {
						exercisesImageSP.edit().putString("${i.id}", i.image_base64).apply()
					}
				}
				Log.d("db", "imagesList -> $ids")
			}
		}
	}

	fun isExerciseImageExist(id: String) = exercisesImageSP.contains(id)

	/**
	 * Gives an empty string when no image is stored for the id.
	 */
	fun readExerciseImage(id: String) = exercisesImageSP.getString(id, "")!!

	fun setUser(user: UserData) {
		db.edit().putString("user", Gson().toJson(user)).apply()
	}

	/**
	 * Needs a stored user, otherwise the !! throws. The whole user JSON is written back with only
	 * the unit changed.
	 */
	fun setUserWeightUnit(unit: String) {
		val data = getUser()?.data!!
		data.weight_units = unit
		setUser(data)
	}

	fun setUserLengthUnit(unit: String) {
		val data = getUser()?.data!!
		data.length_unit = unit
		setUser(data)
	}

	/**
	 * The result is always marked successful, and data is parsed fresh on every call.
	 */
	fun getUser(): User? {
		return if (db.contains("user")) User(true, data = Gson().fromJson(db.getString("user", ""), UserData::class.java))
		else null
	}

	fun weekOfPlan(value: String) {
		context.getSharedPreferences("db", Context.MODE_PRIVATE).edit().putString("weekOfPlan", value).apply()
	}

	fun year(value: String) {
		context.getSharedPreferences("db", Context.MODE_PRIVATE).edit().putString("year", value).apply()
	}

	fun planId(value: String) {
		context.getSharedPreferences("db", Context.MODE_PRIVATE).edit().putString("planId", value).apply()
	}

	fun weekOfPlan() = context.getSharedPreferences("db", Context.MODE_PRIVATE).getString("weekOfPlan", "")!!

	/**
	 * Gives an empty string when weekOfYear was never set.
	 */
	fun weekOfYear() = context.getSharedPreferences("db", Context.MODE_PRIVATE).getString("weekOfYear", "")!!

	fun weekOfYear(value: String) {
		context.getSharedPreferences("db", Context.MODE_PRIVATE).edit().putString("weekOfYear", value).apply()
	}

	fun year() = context.getSharedPreferences("db", Context.MODE_PRIVATE).getString("year", "")!!

	fun planId() = context.getSharedPreferences("db", Context.MODE_PRIVATE).getString("planId", "")!!

	/**
	 * Both clears use apply, so they finish asynchronously. writeCurrentPlan relies on this
	 * running before it stores new data.
	 */
	fun deletePlan() {
		weeksSP.edit().clear().apply()
		planSP.edit().clear().apply()
	}
}
