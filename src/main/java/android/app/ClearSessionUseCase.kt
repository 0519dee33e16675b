/*
 * Resets the loan application session by blanking the step label and replacing the draft values
 * with an empty map.
 */
package android.app

import java.util.HashMap

import javax.inject.Inject

class ClearSessionUseCase @Inject constructor(private val appSessionProvider: LoanApplicationStore) : BaseUseCase<Unit, Unit>() {

    fun execute(params: Unit) {
        appSessionProvider.setStepLabel("")
        appSessionProvider.setDraftValues(HashMap())
    }

}
