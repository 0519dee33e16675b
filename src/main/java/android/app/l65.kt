package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadConfirmFragment

/** The postponement's update sent from the document confirm: on to the complete step, or the server's refusal. */
class l65(private val fragment: DocumentUploadConfirmFragment) : xg<Resource<UpdatePostponeInfo>> {
    override fun a(t: Resource<UpdatePostponeInfo>) {
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.navigateToComplete()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
            }
        }
    }
}
