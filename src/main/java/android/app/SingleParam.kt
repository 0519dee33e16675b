/*
 * Carries one string parameter as a PlaceholderBase value with data-class equality.
 */
package android.app

data class SingleParam(val param: String) : PlaceholderBase()
