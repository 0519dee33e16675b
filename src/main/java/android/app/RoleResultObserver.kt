package android.app

import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loginloading.ValidateCertificateFragment

/**
 * The device certificate is settled (validated, or newly made and then kept): the user's profile
 * and accounts are asked for next. A failure shows the server's code and message, then the log-in.
 */
class RoleResultObserver(private val fragment: ValidateCertificateFragment) : androidx.lifecycle.Observer<Resource<GenerateCertificate>> {
    override fun onChanged(value: Resource<GenerateCertificate>) {
        when (value) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                if (value.data.certStr.isNotEmpty()) fragment.loanState.saveCertificate(value.data.certStr)
                fragment.requestAllCertificates()
            }
            is Resource.Error -> {
                val error = value.throwable.toError()
                fragment.showErrorAlert(ServerError(error.resultCode, error.desc))
            }
        }
    }
}
