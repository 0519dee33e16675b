package android.app

/**
 * The string and hash steps that data classes' hand-written toString/hashCode call (LoanParentInfo),
 * and a field's typed text without its input mask (the relief-campaign confirm step).
 */
object ViewTextHelper {

    fun getTextValue(field: com.valdenia.dsl.core.platform.widget.DslEditText): String = field.getTextValue()

    /** A StringBuilder started with [text]. */
    fun newBuilderFromString(text: String): StringBuilder = StringBuilder(text)

    /** Appends [value] and then [end] to [builder] and returns the text. */
    fun appendStringAndChar(builder: StringBuilder, value: String?, end: Char): String =
        builder.append(value).append(end).toString()

    /** One step of a hash chain: ([hash] + [value]'s hash) times [factor]. */
    fun hashStringWithFactor(value: String?, hash: Int, factor: Int): Int = (hash + (value?.hashCode() ?: 0)) * factor
}
