/*
 * Hands back the injected session store, ignoring the Unit parameter.
 */
package android.app

import javax.inject.Inject

/** The in-memory session. */
class me3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: Unit): Any = session
}
