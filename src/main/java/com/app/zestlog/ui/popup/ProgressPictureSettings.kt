/*
 * Shows a bottom-sheet menu for one progress picture, built and shown as soon as the object is
 * constructed. Edit opens the ProgressPicture screen in edit mode with this picture's data. Delete
 * asks for confirmation, then calls the repository and switches the caller's loading callback on
 * and off around the request.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.ProgressPictureData
import com.app.zestlog.service.Constants
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.activity.ProgressPicture
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProgressPictureSettings(context: Context,
							  progressPictureData: ProgressPictureData,
							  loading: GR<Boolean>,
) {
	val result by lazy {
		SingleLiveEvent<String>()
	}
	
	////////////////////    init    ///////////////////////
	
	init {
		val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
		dialog.setContentView(R.layout.dialog_progress_picture_settings)
		val edit = dialog.findViewById<LinearLayout>(R.id.edit)
		val delete = dialog.findViewById<LinearLayout>(R.id.delete)
		
		// Both layout ids must exist in the dialog layout, or the non-null assertions throw. The
		// data is stored in Constants and through Global before startActivity, so both hold it by
		// the time the activity starts.
		edit!!.setOnClickListener {
			Constants.progressPictureData = progressPictureData
			Global(context).progressPictureData = progressPictureData
			val intent = Intent(context, ProgressPicture::class.java)
			intent.putExtra("mode", "edit")
			context.startActivity(intent)
			dialog.dismiss()
		}
		
		
		
		delete!!.setOnClickListener {
			val message = context.getString(R.string.deleteLog)
			val confirmText = context.getString(R.string.delete)
			// Only a true answer acts. Loading is turned on and the sheet closed before the delete
			// request is sent.
			AskDialog(context, message, confirmText, result = GR {
				if (it) {
					loading.result(true)
					dialog.dismiss()
					val repository = Repository(context)
					repository.deleteProgressImage(progressPictureData.front_unique_id ?: "")
					// The context must unwrap to a LifecycleOwner or this cast throws. Loading is
					// turned off on each emission of rr, whatever its value.
					repository.rr.observe(Tools().unwrap(context) as LifecycleOwner) {
						loading.result(false)
					}
				}
			})
		}
		
		
		dialog.show()
	}
}
