package com.app.zestlog.service

/**
 * A GR under another name (DropdownSingleAdapter hands one to ChangeGender).
 */
fun interface ResultCallback<T> : GR<T>
