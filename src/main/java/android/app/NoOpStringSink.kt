/*
 * Stateless object usable as a (String) -> Unit that drops every string given.
 */
package android.app

object NoOpStringSink : (String) -> Unit {
    override fun invoke(s: String) { }
}
