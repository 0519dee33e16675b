/*
 * Reports whether a saved application session exists. It returns true only when the status message
 * and the last saved id are both non-empty and a product is selected.
 */
package android.app

import javax.inject.Inject

class SessionValidUseCase @Inject constructor(
    val appSessionProvider: LoanApplicationStore
) : BaseUseCase<Unit, Boolean>() {

    operator fun invoke(params: Unit): Boolean {
        val statusMessage = appSessionProvider.getStatusMessage()
        if (statusMessage.isNullOrEmpty()) return false

        val lastId = appSessionProvider.getLastSavedId()
        if (lastId.isNullOrEmpty()) return false

        val product = appSessionProvider.getSelectedProduct()
        if (product == null) return false

        return true
    }
}
