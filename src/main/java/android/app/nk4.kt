package android.app

/** The address save's observer (on to the confirm step). */
typealias nk4 = LoanSubmitAddressObserver
