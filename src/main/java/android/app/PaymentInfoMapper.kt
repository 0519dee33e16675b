package android.app

/** The server's payment information into the app's (through ApplicationDetailMapper). */
class PaymentInfoMapper {
    fun toDomain(response: PaymentInfoResponse): PaymentDomain = ApplicationDetailMapper(DetailMapper2()).apply(response)
}
