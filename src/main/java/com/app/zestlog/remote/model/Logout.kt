package com.app.zestlog.remote.model

import com.app.zestlog.apis.remote.model.RequestResponse

/**
 * The logout and time-zone answers (APIService1 declares them as RequestResponse).
 */
typealias Logout = RequestResponse
