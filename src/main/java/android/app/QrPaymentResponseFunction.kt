package android.app

/** Maps the server's QR answer to the amount and the QR image. */
class QrPaymentResponseFunction : Mapper<QrPaymentResponse, QrPayment> {
    override fun apply(value: QrPaymentResponse): QrPayment =
        QrPayment(value.payAmount, PayQRContent(value.payQR.content, value.payQR.saveAsName, value.payQR.format))
}
