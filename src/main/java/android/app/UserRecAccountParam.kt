/*
 * Parameters pairing a contract ID with an account number and bank code.
 */
package android.app

data class UserRecAccountParam(
    val contractId: String,
    val accNo: String,
    val bankCode: String
) : PlaceholderBase()
