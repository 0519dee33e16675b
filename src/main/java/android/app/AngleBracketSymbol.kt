package android.app

import kotlin.jvm.JvmField

/**
 * Named marker symbol, printed in angle brackets.
 */
class AngleBracketSymbol(
    @JvmField val symbol: String
) {
    /**
     * For example, a symbol "X" prints as "<X>".
     */
    override fun toString(): String = "<$symbol>"
}
