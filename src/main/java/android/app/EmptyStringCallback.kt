/*
 * A singleton String callback whose invoke ignores its argument.
 */
package android.app

object EmptyStringCallback : Function1<String, Unit> {

    override fun invoke(p1: String) {

    }
}
