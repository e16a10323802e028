/*
 * Attaches a watcher to an EditText. On every change, the watcher rewrites the field through
 * Tools().autoPersian. It also keeps the Tools().autoEnglish form of the result in the public
 * placeHolder, for callers to read.
 */
package com.app.zestlog.service

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextChangeListener(context: Context, editText: EditText, var placeHolder: String) {

    init {
        val watcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // The watcher detaches itself before setText so the rewrite does not fire
                    // onTextChanged again in a loop. It re-attaches afterwards and moves the
                    // cursor to the end.
                    editText.removeTextChangedListener(this)
                    editText.setText(Tools().autoPersian(context, editText.text.toString()))
                    placeHolder = Tools().autoEnglish(editText.text.toString())
                    editText.addTextChangedListener(this)
                    editText.setSelection(editText.text.toString().length)
                } catch (e: Exception) {
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

        editText.addTextChangedListener(watcher)

    }
}
