/*
 * Singleton string function that ignores its argument and returns Unit.
 */
package android.app

object NoOpStringHandler4 : (String) -> Unit {
    override fun invoke(it: String) {

    }

}
