package com.app.zestlog.ui.popup

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.app.zestlog.R
import com.app.zestlog.service.GR
import java.io.File
import java.io.IOException

/**
 * Shows the picked image (a file path) cut to the largest centred square; crop hands that square
 * to result, cancel drops it.
 */
class ImageCrop(private val image: String = "", private val result: GR<Bitmap> = GR {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_image_crop, container, false)
        // A path that can't be read ("" from ImageSelect) gives nothing to crop
        val cropped = try {
            File(image).inputStream().use { BitmapFactory.decodeStream(it) }?.let { squareCrop(it) }
        } catch (e: IOException) {
            null
        }
        view.findViewById<ImageView>(R.id.image).setImageBitmap(cropped)
        view.findViewById<View>(R.id.crop).setOnClickListener {
            cropped?.let { result.result(it) }
            dismiss()
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
        return view
    }

    private fun squareCrop(bitmap: Bitmap): Bitmap {
        val side = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }
}
