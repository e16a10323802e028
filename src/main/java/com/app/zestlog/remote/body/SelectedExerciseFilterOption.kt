/*
 * Holds the four selected exercise filter ids: body part, muscle group, equipment and training
 * form.
 */
package com.app.zestlog.remote.body

data class SelectedExerciseFilterOption(
    val bodyPartId: String,
    val muscleGroupId: String,
    val equipmentId: String,
    val trainingFormId: String,
) {
    // the Java-style accessors callers use
    @JvmName("bodyPartIdValue") fun getBodyPartId() = bodyPartId
    @JvmName("muscleGroupIdValue") fun getMuscleGroupId() = muscleGroupId
    @JvmName("equipmentIdValue") fun getEquipmentId() = equipmentId
    @JvmName("trainingFormIdValue") fun getTrainingFormId() = trainingFormId
}
