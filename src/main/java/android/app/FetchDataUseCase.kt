package android.app

import javax.inject.Inject

class FetchDataUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    internal val repository: UserResourceUseCase
) : ObservableUseCase<BaseParam, List<AccountInfo>>(threadDispatcher) {

    override fun execute(params: BaseParam) = run {
        // Rejects any param but gv2 (the empty one); the fetch itself takes no input.
        params as gv2
        repository.c(SingleParam("ALL")).map { it.userAccounts }
    }

}
