/*
 * Holds a request's number, reason and status as non-null strings.
 */
package android.app

data class UpdateSuspensionInfo(
	val requestNo: String,
	val requestReason: String,
	val requestStatus: String,
)
