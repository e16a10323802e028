/*
 * Shows a centered dialog offering gallery or camera, requests the permissions that choice needs,
 * then launches EasyImage with this fragment as the caller. The picked file returns through
 * onActivityResult, where EasyImage's callback resolves its path and Glide decodes it to a bitmap.
 * Tools then rotates the bitmap and stores a copy, and the copy's path goes to result before the
 * dialog dismisses. result comes only from the constructor, which is why onCreate closes any
 * instance the system rebuilds.
 */
package com.app.zestlog.ui.popup

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.app.zestlog.R
import com.app.zestlog.service.GR
import com.app.zestlog.service.Tools
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import unnamed.PathUtil
import java.io.File

class ImageSelect(private val result: GR<String> = GR {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // A transparent window background keeps the default dialog frame from painting behind the
        // inflated layout.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_image_select, container, false)
        // The `!!` relies on DialogFragment having built its dialog before onCreateView runs.
        val window: Window = dialog!!.window!!
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        // The attributes object is assigned back so that the gravity change takes effect on the
        // window.
        window.attributes = windowParams
        uiSetup(view)
        return view
    }

    override fun onStart()
    {
        super.onStart()
        // The size is set in onStart because the window applies its own default size when the
        // dialog is shown. Screen width and MATCH_PARENT height make the root layout span the
        // screen, so taps around the content reach its cancel listener.
        dialog!!.window?.setLayout(resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n")
    private fun uiSetup(view: View)
    {
        val gallery: LinearLayout = view.findViewById(R.id.imageSelect_gallery)
        val camera: LinearLayout = view.findViewById(R.id.imageSelect_camera)
        val cancel: TextView = view.findViewById(R.id.imageSelect_cancel)
        val layout: ConstraintLayout = view.findViewById(R.id.imageSelect_layout)

        // From Android 13 (TIRAMISU) reading images needs READ_MEDIA_IMAGES, and
        // READ_EXTERNAL_STORAGE before that. The gallery opens only when every requested
        // permission is granted; otherwise nothing happens and the dialog stays open.
        gallery.setOnClickListener {
            ///////Gallery

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU))
            {
                PermissionX.init(this)
                    .permissions(android.Manifest.permission.READ_MEDIA_IMAGES)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            EasyImage.openGallery(this@ImageSelect, 101)
                        }
                    }
            }
            else {
                PermissionX.init(this)
                    .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            EasyImage.openGallery(this@ImageSelect, 101)
                        }
                    }
            }
        }

        // The camera path requests CAMERA together with the media permission, and below Android 13
        // also WRITE_EXTERNAL_STORAGE. As with the gallery, the camera opens only if all of them
        // are granted.
        camera.setOnClickListener {
            ///////Camera
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU))
            {
                PermissionX.init(this)
                    .permissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            EasyImage.openCameraForImage(this@ImageSelect, 102)
                        }
                    }
            }
            else {
                PermissionX.init(this)
                    .permissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                    )
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            EasyImage.openCameraForImage(this@ImageSelect, 102)
                        }
                    }
            }
        }

        // cancel() closes the dialog without calling result, so the caller gets no path.
        cancel.setOnClickListener {
            dialog!!.cancel()
        }

        // A tap on the root layout cancels in the same way as the cancel text.
        layout.setOnClickListener {
            dialog!!.cancel()
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Results arrive here because EasyImage was started with this fragment, not its activity.
        // Any exception thrown while handling them is swallowed, which leaves the dialog open and
        // result uncalled.
        super.onActivityResult(requestCode, resultCode, data)

        try {
            EasyImage.handleActivityResult(
                requestCode,
                resultCode,
                data,
                requireActivity(),
                object : DefaultCallback() {
                    // Picker errors, like cancellations further down, are ignored: the dialog
                    // stays open and result is not called.
                    override fun onImagePickerError(
                        e: Exception,
                        source: EasyImage.ImageSource,
                        type: Int
                    ){}

                    override fun onImagesPicked(
                        imageFiles: MutableList<File>,
                        source: EasyImage.ImageSource,
                        type: Int
                    )
                    {
                        // Only the first picked file is used.
                        val uri = Uri.fromFile(imageFiles[0])
                        val path = PathUtil.getPath(requireContext(), uri)
                        // The coroutine immediately posts back to the UI thread, so the Glide load
                        // is started from the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            (requireActivity()).runOnUiThread {
                                Glide.with(requireContext()).asBitmap().load(path)
                                    .into(object : SimpleTarget<Bitmap?>() {
                                        override fun onResourceReady(
                                            resource: Bitmap, transition: Transition<in Bitmap?>?
                                        )
                                        {
                                            // If rotation throws, the bitmap Glide decoded is kept
                                            // unrotated.
                                            var bitmap: Bitmap? = resource
                                            try
                                            {
                                                bitmap = Tools().rotateImageIfRequired(
                                                    requireContext(), resource, uri
                                                )
                                            }
                                            catch (_: Exception)
                                            {
                                            }
                                            // The bitmap, rotated or not, is stored as a new
                                            // image. result then receives that copy's path rather
                                            // than the originally picked file.
                                            val tempUri = Tools().getImageUri(
                                                requireContext(), bitmap!!
                                            )
                                            val content =
                                                PathUtil.getPath(requireContext(), tempUri!!)
                                            // A path that cannot be resolved is reported as an
                                            // empty string, so each loaded image produces exactly
                                            // one result call.
                                            if (content != null) {
                                                result.result(content)
                                            } else {
                                                result.result("")
                                            }
                                            // The dialog dismisses only after result has been
                                            // called.
                                            dialog!!.dismiss()
                                        }
                                    })
                            }
                        }
                    }

                    override fun onCanceled(source: EasyImage.ImageSource, type: Int)
                    { }
                })
        }
        catch (_: Exception){  }
    }
}
