package android.app

import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loginloading.ValidateCertificateFragment

/** A failed certificate check shows the server's code and message, then the log-in. */
class ValidateResultObserver(private val fragment: ValidateCertificateFragment) : androidx.lifecycle.Observer<Resource<ValidateResult>> {
    override fun onChanged(value: Resource<ValidateResult>) {
        if (value is Resource.Error) {
            val error = value.throwable.toError()
            fragment.showErrorAlert(ServerError(error.resultCode, error.desc))
        }
    }
}
