/*
 * Sealed base type covariant in A; it declares no members itself.
 */
package android.app

sealed class SealedResult<out A>
