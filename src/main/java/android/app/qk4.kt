package android.app

/** The address check request's result on the address step. */
typealias qk4 = LoanSubmitAddressResultObserver
