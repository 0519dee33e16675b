package android.app

import com.valdenia.dsl.presentation.loginloading.ValidateCertificateFragment

/**
 * Callback that ignores the given string and lets the fragment continue
 **/
class CertificateRetryAction(
    private val fragment: ValidateCertificateFragment
) : Function1<String, Unit> {
    override fun invoke(
        callerReason: String
    ) {
        // The reason string is ignored; every call dismisses and navigates onward.
        ValidateCertificateFragment.dismissAndNavigate(fragment)
    }
}
