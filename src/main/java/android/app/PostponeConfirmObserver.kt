/*
 * Reacts to the state of a postpone request submission on the confirm screen: loading shows a
 * spinner, success publishes the result and a message to the shared view model and then navigates,
 * and failure shows an alert. States of any other type do nothing.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormConfirmFragment

import th.or.studentloan.app.R

class PostponeConfirmObserver(
    private val fragment: PostponeRequestFormConfirmFragment
) : Observer {

    override fun onStateChanged(state: Any?) {
        when (state) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.Success<*> -> {
                // The success payload must be a CreatePostponeInfo; anything else throws
                // ClassCastException.
                val data = state.data as CreatePostponeInfo
                // This is null when the request has no disaster impact, and is passed on as is.
                val subReason = fragment.viewModel.getPostponeRequest()?.additionalInfo?.disasterInfo?.disasterImpact
                fragment.sharedViewModel.postponeState.setValue(
                    PostponeAndSuspensionInfo(
                        RequestType.POSTPONE,
                        data.requestNo,
                        data.requestReason,
                        data.requestStatus,
                        data.docSubmitDue,
                        subReason
                    )
                )
                val errorMasterData = fragment.masterDataViewModel.getMasterByGroup("ERROR_MESSAGE")
                val filteredErrorData = errorMasterData.filter {
                    it.code == data.rejectReasonCode
                }
                val rejectCode = data.rejectReasonCode

                // With no matching ERROR_MESSAGE entry the raw reject code is shown, and it may be
                // null; otherwise the first match's display text is used, so duplicate codes
                // resolve to the earliest entry.
                if (filteredErrorData.isEmpty()) {
                    fragment.sharedViewModel.message.setValue(rejectCode)
                } else {
                    fragment.sharedViewModel.message.setValue(filteredErrorData.first().display)
                }

                // The common prefix equals ER only when the code starts with ER: ER01 goes to the
                // error screen, while A01 or a null code goes to the completion screen.
                if (rejectCode?.commonPrefixWith("ER") == "ER") {
                    fragment.navigateTo(R.id.toPostponeRequestError)
                } else {
                    fragment.navigateTo(R.id.toPostponeRequestComplete)
                }

                fragment.dismissLoading()
            }
            is Resource.Error -> {
                // Loading is hidden before the alert appears, and the alert's confirm handler is
                // empty.
                fragment.dismissLoading()
                val error = state.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = {}
                )
            }
        }
    }
}
