/*
 * Builds a GetPaymentReceipt from a payment receipt response by copying the receipt number, date
 * and URL out of its data.
 */
package android.app

class MapperFunction5(private val mapper: PaymentReceiptMapper) :
    Transformer<PaymentReceiptResponse, GetPaymentReceipt> {

    override fun transform(model: PaymentReceiptResponse): GetPaymentReceipt {
        return GetPaymentReceipt(
            PaymentReceipt(model.data.receiptNo, model.data.receiptDate, model.data.receiptUrl)
        )
    }

}
