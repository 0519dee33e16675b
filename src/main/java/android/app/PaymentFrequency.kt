/*
 * Pairs a nullable dropdown code with a nullable dropdown name.
 */
package android.app

data class PaymentFrequency(
    val dropdownCode: String?,
    val dropdownName: String?
)
