/*
 * Ignores the string it receives and calls the fragment's dismissAndNavigate.
 */
package android.app

import com.valdenia.dsl.presentation.loginloading.ValidateCertificateFragment

class ValidateCertificateCallback2(
    private val fragment: ValidateCertificateFragment,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ValidateCertificateFragment.dismissAndNavigate(fragment)
    }
}
