/*
 * Pairs an optional label with an optional numeric value.
 */
package android.app

data class Description(val label: String?, val value: Double?)
