package android.app

import javax.inject.Inject

class FetchDataUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    internal val repository: CitizenRepository
) : ObservableUseCase(threadDispatcher) {

    override fun execute(params: BaseParam) = run {
        // Rejects any param but EmptyParam; the fetch itself takes no input.
        params as EmptyParam
        repository.fetchData()
    }

}
