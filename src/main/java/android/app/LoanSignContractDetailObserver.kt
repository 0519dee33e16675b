/*
 * Drives a loading indicator and a file viewer from a Resource stream. Loading shows the
 * indicator. Success hides it and opens the File it carries, and the cast throws for any other
 * payload. Error hides it and shows an alert built from the converted error.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import java.io.File

class LoanSignContractDetailObserver(
  private val fragment: BaseFragment,
) : Observer<Resource<*>> {
  override fun onChanged(it: Resource<*>) {
    when (it) {
      is Resource.Loading -> fragment.showLoading()
      is Resource.Success -> {
        fragment.dismissLoading()
        fragment.showFile(it.data as File)
      }
      is Resource.Error -> {
        fragment.dismissLoading()
        val error = it.throwable.toError()
        fragment.showAlert(
          error.resultCode,
          error.desc,
          onConfirm = EmptyStringHandler3,
        )
      }
    }
  }
}
