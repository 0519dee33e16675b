package android.app

import javax.inject.Inject

/** Keeps in the session where a notification that opened the app leads. */
class ca3 @Inject constructor(private val session: LoanApplicationStore)
