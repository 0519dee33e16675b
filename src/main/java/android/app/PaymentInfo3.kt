package android.app

/**
 * payAmount is a Double, so amounts carry binary floating-point rounding.
 */
class PaymentInfo(
    val id: String,
    val type: String,
    val payAmount: Double,
    val payDate: String
)
