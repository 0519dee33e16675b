/*
 * Inline wrapper around a raw value that is either a payload or a Failed marker. Closed is a
 * Failed carrying an optional cause, and FAILED_INSTANCE is one shared plain Failed.
 */
package android.app

@JvmInline
value class Result2<out T> @PublishedApi internal constructor(
    val value: Any?
) {
    open class Failed {
        override fun toString(): String {
            return "Failed"
        }
    }

    class Closed(
        @JvmField val cause: Throwable?
    ) : Failed() {
        /**
         * Two Closed values are equal when their causes are equal, so Closed(null) equals
         * Closed(null), and both hash to 0.
         */
        override fun equals(other: Any?): Boolean {
            return other is Closed && cause == other.cause
        }

        override fun hashCode(): Int {
            return cause?.hashCode() ?: 0
        }

        override fun toString(): String {
            var s1 = "Closed("
            var s2 = ")"
            var sb = StringBuilder(s1)
            var appended = sb.append(cause)
            appended = appended.append(s2)
            var result = appended.toString()
            return result
        }
    }

    /**
     * Only Closed gets its own form; anything else, including a plain Failed, prints as
     * Value(...). For example, a plain Failed prints as Value(Failed) and a payload 5 prints as
     * Value(5).
     */
    override fun toString(): String {
        var invalidValue = value
        var sb = StringBuilder()
        if (invalidValue is Closed) {
            sb.append(invalidValue.toString())
        } else {
            sb.append("Value(")
            sb.append(invalidValue)
            sb.append(")")
        }
        return sb.toString()
    }

    companion object {
        @JvmField
        val FAILED_INSTANCE = Failed()
    }
}
