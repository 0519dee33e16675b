package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment
import java.io.File

/**
 * DocumentFileObserver (the name the detail builds it under; SuspensionDetailStateObserver.2.kt renders
 * the detail). Renders each Resource state of the suspension file request: loading spinner, file display, or an
 * error alert.
 */
class DocumentFileObserver(private val fragment: SuspensionDetailFragment) : Observer {
    override fun onChanged(t: Any?) {
        // Anything other than a Resource throws ClassCastException here.
        val resource = t as Resource<*>
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // A successful Resource must carry a File.
                fragment.showFile(resource.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = resource.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = NoOpStringAction8
                )
            }
        }
    }
}
