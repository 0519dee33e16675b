/*
 * Suspend request status. The mutable message lies outside the constructor, so equals and copy
 * ignore it.
 */
package android.app

data class SuspendStatus(
    val requestNo: String,
    val requestReason: String,
    val requestStatus: String,
    val statusInfo: String?,
    val requirePersonalReport: Boolean,
    val personalRequireStatus: String?) {

    var message: String = ""
}
