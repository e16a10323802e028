/*
 * Decides whether the text currently in a TextView meets a password rule: at least eight
 * characters, with at least one ASCII digit, one ASCII lowercase letter and one ASCII uppercase
 * letter. Each helper rereads the view's text, scans it one character at a time as a one-character
 * substring, stops at the first match, and logs its result under the "ddd" tag. Because the text
 * is read when check runs, the result reflects whatever the view holds at that moment.
 */
package com.app.zestlog.service

import android.util.Log
import android.widget.TextView

class PasswordValidation(private val password :TextView){

    fun check():Boolean{
        // The && chain short-circuits in order, so a text shorter than eight runs no helper and
        // logs nothing. Likewise, a missing digit skips the lowercase and uppercase checks. Length
        // counts UTF-16 units. Example: "Abcdefg1" has length 8 and contains '1', 'b' and 'A', so
        // it returns true; "abcdefg1" has no uppercase letter and returns false.
        return password.text.toString().length>=8 && hasNumericCharacter() && hasLowerCaseCharacter() && hasUpperCaseCharacter()
    }

    private fun hasUpperCaseCharacter():Boolean{
        var x = false

        for (i in password.text.toString().indices) {
            // Each substring holds exactly one character, so every contains test below amounts to
            // an equality check against one letter.
            val char = password.text.toString().substring(i, i + 1)
            // Only the 26 ASCII capitals count; accented or non-Latin uppercase letters leave x
            // false.
            if ((char.contains("A") || char.contains("B")
                        || char.contains("C") || char.contains("D") || char.contains("E")
                        || char.contains("F") || char.contains("G") || char.contains("H")
                        || char.contains("I") || char.contains("J") || char.contains("K")
                        || char.contains("L") || char.contains("M") || char.contains("N")
                        || char.contains("O") || char.contains("P") || char.contains("Q")
                        || char.contains("R") || char.contains("S") || char.contains("T")
                        || char.contains("U") || char.contains("V") || char.contains("W")
                        || char.contains("X") || char.contains("Y") || char.contains("Z"))
            ) {
                x = true
                break
            }
        }

        Log.d("ddd", "upperCase: $x")
        return  x
    }


    private fun hasLowerCaseCharacter():Boolean{
        var x = false

        for (i in password.text.toString().indices) {
            val char = password.text.toString().substring(i, i + 1)
            // Only the 26 ASCII lowercase letters match; any other lowercase letter does not
            // count.
            if ((char.contains("a") || char.contains("b")
                        || char.contains("c") || char.contains("d") || char.contains("e")
                        || char.contains("f") || char.contains("g") || char.contains("h")
                        || char.contains("i") || char.contains("j") || char.contains("k")
                        || char.contains("l") || char.contains("m") || char.contains("n")
                        || char.contains("o") || char.contains("p") || char.contains("q")
                        || char.contains("r") || char.contains("s") || char.contains("t")
                        || char.contains("u") || char.contains("v") || char.contains("w")
                        || char.contains("x") || char.contains("y") || char.contains("z"))
            ) {
                x = true
                break
            }
        }
        Log.d("ddd", "lowerCase: $x")

        return x

    }




    private fun hasNumericCharacter():Boolean{
        var x = false
        for (i in password.text.toString().indices) {
            val char = password.text.toString().substring(i, i + 1)
            // Only the ASCII digits 0 to 9 match; digits from other scripts do not count as
            // numeric here.
            if ((char.contains("0") || char.contains("1")
                        || char.contains("2") || char.contains("3") || char.contains("4")
                        || char.contains("5") || char.contains("6") || char.contains("7")
                        || char.contains("8") || char.contains("9"))
            ) {
                x = true
                break
            }
        }

        Log.d("ddd", "numeric: $x")
        return x

    }

    /**
     * Reports whether the text holds any character from a fixed set of punctuation plus the €, £
     * and ¥ signs, using the same scan-and-break loop as the other helpers.
     */
    private fun hasSymbolicCharacter():Boolean{
        var x = false
        for (i in password.text.toString().indices) {
            val char = password.text.toString().substring(i, i + 1)
            // Characters outside this list, such as space, colon, quotes, backslash, pipe, tilde
            // and backtick, are not counted as symbolic.
            if ((char.contains("!") || char.contains("@")
                        || char.contains("#") || char.contains("$") || char.contains("%")
                        || char.contains("^") || char.contains("&") || char.contains("*")
                        || char.contains("(") || char.contains(")") || char.contains("-")
                        || char.contains("=") || char.contains("_") || char.contains("+")
                        || char.contains(",") || char.contains(".") || char.contains(";")
                        || char.contains("/") || char.contains("?") || char.contains("[")
                        || char.contains("]") || char.contains("{") || char.contains("}")
                        || char.contains("<") || char.contains(">") || char.contains("€")
                        || char.contains("£") || char.contains("¥"))
            ) {
                x = true
                break
            }
        }
        Log.d("ddd", "symbolic: $x")
        return x
    }
}
