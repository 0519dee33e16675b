/*
 * Singleton String-to-Unit function for callers that need a callback but want no effect.
 */
package android.app

object EmptyStringHandler4 : (String) -> Unit {
    override fun invoke(it: String) {
        // Do nothing
    }
}
