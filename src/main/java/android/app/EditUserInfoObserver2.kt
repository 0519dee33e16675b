/*
 * Relays a completable's lifecycle into the view model's contact info state: start and error go
 * through its processors, and completion posts Success(true).
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel

class EditUserInfoObserver2(private val model: EditUserInfoViewModel) : CompletableCallback() {
    override fun onStart() {
        model.contactInfoState.emitSuccessProcessor()
    }
    override fun onComplete() {
        model.contactInfoState.value = Resource.Success(true)
    }
    override fun onError(e: Throwable) {
        model.contactInfoState.emitErrorProcessor(e)
    }}
