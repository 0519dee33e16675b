package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadConfirmFragment
import java.io.File

/** The document confirm's fetched file: shown in a viewer, or the server's refusal. */
class k65(private val fragment: DocumentUploadConfirmFragment) : xg<Resource<File>> {
    override fun a(t: Resource<File>) {
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.showFile(t.data)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
            }
        }
    }
}
