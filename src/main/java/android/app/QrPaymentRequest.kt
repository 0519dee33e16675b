package android.app

data class QrPaymentRequest(
    val channel: String,
    val methodType: String,
    val payAmount: Double
) {
    /**
     * The output is labelled "GetQrPayment" rather than the class name.
     */
    override fun toString(): String =
        "GetQrPayment(channel=$channel, methodType=$methodType, payAmount=$payAmount)"
}
