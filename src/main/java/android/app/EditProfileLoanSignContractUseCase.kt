package android.app

import javax.inject.Inject

class EditProfileLoanSignContractUseCase @Inject constructor(
  scheduler: ThreadDispatcher,
  private val repository: ContractApiHolder
) : BaseCompletableUseCase(scheduler) {
  override fun execute(params: Any): ChangePasswordObservable {
    // Only the contract id from the params is passed to the API.
    return repository.api.editProfileLoanSignContract((params as EditContractParams3).contractId)
  }


}
