package android.app

import th.or.studentloan.app.R

/** The styleable attribute arrays of the app's widgets, read by index. */
object StyleableAttrs {
    @JvmField val DslSelect: IntArray = R.styleable.DslSelect
    @JvmField val DslTextView: IntArray = R.styleable.DslTextView
    @JvmField val IBankTextView: IntArray = R.styleable.IBankTextView
}
