/*
 * Keeps the plan-creation choices as process-wide mutable state in a single object with no
 * methods, so every caller reads and writes the same values directly. Text fields start as empty
 * strings, lists start empty, and bodyType starts as null. Nothing here clears them again, so
 * values stay until a caller overwrites them.
 */
package com.app.zestlog.service

import com.app.zestlog.remote.model.BodyTypesList
import com.app.zestlog.remote.model.EquipmentList
import com.app.zestlog.remote.model.PlanDataList
import com.app.zestlog.remote.model.local.SelectedCurrentCondition
import com.app.zestlog.remote.model.local.SelectedPriorityLevel
import com.app.zestlog.remote.model.local.SelectedSplitTraining

import java.util.ArrayList

/**
 * In-memory holder for the selections collected while creating a plan.
 */
object PlanFlow {

    /**
     * Stays null until a caller assigns it, so readers must handle the unset case.
     */
    var bodyType: BodyTypesList? = null

    var noEquipment: Boolean = false

    var healthConditionId: String = ""
    var healthConditionName: String = ""

    var genderId: String = ""
    var genderName: String = ""
    var ageId: String = ""
    var ageValue: String = ""
    var ageName: String = ""

    var goalId: String = ""
    var goalName: String = ""

    /**
     * Both the var reference and the list contents can change, so callers may add to the shared
     * list or replace it outright.
     */
    var bodyParts: ArrayList<PlanDataList> = arrayListOf()

    var currentCondition: ArrayList<SelectedCurrentCondition> = arrayListOf()

    var priorityLevel: ArrayList<SelectedPriorityLevel> = arrayListOf()

    var bodyPartId: String = ""
    var bodyPartName: String = ""
    var workoutTypeId: String = ""
    var workoutTypeName: String = ""

    var equipments: ArrayList<EquipmentList> = arrayListOf()

    var trainingExperienceId: String = ""
    var trainingExperienceName: String = ""
    var trainingFrequencyId: String = ""
    var trainingFrequencyName: String = ""
    /**
     * Accepts any Int, since nothing here checks range or duplicates.
     */
    var days: ArrayList<Int> = arrayListOf()
    var splitTraining: ArrayList<SelectedSplitTraining> = arrayListOf()
    var splitTrainingId: String = ""
    var splitTrainingName: String = ""
    var startDate: String = ""
}
