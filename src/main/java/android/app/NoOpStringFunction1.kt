/*
 * A shared function that takes a String and does nothing.
 */
package android.app

internal object NoOpStringFunction1 : Function1<String, Unit> {
  override fun invoke(it: String) = Unit
}
