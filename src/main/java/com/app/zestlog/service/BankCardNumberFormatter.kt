/*
 * Regroups a card-number field into blocks of four characters separated by spaces on every change,
 * through a watcher attached in the constructor. Each change strips spaces, rebuilds the text from
 * the remaining length, reattaches the watcher and then moves the cursor to the end.
 */
package com.app.zestlog.service

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class BankCardNumberFormatter(private val field: EditText) {


    init {
        field.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Detach while rewriting the text so setText doesn't re-enter this watcher
                field.removeTextChangedListener(this)

                // Only spaces are removed, so grouping is recomputed from the raw characters; any
                // other characters stay and count toward the length.
                val num = field.text.toString().replace(" ","")

                // A space goes after every full block of four: "12345" becomes "1234 5" and
                // "123456789" becomes "1234 5678 9". Lengths above 16 match no branch, so that
                // text stays as typed, spaces included.
                when (num.length) {
                    0 -> field.setText("")
                    // Up to four characters need no separator, so the text is set back unchanged.
                    1 -> {
                        field.setText("${num.substring(0,1)}")
                    }
                    2 -> {
                        field.setText("${num.substring(0,2)}")
                    }
                    3 -> {
                        field.setText("${num.substring(0,3)}")
                    }
                    4 -> {
                        field.setText("${num.substring(0,4)}")
                    }
                    5 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,5)}")
                    }
                    6 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,6)}")
                    }
                    7 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,7)}")
                    }
                    8 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)}")
                    }
                    9 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)} ${num.substring(8,9)}")
                    }
                    10 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)} ${num.substring(8,10)}")
                    }
                    11 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)} ${num.substring(8,11)}")
                    }
                    12 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)} ${num.substring(8,12)}")
                    }
                    13 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)} ${num.substring(8,12)} ${num.substring(12,13)}")
                    }
                    14 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)} ${num.substring(8,12)} ${num.substring(12,14)}")
                    }
                    15 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)} ${num.substring(8,12)} ${num.substring(12,15)}")
                    }
                    16 -> {
                        field.setText("${num.substring(0,4)} ${num.substring(4,8)} ${num.substring(8,12)} ${num.substring(12,16)}")
                    }

                }

                // Reattached only after setText, so the next user edit is formatted again but the
                // rewrite above is not.
                field.addTextChangedListener(this)

                // setText does not keep the cursor where the user was typing, so it is placed at
                // the end; an edit in the middle therefore jumps the cursor to the end. Empty text
                // skips this step.
                if (field.text.toString().isNotEmpty()) {
                    field.setSelection(field.text.toString().length)
                }

            }
        })

    }

}
