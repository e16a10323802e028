package com.app.zestlog.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.SingleLiveEvent

/**
 * Fetches the signed-in user again (Repo.user caches it in Database) for the screens that change
 * it. getUserResult gets true when the server gave the user, false otherwise.
 */
class PublicViewModel(private val context: Context) : ViewModel() {

    val getUserResult: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * Reading it fetches the user again, as getUser() does.
     */
    val user: Unit
        get() = getUser()

    fun getUser() {
        Repo(context).user {
            getUserResult.value = it?.success == true && it.data != null
        }
    }
}
