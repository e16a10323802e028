/*
 * Subclasses pick a StatusBarMode in the constructor and provide binding. onCreate runs one fixed
 * sequence: it sets the shared RetroClass context first and reads binding last.
 */
package com.app.zestlog.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.app.zestlog.remote.RetroClass
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.setLocal
import com.app.zestlog.service.themeStatusBar
import com.app.zestlog.service.transparentStatusBar
import com.app.zestlog.service.whiteStatusBar

/**
 * Every screen: applies the stored app language and the status-bar mode, then shows binding.root.
 */
abstract class BaseActivity<VB : ViewBinding>(private val statusBarMode: StatusBarMode) : AppCompatActivity() {
    abstract val binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared field receives the application context, not this activity, so holding it does
        // not keep a finished screen in memory.
        RetroClass.appContext = applicationContext
        setLocal()
        when (statusBarMode) {
            StatusBarMode.TRANSPARENT -> transparentStatusBar()
            StatusBarMode.WHITE -> whiteStatusBar()
            StatusBarMode.THEME -> themeStatusBar()
        }
        // binding is first touched here, so a lazily inflated binding is created only after
        // setLocal and the status-bar call.
        setContentView(binding.root)
    }
}
