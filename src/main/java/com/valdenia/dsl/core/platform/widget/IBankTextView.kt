/*
 * A text view that, only when the context reports isIBank, replaces its text with the string at
 * index 0 of StyleableAttrs.IBankTextView.
 */
package com.valdenia.dsl.core.platform.widget

import android.app.StyleableAttrs
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valdenia.dsl.core.extension.isIBank

class IBankTextView @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs, 0) {

    init {

        if (context.isIBank()) {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, StyleableAttrs.IBankTextView, 0, 0)
            // When that attribute is not set, the text from the ordinary layout attributes is
            // kept.
            typedArray.getString(0)
                ?.let { text = it }
            typedArray.recycle()
        }
    }

}
