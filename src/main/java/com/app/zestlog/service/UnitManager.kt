/*
 * Changes the user's weight or length unit remotely through Repo and locally through Database. The
 * local write happens right away, without waiting for the repo callback. gr receives true only
 * when that callback runs.
 */
package com.app.zestlog.service

import android.content.Context
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo

class UnitManager(private val context: Context) {

    private val repo by lazy { Repo(context) }
    private val database by lazy { Database(context) }

    fun changeWeightUnit(unit: String, gr: GR<Boolean>) {
        repo.editWeightUnit(unit) {
            gr.result(true)
        }

        database.setUserWeightUnit(unit)
    }

    fun changeLengthUnit(unit: String, gr: GR<Boolean>) {
        repo.editLengthUnit(unit) {
            gr.result(true)
        }

        database.setUserLengthUnit(unit)
    }
}
