/*
 * A (String) -> Unit function that ignores its argument, shared as one static instance.
 */
package android.app

class StringToUnitLambda : (String) -> Unit {
    override fun invoke(value: String) {}

    companion object {
        @JvmField
        val instance = StringToUnitLambda()
    }

}
