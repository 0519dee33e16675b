package android.app

/** The steps of the payment channel shown last; PaymentInstructionAdapter binds its rows from them. */
object DisbursementCache {
    var paymentInstructions: List<String> = emptyList()
}
