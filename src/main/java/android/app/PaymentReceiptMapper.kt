package android.app

/** The receipt answer to the app's receipt (the file's content, name and format). */
class PaymentReceiptMapper {
    fun toDomain(response: PaymentReceiptResponse): GetPaymentReceipt =
        GetPaymentReceipt(response.receipt.let { ReceiptInfo(it.content, it.saveAsName, it.format) })
}
