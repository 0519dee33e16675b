/*
 * Pairs a total item count with a nullable list of installment items.
 */
package android.app

data class InternalGetReceipt(
    val fullListSize: Int,
    val list: List<InstallmentItem>?
)
