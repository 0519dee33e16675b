package android.app

import android.view.View

/** The views of fragment_validate_certificate: the root the loading placeholder covers. */
class ValidateCertificateBinding(val rootView: View) : mn {
    override fun a(): View = rootView

    companion object {
        fun bind(view: View) = ValidateCertificateBinding(view)
    }
}
