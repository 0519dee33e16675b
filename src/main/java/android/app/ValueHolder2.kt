/*
 * Declares a nullable string getter, a string setter and a constant zero.
 */
package android.app

interface ValueHolder2 {
    fun getValue(): String?

    fun setValue(value: String)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
