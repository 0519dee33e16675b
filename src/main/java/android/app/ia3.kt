package android.app

import io.reactivex.observers.DisposableCompletableObserver
import com.valdenia.dsl.data.remote.DslRmsAPI
import javax.inject.Inject

/**
 * Updates the user's name and citizen data (DslRmsAPI.updateUserInfo) with the PIN check's action token:
 * b() runs it off the main thread; a holds what runs.
 */
class ia3 @Inject constructor(
    private val threadDispatcher: ThreadDispatcher,
    private val api: DslRmsAPI
) {
    val a = kf3.Running()

    fun b(actionToken: String, body: UpdateUserInfoRequest, observer: DisposableCompletableObserver) {
        a.add(
            api.updateUserInfo(actionToken, body)
                .subscribeOn(threadDispatcher.executionScheduler())
                .observeOn(threadDispatcher.postExecutionScheduler())
                .subscribeWith(observer)
        )
    }
}
