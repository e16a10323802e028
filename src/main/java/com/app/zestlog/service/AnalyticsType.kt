/*
 * Selects which Firebase event AnalyticsHandler logs when it is constructed.
 */
package com.app.zestlog.service

enum class AnalyticsType {
    LOGIN, JOIN
}
