package android.app

/** The payment information formatted for display, under the name the dashboard's view model holds it by. */
typealias PaymentDetailModel = PaymentInfoView
