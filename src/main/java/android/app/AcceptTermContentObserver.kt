/*
 * Renders terms from a Resource<TermCondition> into the fragment: Loading is ignored, Success puts
 * the content into tvContent as HTML, and Error shows an alert.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.setTextHtml
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loginloading.AcceptTermConditionFragment

class AcceptTermContentObserver(private val fragment: AcceptTermConditionFragment) : Observer<Resource<TermCondition>> {
  override fun onChanged(it: Resource<TermCondition>) {
    when(it) {
      is Resource.Loading -> Unit
      is Resource.Success -> {
        fragment.binding.tvContent.setTextHtml(it.data.termConditionContent)
      }
      is Resource.Error -> {
        val error = it.throwable.toError()
        // The alert shows the converted error's resultCode and desc, and confirming it runs
        // NoOpStringAction2.
        fragment.showAlert(error.resultCode, error.desc, onConfirm = NoOpStringAction2)
      }
    }
  }
}
