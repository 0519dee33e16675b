/*
 * Mutable holder for a loan guarantor's relationship, cid, Thai title and names, contact info and
 * address; all fields start null.
 */
package android.app

data class LoanContractGuarantor(
    var relationshipCode: String? = null,
    var relationship: String? = null,
    var cid: String? = null,
    var titleCodeTh: String? = null,
    var firstNameTh: String? = null,
    var lastNameTh: String? = null,
    var contactInfo: ContactInfo? = null,
    var address: AddressInfo? =null
)
