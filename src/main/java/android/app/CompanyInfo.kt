/*
 * Mutable, nullable company name with office phone and extension number.
 */
package android.app

data class CompanyInfo(
    var companyName: String? = null,
    var officePhoneNo: String? = null,
    var officeExtNo: String? = null
)
