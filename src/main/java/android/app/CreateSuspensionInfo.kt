/*
 * Immutable suspension request record in which only subReason may be null.
 */
package android.app

data class CreateSuspensionInfo(
    val requestNo: String,
    val requestReason: String,
    val requestStatus: String,
    val subReason: String?
)
