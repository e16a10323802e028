/*
 * Limits an EditText to at most seven digits before the point and two after. It does this by
 * truncating the text after every edit.
 */
package com.app.zestlog.service

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TwoDecimalsEditText(editText: EditText) {

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }

            override fun afterTextChanged(arg0: Editable) {
                val str = editText.text.toString()
                if (str.isEmpty()) return
                val str2 = perfectDecimal(str, 7, 2)

                // setText fires afterTextChanged again, but the truncated text then maps to
                // itself. So the repeat stops after one extra pass.
                if (str2 != str) {
                    editText.setText(str2)
                    val pos = str2.length
                    editText.setSelection(pos)
                }
            }
        })
    }

    /**
     * Copies characters up to the first one that exceeds a limit, then drops it and everything
     * after. Example: "12.345" with limits 7 and 2 returns "12.34", and ".5" is first turned into
     * "0.5". Reading str[0] needs a non-empty string, which afterTextChanged ensures.
     */
    internal fun perfectDecimal(str: String, MAX_BEFORE_POINT: Int, MAX_DECIMAL: Int): String {
        var str = str
        if (str[0] == '.') str = "0" + str
        val max = str.length

        var rFinal = ""
        var after = false
        var i = 0
        var up = 0
        var decimal = 0
        var t: Char
        while (i < max) {
            t = str[i]
            if (t != '.' && !after) {
                up++
                if (up > MAX_BEFORE_POINT) return rFinal
            } else if (t == '.') {
                after = true
            } else {
                decimal++
                if (decimal > MAX_DECIMAL)
                    return rFinal
            }
            rFinal += t
            ++i
        }
        return rFinal
    }
}
