package android.app

/** The application's observer on the address step (fills in the addresses kept). */
typealias ok4 = LoanSubmitAddressObserver2
