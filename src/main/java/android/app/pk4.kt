package android.app

/** The house register's observer on the address step. */
typealias pk4 = LoanSubmitAddressObserver3
