/*
 * Holds a user's profile, contact, address and account details, with a separate display title used
 * to build the shown name.
 */
package android.app

data class UserInfoSnapshot(
    val dob: String?,
    var firstName: String,
    var lastName: String,
    var title: String,
    val acctStatus: String?,
    val displayCitizenID: String,
    val unknownDobFlag: Int,
    val receivingAcct: ReceivingAccount?,
    val contact: ContactInfo?,
    val deliveryAddr: AddressInfo?
) {
    /**
     * This is declared in the body, so data-class equals, hashCode and copy ignore it; it starts
     * as title.
     */
    var displayTitle: String = title

    fun displayName() = "$displayTitle $firstName $lastName"
}
