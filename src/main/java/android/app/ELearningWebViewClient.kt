/*
 * Shows the fragment's loading indicator while each page loads, and keeps link navigation inside
 * the same web view. When a finished page is not on the e-learning host, the web view is hidden
 * and the fragment is told that the page has loaded.
 */
package android.app

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.setelearning.SetELearningFragment

class ELearningWebViewClient(val fragment: SetELearningFragment): WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.showLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        fragment.dismissLoading()
        if(url == null || !url.contains("elearning.set.or.th")){
            // Page is outside the e-learning site: hide the web view
            fragment.binding.webView.toGone()
            fragment.onPageLoaded()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Loading the URL here and returning true stops the link from being handed to another app.
        view?.loadUrl(request?.url.toString())
        return true
    }
}
