/*
 * Reports a password change's progress in the view model's verifyPasswordResult: loading when the
 * Completable is subscribed, Success(true) when it completes, and the error when it fails.
 */
package android.app

import com.valdenia.dsl.presentation.changepassword.viewmodel.ChangePasswordViewModel
import io.reactivex.observers.DisposableCompletableObserver

class ChangePasswordObserver(
    private val model: ChangePasswordViewModel
) : DisposableCompletableObserver() {
    override fun onStart() {
        emitLoadingSubject(subject = model.verifyPasswordResult)
    }

    override fun onComplete() {
        model.verifyPasswordResult.value = Resource.Success(true)
    }

    override fun onError(e: Throwable) {
        emitErrorSubject(error = e, subject = model.verifyPasswordResult)
    }
}
