/*
 * Pairs an address update with an action token, the only field that can be reassigned.
 */
package android.app

data class UpdateUserAddressParam(
    var actionToken: String,
    val updateUserAddress: UpdateUserAddress,
) : PlaceholderBase()
