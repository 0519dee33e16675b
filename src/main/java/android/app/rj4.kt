package android.app

/** The landing's continue button: on to the step the application's status calls for. */
typealias rj4 = LoanSubmitLandingConsumer<Unit>
