package android.app

import javax.inject.Inject

class EditProfileLoanSignContractUseCase @Inject constructor(
  scheduler: FlowFactory,
  private val repository: ContractApiHolder
) : UseCase<EditContractParams3>(scheduler) {
  override fun buildUseCase(params: EditContractParams3): ChangePasswordObservable<Boolean> {
    // Only the contract id from the params is passed to the API.
    return repository.contractApi.editProfileLoanSignContract(params.contractId)
  }


}
