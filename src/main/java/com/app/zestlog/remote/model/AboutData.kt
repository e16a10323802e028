/*
 * Holds the policy and terms text; either may be null.
 */
package com.app.zestlog.remote.model

data class AboutData(val policy: String?, val terms: String?)
