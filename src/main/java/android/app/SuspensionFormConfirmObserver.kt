/*
 * Drives the suspension confirm screen from each Resource state of a create request. Loading shows
 * the spinner, and an error dismisses it and shows an alert. Success dismisses it, posts a
 * PostponeAndSuspensionInfo to the activity view model and navigates to the completion screen.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormConfirmFragment

import th.or.studentloan.app.R

class SuspensionFormConfirmObserver(private val fragment: SuspensionRequestFormConfirmFragment) :
    xg<Resource<CreateSuspensionInfo>> {

    override fun a(resource: Resource<CreateSuspensionInfo>) {
        when (resource) {
            is Resource.Success -> {

                fragment.dismissLoading()
                val accountCheckResult = resource.data
                // Success publishes and navigates only when the confirm view model still holds a
                // request; if getSuspensionRequest returns null, only the spinner is dismissed.
                fragment.confirmViewModel.getSuspensionRequest()?.apply {
                    // The number, reason and status come from the server result, and the
                    // sub-reason from the current request.
                    fragment.activityViewModel
                        .postponeState.k(
                            PostponeAndSuspensionInfo(
                                RequestType.SUSPENSION,
                                accountCheckResult.requestNo,
                                accountCheckResult.requestReason,
                                accountCheckResult.requestStatus,
                                null,
                                subReason
                            )
                        )
                    fragment.navigate(R.id.toSuspensionRequestComplete)
                }

            }
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // The throwable is converted with toError; a null description becomes an empty
                // message, and resultCode is passed as the alert code.
                val exception = resource.throwable.toError()
                fragment.showAlert(
                    code = exception.resultCode,
                    message = exception.description.orEmpty(),
                    onConfirm = SuspensionAlertConfirmAction
                )
            }
        }

    }
}
