/*
 * Holds three optional, mutable request values, all defaulting to null.
 */
package android.app

data class DGAParam(var agent: String? = null, var method: String? = null, var requestId: String? = null) :
		PlaceholderBase()
