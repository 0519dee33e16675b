package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.forgotpin.ForgotPinConfirmPinFragment
import th.or.studentloan.app.R

class ForgotPinStateObserver(private val fragment: ForgotPinConfirmPinFragment) : DataObserver<Resource<*>> {

    /**
     * Success and Error both dismiss the loading indicator before they act.
     */
    override fun onChanged(state: Resource<*>) {
        when (state) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                with(fragment) {
                    // The loan state takes the confirmed PIN before navigating to the
                    // completion screen.
                    loanState.savePin(viewModel.pin())
                    navigateTo(R.id.nextToForgotPinComplete)
                }
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                // The error's result code becomes the alert title and its description the body;
                // closing the alert does nothing further.
                val dslError = state.throwable.toError()
                fragment.showAlert(
                    code = dslError.resultCode,
                    message = dslError.desc,
                    onConfirm = IgnoreStringConsumer
                )
            }
        }
    }
}
