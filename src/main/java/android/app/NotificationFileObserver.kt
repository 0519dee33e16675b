/*
 * Renders a file Resource posted to NotificationDetailFragment. Loading shows the spinner, success
 * hides it and opens the file, and error hides it and shows an alert.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.notification.NotificationDetailFragment
import java.io.File

class NotificationFileObserver(private val fragment: NotificationDetailFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(fragment) {
            // The value is cast unchecked to Resource<File>?, and a null value does nothing.
            when (val result = value as Resource<File>?) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    dismissLoading()
                    showFile(result.data)
                }
                is Resource.Error -> {
                    dismissLoading()
                    val error = result.throwable.toError()
                    // The alert takes its result code and description from the converted
                    // throwable, and its dismiss callback does nothing.
                    showAlert(resultCode = error.resultCode, description = error.getDescription()) { }
                }
                null -> Unit
            }
        }
    }
}
