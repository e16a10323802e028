/*
 * Builds, wires and shows a bottom sheet with three plan actions as soon as it is constructed, so
 * no other call is needed. The download-new and edit actions share one path: a connectivity check,
 * then an access check through Tools, then a local OfflineCurrentWeek gate, and finally a server
 * availability check. That answer either opens PlanFlow with matching extras or shows an
 * AlertDialog with an error. The loading callback is set to true before the server call and back
 * to false when its answer arrives. The context must be an AppCompatActivity, because it is cast
 * to one for access checks, observing and showing dialogs.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.service.GR
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.offline.OfflineCurrentWeek
import com.app.zestlog.ui.activity.Overview
import com.app.zestlog.ui.activity.PlanFlow
import com.google.android.material.bottomsheet.BottomSheetDialog

class PlanSettings(context: Context, loading: GR<Boolean>) {

    val result: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_plan_settings)

        dialog.findViewById<LinearLayout>(R.id.downloadNew)!!.setOnClickListener {
            if (Tools().isConnected(context)) {
                // The cast also smart-casts context to AppCompatActivity for the rest of this
                // branch, which the observe call and supportFragmentManager below rely on. Any
                // other Context throws ClassCastException here.
                if (Tools().checkAccess(context as AppCompatActivity, "New download on current plan")) {
                    val owcw = OfflineCurrentWeek(context)

                    // This local gate is checked before any network call. When it fails, the sheet
                    // stays open behind the downloadMessage alert.
                    if (owcw.downloadAccess()) {
                        // Loading is only turned off inside the observer, so it stays on until the
                        // availability answer arrives.
                        loading.result(true)
                        val repo = Repository(context)
                        repo.checkEditDownloadAvailability()

                        // Observed with the activity as lifecycle owner, so the callback stops
                        // once the activity is destroyed.
                        repo.checkEditDownloadAvailability.observe(context, {
                            loading.result(false)

                            // Comparing with true makes a null flag count as unavailable.
                            if (it.is_download_available == true) {
                                val intent = Intent(context, PlanFlow::class.java).apply {
                                    // The same value goes into both mode and planType, and the
                                    // edit option passes edit for both.
                                    putExtra("mode", "new")
                                    putExtra("planType", "new")
                                }
                                context.startActivity(intent)
                                dialog.dismiss()
                            } else {
                                // On refusal the alert is shown and the sheet closes, unlike the
                                // local-gate failure, which leaves the sheet open.
                                AlertDialog(context.getString(R.string.downloadAvailabilityError), "").show(
                                    (context as AppCompatActivity).supportFragmentManager, "AlertDialog"
                                )

                                dialog.dismiss()
                            }
                        })
                    } else {
                        AlertDialog(context.getString(R.string.downloadMessage), "").show(
                            context.supportFragmentManager, "AlertDialog"
                        )
                    }
                }
            } else {
                // Without a connection the sheet closes and the no-internet dialog is shown
                // instead.
                Tools().noInternetDialog(context)
                dialog.dismiss()
            }
        }

        // Same flow as downloadNew, but it checks is_edit_available and uses the edit messages and
        // extras.
        dialog.findViewById<LinearLayout>(R.id.editCurrentPlan)!!.setOnClickListener {
            if (Tools().isConnected(context)) {
                if (Tools().checkAccess(context as AppCompatActivity, "Edit current plan")) {
                    val owcw = OfflineCurrentWeek(context)

                    if (owcw.downloadAccess()) {
                        loading.result(true)
                        val repo = Repository(context)
                        repo.checkEditDownloadAvailability()

                        repo.checkEditDownloadAvailability.observe(context, {
                            loading.result(false)

                            if (it.is_edit_available == true) {
                                val intent = Intent(context, PlanFlow::class.java).apply {
                                    putExtra("mode", "edit")
                                    putExtra("planType", "edit")
                                }
                                context.startActivity(intent)
                                dialog.dismiss()
                            } else {
                                AlertDialog(context.getString(R.string.editAvailabilityError), "").show(
                                    (context as AppCompatActivity).supportFragmentManager, "AlertDialog"
                                )

                                dialog.dismiss()
                            }
                        })
                    } else {
                        AlertDialog(context.getString(R.string.editMessage), "").show(
                            context.supportFragmentManager, "AlertDialog"
                        )
                    }
                }
            } else {
                Tools().noInternetDialog(context)
                dialog.dismiss()
            }
        }

        dialog.findViewById<LinearLayout>(R.id.overview)!!.setOnClickListener {
            if (Tools().isConnected(context)) {
                // Overview needs only a connection, with no access or availability check.
                context.startActivity(Intent(context, Overview::class.java))
            } else {
                Tools().noInternetDialog(context)
            }

            // The sheet closes whichever branch ran.
            dialog.dismiss()
        }

        dialog.show()
    }
}
