/*
 * Fetches province data from the repository with detail set, run through the UseCase base on the
 * injected ThreadDispatcher.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetProvinceUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: StudentLoanRepository,
    val preferenceProvider: PreferenceProvider
) : UseCase<Unit, Any>(threadDispatcher) {
    override fun buildUseCase2(params: Unit) : Single<Any> {
        preferenceProvider.getNickName()
        val param: HashMap<String, String> = HashMap()
        // The flag is sent as the string "true", since the map holds only strings.
        param["detail"] = (true).toString()
        return repository.getProvinceData(param)
    }
}
