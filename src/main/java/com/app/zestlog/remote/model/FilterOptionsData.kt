/*
 * Groups the four nullable option lists for body parts, muscle groups, equipment and training
 * forms that FilterOptions carries.
 */
package com.app.zestlog.remote.model

data class FilterOptionsData(
    val body_part: List<FilterBodyPart>?,
    val muscle_group: List<FilterMuscleGroup>?,
    val equipments: List<FilterEquipment>?,
    val training_form: List<FilterTrainingForm>?
)
