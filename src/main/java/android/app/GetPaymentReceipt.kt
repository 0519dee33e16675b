/*
 * Data holder wrapping a single ReceiptInfo under the receipt property.
 */
package android.app

data class GetPaymentReceipt(val receipt: ReceiptInfo)
