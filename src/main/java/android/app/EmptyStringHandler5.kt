/*
 * A shared function that accepts a String and does nothing with it.
 */
package android.app

object EmptyStringHandler5 : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
