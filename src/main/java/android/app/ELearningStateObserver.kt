/*
 * Drives the e-learning fragment from a resource of ELearningSetRecord. Loading shows the loading
 * view. Success hides it and has the web view POST the record's data and signature to the record's
 * location. An error shows an alert with the result code and description.
 */
package android.app

import android.webkit.WebChromeClient
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.setelearning.SetELearningFragment
import java.net.URLEncoder

class ELearningStateObserver(
    private val fragment: SetELearningFragment
): xg<Resource<ELearningSetRecord>> {

    override fun a(t: Resource<ELearningSetRecord>) {

        when (t) {
            is Resource.Loading -> fragment.binding.loading.a().toVisible()
            is Resource.Success -> {
                fragment.binding.loading.a().toGone()

                val record = t.data

                val location = record.location
                // Both values are URL-encoded as UTF-8 so an & or = inside them can't split the
                // form body; for example a&b becomes a%26b.
                val param = "data=" +
                        URLEncoder.encode(record.data, "UTF-8") +
                        "&signature=" +
                        URLEncoder.encode(record.signature, "UTF-8")

                // JavaScript, both clients and the download listener are set on every success, so
                // a repeated success rewires the same web view.
                fragment.binding.webView.settings.javaScriptEnabled = true
                fragment.binding.webView.webViewClient = ELearningWebViewClient(fragment)
                fragment.binding.webView.webChromeClient = WebChromeClient()
                // postUrl sends param as the body of an HTTP POST to location.
                fragment.binding.webView.postUrl(location, param.toByteArray())
                fragment.binding.webView.setDownloadListener(ELearningDownloadListener(fragment))
            }
            is Resource.Error -> {
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc, onConfirm = SetELearningResultLambda(fragment))
            }
        }
    }
}
