package com.app.zestlog.service

/**
 * The result callback: the caller passes a lambda, the callee calls result once it has an answer.
 */
fun interface GR<T> {
    fun result(result: T)
}
