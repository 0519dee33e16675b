/*
 * Holds a mutable pair of strings, a property and a direction.
 */
package android.app

data class Sort(
    var property: String,
    var direction: String
)
