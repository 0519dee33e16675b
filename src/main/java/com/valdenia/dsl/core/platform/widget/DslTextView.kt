/*
 * A text view that, when its required attribute is true, appends a red asterisk to the text it was
 * inflated with. The attribute is read once during construction, and appendRequiredMarker can also
 * be called later to add another marker.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.ContextColors
import android.app.StyleableAttrs
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import th.or.studentloan.app.R

class DslTextView@JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null) : AppCompatTextView(context, attrs, 0) {

    /**
     * Read only during init; changing it afterwards neither adds nor removes the marker.
     */
    var required = false

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.DslTextView,
            0, 0)
        required = typedArray.getBoolean(0, false)
        typedArray.recycle()
        if (required) {
            appendRequiredMarker()
        }
    }

    // Appends a red asterisk after the current text
    fun appendRequiredMarker() {
        try {
            val builder = SpannableStringBuilder()
            builder.append(text)
            builder.append(" ")
            // The span covers only the asterisk; for example, "Name" becomes "Name *" with the
            // span over indices 5 to 6.
            val rStart = builder.length
            builder.append("*")
            val rEnd = builder.length
            builder.setSpan(
                ForegroundColorSpan(
                    ContextColors.getColor(
                        context,
                        R.color.colorRed
                    )),
                rStart,
                rEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Replaces the text with the styled builder, so each call adds another " *".
            text = builder
        } catch (e: Exception) {
            // Any failure is only logged, and the text stays unchanged.
            e.printStackTrace()
        }
    }
}
