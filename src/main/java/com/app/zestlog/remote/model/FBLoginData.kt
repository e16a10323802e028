/*
 * Bundles a user, a device_token and a token, and any of the three may be null.
 */
package com.app.zestlog.remote.model

data class FBLoginData(val user: UserData?, val device_token: String?, val token: String?)
