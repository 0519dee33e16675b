/*
 * Immutable pair of a disbursement's id and its optional number.
 */
package android.app

data class AddDisbursementInfo(
    val disbursementId: String,
    val disbursementNo: String?
)
