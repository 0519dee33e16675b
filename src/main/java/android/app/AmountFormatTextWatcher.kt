/*
 * Reformats an EditText amount as the user types, grouping thousands in whole numbers and allowing
 * two fraction digits after a '.'. Before each edit the watcher snapshots the text, and
 * onTextChanged records whether the decimal separator is present. Then afterTextChanged strips
 * grouping separators, parses the value, and either writes it back formatted or restores the
 * snapshot when a digit limit is exceeded. The cursor is then shifted by the change in length.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.ParseException

class AmountFormatTextWatcher(
    private val editText: EditText,
    format: String,
    digits: Int,
    maxLength: Int?
) : TextWatcher {
    private var decimalFormat: DecimalFormat? = null
    private val groupingFormat: DecimalFormat
    private var hasDecimal: Boolean

    private var maxLength: Int? = null
    /**
     * Limit on integer digits, replaced in init by maxLength when that is non-null.
     */
    private var maxDigits = 7;
    /**
     * Snapshot that is restored whenever an edit breaks a digit limit.
     */
    private var previousText: String? = null

    init {
        decimalFormat = DecimalFormat(format)
        decimalFormat!!.isDecimalSeparatorAlwaysShown = true
        decimalFormat!!.maximumFractionDigits = digits
        this.maxLength = maxLength
        groupingFormat = DecimalFormat("#,###")
        hasDecimal = false
        this.maxLength?.let {
            maxDigits = it
        }
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousText = editText.text.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        hasDecimal = s.toString().contains(decimalFormat!!.decimalFormatSymbols.decimalSeparator.toString())
    }

    override fun afterTextChanged(s: Editable) {
        // The watcher is detached so that the setText calls below do not re-enter it. It is
        // re-added after the try block, so it comes back even when parsing throws.
        editText.removeTextChangedListener(this)

        try {
            val length = editText.text.length
            val str = s.toString().replace(
                decimalFormat!!.decimalFormatSymbols.groupingSeparator.toString(), ""
            )
            if (str.isNotEmpty()) {
                val parsed = decimalFormat!!.parse(str)
                val cursorPosition = editText.selectionStart // Store cursor position before
                if (hasDecimal && str.indexOf('.') != -1) {
                    val integerPart = str.substring(0, str.indexOf('.'))
                    // Allow up to maxDigits integer digits
                    if (integerPart.length <= maxDigits) {
                        val decimalPart = str.substring(str.indexOf('.'))
                        // decimalPart includes the '.', so a length of 3 means two fraction
                        // digits. For example, "12.345" gives ".345" with length 4, and the
                        // previous text is restored. Shorter parts are left as typed.
                        if (decimalPart.length == 3) {
                            editText.setText(decimalFormat!!.format(parsed))
                        } else if (decimalPart.length > 3) {
                            editText.setText(previousText)
                        }
                    } else {
                        editText.setText(previousText)
                    }
                } else {
                    // Allow up to maxDigits integer digits
                    if (str.length <= maxDigits) {
                        // The "#,###" pattern turns "1234" into "1,234".
                        editText.setText(groupingFormat.format(parsed))
                    } else {
                        editText.setText(previousText)
                    }
                }

                // Typing "1234" with the cursor at 4 gives "1,234" (one character longer), so the
                // cursor moves to 5.
                val newCursorPosition = cursorPosition + (editText.text.length - length)
                // Check bounds before calling setSelection
                if (newCursorPosition > 0 && newCursorPosition <= editText.text.length) {
                    editText.setSelection(newCursorPosition)
                } else if (editText.text.isNotEmpty()) {
                    // Place cursor before the last character
                    editText.setSelection(editText.text.length - 1)
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        editText.addTextChangedListener(this)
    }
}
