/*
 * onCreateView clears the window background and returns binding.root. onViewCreated then calls
 * onConfigured, and onStart resizes the window every time the dialog starts.
 */
package com.app.zestlog.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog showing binding.root over a transparent window, full width; onConfigured runs once the
 * view exists.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {
    abstract val binding: VB

    abstract fun onConfigured()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a transparent window background, only the layout's own drawing shows; the ?. chain
        // skips this when no dialog exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onConfigured()
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once it is in use: full display width in pixels, with
        // the height wrapping the content.
        dialog?.window?.setLayout(resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
