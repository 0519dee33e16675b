/*
 * Resets the loan application session by clearing the selected product, selected member, summary
 * and display name in the store.
 */
package android.app

import javax.inject.Inject

class ClearSessionUseCase2
@Inject
constructor(
    private val appSessionProvider: LoanApplicationStore
) : BaseUseCase<Unit, Unit>() {

    // Each of the four store values is set to null, one after another on the calling thread.
    fun execute(params: Unit) {
        appSessionProvider.setSelectedProduct(null)
        appSessionProvider.setSelectedMember(null)
        appSessionProvider.setSummary(null)
        appSessionProvider.setDisplayName(null)
    }

}
