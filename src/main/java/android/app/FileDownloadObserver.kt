/*
 * Reacts to the Resource state of a file download on the given fragment. Loading shows the loading
 * indicator. Success hides it and opens the file. Error hides it and shows an alert built from the
 * throwable.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import java.io.File

class FileDownloadObserver(private val fragment: androidx.fragment.app.Fragment, ) : StateObserver<Resource<File>?> {

    override fun onStateChanged(state: Resource<File>?) {
        when (state) {
            // A null state is ignored and leaves any loading indicator as it is.
            null -> {}
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                // Loading is dismissed before the file opens, so the indicator does not stay over
                // it.
                fragment.dismissLoading()
                fragment.showFile(state.data)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                state.throwable.toError().apply {

                    // The alert's close callback does nothing, so the fragment stays open after
                    // the alert.
                    fragment.showAlert(this.resultCode, desc) {}
                }
            }
        }
    }

}
