/*
 * Use case that passes the fetch parameter straight to the address repository and returns the
 * repository's data stream.
 */
package android.app

import javax.inject.Inject

class FetchAddressUseCase
@Inject constructor(threadDispatcher: ThreadDispatcher,
                    private val repository: AddressRepository): UseCase<FetchParams>(threadDispatcher) {

    override fun execute(params: FetchParams): DataStream<Any> {
        return repository.fetch(params.param)
    }

}
