package android.app

/** The application id's observer on the address step (loads the house register and the application). */
typealias rk4 = LoanSubmitAddressIdListener
