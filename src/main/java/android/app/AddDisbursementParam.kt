/*
 * Holds the contract ID, academic year and semester for adding a disbursement.
 */
package android.app

data class AddDisbursementParam(
        val contractID: String,
        val academicYear: String,
        val semester: String
) : PlaceholderBase()
