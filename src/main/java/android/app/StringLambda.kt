/*
 * One shared function that takes a string and does nothing.
 */
package android.app

object StringLambda : Function1<String, Unit> {
    override operator fun invoke(it: String) {}
}
