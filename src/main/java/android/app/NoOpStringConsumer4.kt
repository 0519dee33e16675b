/*
 * Provides one shared string callback that ignores whatever it receives.
 */
package android.app

object NoOpStringConsumer4 : (String) -> Unit {
    override fun invoke(t: String) {
    }
}
