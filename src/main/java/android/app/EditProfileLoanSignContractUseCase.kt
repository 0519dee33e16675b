/*
 * Completable use case that casts its params to EditContractParams3 and calls
 * editProfileLoanSignContract with that contract id.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class EditProfileLoanSignContractUseCase @Inject constructor(
  scheduler: ThreadDispatcher,
  private val repository: ContractApiHolder
) : BaseCompletableUseCase(scheduler) {
  override fun execute(params: Any): Completable {
    return repository.api.editProfileLoanSignContract((params as EditContractParams3).contractId)
  }


}
