/*
 * Spreads the text of one EditText across four TextViews, one character per box, to show a
 * four-character code. A click listener gives the first box the border12_orange drawable and a
 * cursor, but only on the first click. After that, a TextWatcher rebuilds all four boxes on every
 * text change, based on the EditText's current length. For a length n below four, the first n
 * boxes show their characters passed through autoPersian, box n+1 gets border12_orange and the
 * cursor, and the rest are emptied. At length four every box is filled and none keeps the orange
 * border or the cursor.
 */
package com.app.zestlog.service

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.zestlog.R

class OTPHandler(
    private val editText: EditText,
    n1: TextView,
    n2: TextView,
    n3: TextView,
    n4: TextView
) {

    /**
     * Guards the first-click styling of n1 so it runs once per handler; nothing in the handler
     * sets it back to true.
     */
    private var start = true;
    private val context = editText.context

    init {
        editText.setOnClickListener {
            if (start) {
                n1.background = ContextCompat.getDrawable(context, R.drawable.border12_orange)
                n1.isCursorVisible = true
                start = false
            }

        }

        editText.addTextChangedListener(object : TextWatcher {
            // The parameter named start shadows the class field, so this callback never reads or
            // changes the first-click flag. Each branch reads editText.text directly rather than
            // s.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Length 0 occurs once the last character is deleted: every box is cleared, and
                // the orange border and cursor return to n1.
                if (editText.text.length == 0) {
                    listOf(n2, n3, n4).forEach {
                        it.background(R.drawable.border12)
                        it.isCursorVisible = false
                    }
                    n1.background(R.drawable.border12_orange)
                    n1.isCursorVisible = true

                    n1.text = ""
                    n2.text = ""
                    n3.text = ""
                    n4.text = ""

                } else if (editText.text.length == 1) {

                    listOf(n1, n3, n4).forEach {
                        it.background(R.drawable.border12)
                        it.isCursorVisible = false
                    }

                    n2.background(R.drawable.border12_orange)
                    n2.isCursorVisible = true

                    // Example: typing "7" gives length 1, so n1 shows autoPersian of "7" and n2
                    // becomes the box with the orange border and the cursor.
                    n1.text = autoPersian(
                        context,
                        editText.text.subSequence(0, 1).toString()
                    )
                    n2.text = ""
                    n3.text = ""
                    n4.text = ""

                } else if (editText.text.length == 2) {

                    listOf(n1, n2, n4).forEach {
                        it.background(R.drawable.border12)
                        it.isCursorVisible = false
                    }

                    n3.background(R.drawable.border12_orange)
                    n3.isCursorVisible = true
                    // Earlier boxes are rewritten on every change rather than kept, so deleting or
                    // replacing a middle character is still mirrored correctly.
                    n1.text = autoPersian(
                        context,
                        editText.text.subSequence(0, 1).toString()
                    )
                    n2.text = autoPersian(context, editText.text.subSequence(1, 2).toString())
                    n3.text = ""
                    n4.text = ""

                } else if (editText.text.length == 3) {

                    listOf(n1, n2, n3).forEach {
                        it.background(R.drawable.border12)
                        it.isCursorVisible = false
                    }

                    n4.background(R.drawable.border12_orange)
                    n4.isCursorVisible = true
                    n1.text = autoPersian(
                        context,
                        editText.text.subSequence(0, 1).toString()
                    )
                    n2.text = autoPersian(context, editText.text.subSequence(1, 2).toString())
                    n3.text = autoPersian(context, editText.text.subSequence(2, 3).toString())
                    n4.text = ""
                } else if(editText.text.length==4){

                    // At four characters no box keeps the orange border or the cursor. Lengths
                    // above four match no branch, so the boxes keep whatever they last showed.
                    listOf(n1, n2, n3,n4).forEach {
                        it.background(R.drawable.border12)
                        it.isCursorVisible = false
                    }

                    n1.text = autoPersian(
                        context,
                        editText.text.subSequence(0, 1).toString()
                    )
                    n2.text = autoPersian(context, editText.text.subSequence(1, 2).toString())
                    n3.text = autoPersian(context, editText.text.subSequence(2, 3).toString())
                    n4.text = autoPersian(context, editText.text.subSequence(3, 4).toString())

                }
            }

            // Only onTextChanged does work here; TextWatcher requires these two callbacks, and
            // they are left empty.
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

}
