/*
 * Single-argument callback that ignores the certificate string it receives and tells the
 * validate-certificate fragment to dismiss and navigate on.
 */
package android.app

import com.valdenia.dsl.presentation.loginloading.ValidateCertificateFragment
import kotlin.jvm.internal.Lambda

class CertificateResultHandler(val fragment: ValidateCertificateFragment) :
    Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(certificate: String) {
        ValidateCertificateFragment.dismissAndNavigate(fragment)
    }
}
