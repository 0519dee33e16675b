/*
 * Declares one method that reports a count as an Int.
 */
package android.app

interface Countable {
    fun getCount(): Int
}
