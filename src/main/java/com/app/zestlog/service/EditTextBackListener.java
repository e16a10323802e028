/*
 * An edit text that drops its focus when the Back key reaches it before the input method sees it.
 */
package com.app.zestlog.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextBackListener extends AppCompatEditText {
    public EditTextBackListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        // Returning false leaves the Back event unhandled, so it still passes on to the input
        // method after focus is cleared.
        return false;
    }
}
