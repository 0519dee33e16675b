/*
 * Drives the internal-employer screen from a download's load states. Loading shows the loading
 * indicator, and Error dismisses it and shows an alert built from the converted throwable. Success
 * picks a file name and launches DownloadFileCoroutine on the IO dispatcher under a fresh job,
 * passing the fragment, the resource and the name holder. If starting it throws, the stack trace
 * is printed and the indicator is dismissed.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerFragment

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

class InternalEmployerStateHandler(
    private val fragment: InternalEmployerFragment
) : Observer {

    override fun onStateChanged(resource: Any?) {
        when (resource) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }

            is Resource.Success<*> -> {

                // Boxed in a Ref, so the coroutine is handed the holder itself rather than a copy
                // of the current name.
                val fileName = Ref.ObjectRef<String?>()
                fileName.element = InternalEmployerFragment.downloadFileName
                if (fileName.element.isNullOrEmpty()) {
                    // With no stored name, the current epoch milliseconds become the name, so a
                    // clock reading of 1234 gives "1234.pdf".
                    fileName.element = "${System.currentTimeMillis()}.pdf"
                }


                try {
                    val job = CommonUtils.newJob(null, 1, null)
                    // Mask 3: the first two optional arguments keep their defaults
                    CommonUtils.launchTask(
                        CommonUtils.newScope(Dispatchers.IO.plus(job)),
                        null, null, DownloadFileCoroutine(fragment, resource, fileName, null), 3, null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.dismissLoading()
                }

            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val e = resource.throwable.toError()
                fragment.showAlert(e.resultCode, e.desc){}
            }
        }
    }
}
