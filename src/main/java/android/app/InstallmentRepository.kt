package android.app

/** The holder of the payment API (api) under the name the instalment use case takes it by. */
typealias InstallmentRepository = DmsPaymentApiHolder
