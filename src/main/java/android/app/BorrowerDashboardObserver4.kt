/*
 * Routes the start, success and error callbacks of a TdrRegister request into the view model's
 * setAccountLiveData, so one LiveData carries the whole request's state.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

class BorrowerDashboardObserver4(
    val model: BorrowerDashboardViewModel
) : BaseResultObserver<TdrRegister>() {
    override fun onStart() {
        LiveDataEmitters.emitSuccessSubject(null, 1, model.setAccountLiveData)
    }

    override fun onSuccess(response: TdrRegister) {
        model.setAccountLiveData.setValue(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        LiveDataEmitters.emitErrorSubject(error, model.setAccountLiveData)
    }
}
