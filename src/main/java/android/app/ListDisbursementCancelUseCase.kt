package android.app

/** The disbursement refund's payment call (cancelDisbursementPayment) under the name the channel's view model gives it. */
typealias ListDisbursementCancelUseCase = CancelDisbursementUseCase
