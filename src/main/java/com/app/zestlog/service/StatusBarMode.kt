/*
 * Lists the three status bar modes the app can pick from.
 */
package com.app.zestlog.service

enum class StatusBarMode {
    TRANSPARENT, WHITE, THEME
}
