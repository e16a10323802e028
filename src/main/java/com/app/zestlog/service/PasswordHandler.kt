/*
 * Toggles an EditText between masked and visible password input each time the icon is clicked,
 * swapping the icon image to match and playing fade_in on it. showPassword holds the current mode;
 * it starts false, so the first click reveals the text.
 */
package com.app.zestlog.service

import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.app.zestlog.R

class PasswordHandler(editText: EditText, icon: ImageView) {

    private var showPassword = false


    init {
        icon.setOnClickListener {
            val font = ResourcesCompat.getFont(editText.context, R.font.medium)

            if (showPassword) {
                editText.inputType = (InputType.TYPE_TEXT_VARIATION_PASSWORD) or InputType.TYPE_CLASS_TEXT
                icon.loadImage(R.drawable.im_invisible)
                icon.animate(R.anim.fade_in)
                // Changing inputType can reset the EditText's typeface, so the medium font is
                // applied again after each switch.
                editText.typeface = font
                showPassword = false

            } else {
                editText.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                icon.loadImage(R.drawable.im_visible)
                icon.animate(R.anim.fade_in)
                editText.typeface = font
                showPassword = true
            }
        }
    }


}
