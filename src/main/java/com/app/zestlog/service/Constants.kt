package com.app.zestlog.service

import com.app.zestlog.remote.model.Feature
import com.app.zestlog.remote.model.ProgressPictureData

/**
 * Process-wide state shared between screens and repositories.
 */
object Constants {
    var isInRatingProcess = false
    // the rating dialogs clear the flag the repositories set through this name
    var inRatingProcess: Boolean
        get() = isInRatingProcess
        @JvmName("setInRatingProcessFlag") set(value) { isInRatingProcess = value }
    var planStartDate = ""
    var noInternetDialog = false
    var planFeatures = arrayListOf<Feature>()
    val requestedImagesForDownload = arrayListOf<String>()
    var progressPictureData: ProgressPictureData? = null
    var isFlashy = false
    val downloadingPlans = arrayListOf<String>()
}
