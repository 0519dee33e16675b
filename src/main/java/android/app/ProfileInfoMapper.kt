/*
 * Builds a QR payment by copying the status and the detail's code, description and name.
 */
package android.app

class ProfileInfoMapper(private val mapper: QrPaymentMapper) : Mapper<QrPaymentResponse, QrPayment> {
    override fun apply(from: QrPaymentResponse): QrPayment {
        val detail = from.detail
        val info = QrPaymentDetail(detail.code, detail.description, detail.name)
        return QrPayment(from.status, info)
    }
}
