/*
 * Rewrites an EditText's text in place to match a mask, in which '#' takes the next letter or
 * digit and any other character is written as a literal. The applying flag keeps the replace call
 * from re-entering this watcher with its own edit. Input filters are lifted for the rewrite and
 * restored after it.
 */
package android.app

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

import kotlin.text.toMutableList

class MaskTextWatcher(
    val editText: EditText,
    val mask: String
) : TextWatcher {

    var applying = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (applying) return
        applying = true
        if (!s.isNullOrEmpty()) {
            val originals = s.filters
            // Emptied so that no filter can reject or alter the formatted text that replace writes
            // back.
            s.filters = arrayOfNulls<InputFilter>(0)

            val formatted = StringBuilder()
            val chars = s.toMutableList()
            mask.forEach { maskChar ->
                if (chars.isEmpty()) return@forEach
                var c = chars[0]
                if (maskChar == '#') {
                    // Drop leading characters until a letter or digit is found
                    if (!Character.isLetterOrDigit(c)) {
                        val iterator = chars.iterator()
                        while (iterator.hasNext()) {
                            c = iterator.next()
                            if (Character.isLetterOrDigit(c)) {
                                break
                            }
                            iterator.remove()
                        }
                    }

                    if (chars.isNotEmpty()) {
                        formatted.append(c)
                        chars.removeAt(0)
                    }
                } else {
                    // A typed copy of the literal is consumed; otherwise the input waits for the
                    // next '#', so "123456" becomes "123-456".
                    formatted.append(maskChar)
                    if (maskChar == c) {
                        chars.removeAt(0)
                    }
                }
            }

            val beforeChangeLen = s.length
            val afterChangeLen = formatted.length

            s.replace(0, beforeChangeLen, formatted, 0, afterChangeLen)

            if (afterChangeLen < beforeChangeLen) {
                var cursor = editText.selectionStart
                if (s.isNotEmpty()) {
                    val insertPosition = s.length
                    // Skips literal mask characters from the cursor. For example, mask "##-##"
                    // with selectionStart 2 moves past '-' to 3, then the step below takes it to
                    // 4, clamped to the new length.
                    for (i in cursor until mask.length) {
                        if (mask[i] == '#') break
                        cursor++
                    }
                    cursor++ // move cursor to next character
                    if (cursor >= insertPosition) {
                        cursor = insertPosition
                    }
                }
                editText.setSelection(cursor)
            }

            s.filters = originals
        }

        applying = false
    }
}
