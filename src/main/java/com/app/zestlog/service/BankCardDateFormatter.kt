/*
 * Inserts a slash after the second character typed into an expiry-date field, using a text watcher
 * attached in the constructor. A length remembered from the previous change tells forward typing
 * apart from deletion.
 */
package com.app.zestlog.service

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

class BankCardDateFormatter (private val field:EditText){

    init {
        // Text length after the previous change, captured by the watcher. Typing "1" then "2"
        // gives 1 <= 2, so "12/" results; deleting the "/" leaves length 2 with lastCount 3, so no
        // slash is re-added.
        var lastCount = 0

        field.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Append the separator after the month only while typing forward, not when deleting
                if (field.text.toString().length==2 && lastCount <= field.text.toString().length){
                    // append fires onTextChanged again; that nested call sees length 3, skips this
                    // branch and sets lastCount to 3.
                    field.append("/")


                    Log.d("ddd","done")

                }

                lastCount = field.text.toString().length


                Log.d("ddd",field.text.toString().length.toString())
            }


        })

    }
}
