/*
 * Wraps each candidate in a TextView, since PasswordValidation takes a view, and checks the rule:
 * at least eight characters with a digit, a lowercase and an uppercase letter.
 */
package com.app.zestlog.service

import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordValidationTest {
    private fun check(text: String) =
        PasswordValidation(TextView(RuntimeEnvironment.getApplication()).apply { this.text = text }).check()

    @Test
    fun needsEightCharsWithDigitLowerAndUpper() {
        assertTrue(check("Abcdefg1"))
        // Seven characters, one short of the minimum.
        assertFalse(check("Abcdef1"))
        assertFalse(check("abcdefg1"))
        assertFalse(check("ABCDEFG1"))
        assertFalse(check("Abcdefgh"))
    }
}
