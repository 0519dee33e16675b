package android.app

/** An instalment due, formatted for display, under the name the payment observers build it by. */
typealias DueDetails = PaymentDueView
