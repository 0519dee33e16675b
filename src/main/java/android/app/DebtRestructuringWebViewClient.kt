/*
 * Runs the WebView of DebtRestructuringWebviewFragment: a loading indicator is shown when a page
 * starts and dismissed when it finishes, and a finished URL containing "main-mobile" hides the
 * WebView and closes the activity. On each page start whose host matches the host of the first
 * page seen, the fragment's session values are written into the page's sessionStorage by
 * JavaScript, then the access-token entry is read back into SessionStorageCallback.callback. SSL
 * errors are settled against the fragment's certificate list, proceeding on a match and cancelling
 * otherwise.
 */
package android.app

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.registrationcovidcampaign.DebtRestructuringWebviewFragment

/**
 * The fragment supplies the view binding, session data, storage key names and certificates; the
 * only state this client keeps is trustedHost.
 */
class DebtRestructuringWebViewClient(val fragment: DebtRestructuringWebviewFragment) : WebViewClient() {
    companion object {
        internal const val DEFAULT_FLAGS = 0
    }
    /**
     * Set from the first page start whose URL has a host, and never changed after that; if the
     * first URL has no host it stays null until a later page has one.
     */
    private var trustedHost: String? = null
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.dismissLoading()
        // A null url turns into the text "null" here, so both checks below are false for it.
        var currentState = url.toString()
        // A finished "main-mobile" page ends the web flow: the WebView is hidden and the hosting
        // activity finishes.
        if (currentState.contains("main-mobile")) {
            val binding = fragment.binding
            binding.wvDebtRestructuring.toGone()
            fragment.activity?.finish()
        }
        // The WebView is shown only for pages whose URL contains neither "main" nor "rms-login"; a
        // "main-mobile" URL contains "main", so it stays hidden.
        if (url != null && !url.toString().contains("main") && !url.toString().contains("rms-login")) {
            fragment.binding.wvDebtRestructuring.toVisible()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.showLoading()
        val binding = fragment.binding
        val session = fragment.mSession

        // Hiding at start as well keeps the "main-mobile" page hidden while it loads, before
        // onPageFinished closes the activity.
        if (url.toString().contains("main-mobile")) {
            binding.wvDebtRestructuring.toGone()
        }

        // Hosts are compared ignoring case: if the first page was on host A, a later page on host
        // a still gets the session values, while a page on host B or a URL with no host only calls
        // super and returns.
        val pageHost = Uri.parse(url.toString()).host
        if (trustedHost == null) trustedHost = pageHost
        if (pageHost == null || !pageHost.equals(trustedHost, ignoreCase = true)) {
            super.onPageStarted(view, url, favicon)
            return
        }

        // Each value is placed inside a single-quoted JavaScript string; a null value, such as
        // acctNo when userAccount is null, is stored as the text "null".
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.accessTokenKey + "','" + session.accessToken + "');", null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.accNoKey + "','" + session.userAccount?.acctNo + "');", null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.allowanceFieldKey + "','false');", null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.expireInKey + "','" + fragment.countDownTime + "');", null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.firstLoginDtKey + "'," + "'" + fragment.mFirstLoginDt + "');", null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.loanTypeKey + "'," + "'" + fragment.mSession.userAccount?.loanType + "');", null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.platformKey + "'," + "'" + "android" + "');", null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.publicKeyKey + "'," + "'" + fragment.mSession.publicKey + "');", null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.refreshTokenKey + "'," + "'" + fragment.mRefreshToken + "');" , null)
        binding.wvDebtRestructuring.evaluateJavascript("window.sessionStorage.setItem('" + fragment.moduleNameKey + "'," + "'" + "deptRestructuring" + "');" , null)
        // The access-token entry is read back after the writes, and its result is passed
        // asynchronously to SessionStorageCallback.callback.
        binding.wvDebtRestructuring.evaluateJavascript(
            "window.sessionStorage.getItem('" + fragment.accessTokenKey + "');",
            SessionStorageCallback.callback
        )
        // For matching hosts super runs after the writes; for other hosts it already ran in the
        // early return above.
        super.onPageStarted(view, url, favicon)
        var currentState = url.toString()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        val certificate = error?.certificate
        // saveState turns a certificate into a Bundle of its fields, some of them byte arrays, so
        // the two certificates can be compared key by key.
        val bundle = SslCertificate.saveState(certificate)

        for (trustedCert in fragment.certificates) {
            // A candidate is picked by matching toString text, then confirmed by checking each key
            // of its saved bundle against the server certificate's bundle.
            if (TextUtils.equals(certificate.toString(), trustedCert.toString())) {
                val trustedBundle = SslCertificate.saveState(trustedCert)
                var match = true
                for (key in trustedBundle.keySet()) {
                    val value1 = bundle.get(key)
                    val value2 = trustedBundle.get(key)
                    // Arrays need contentEquals because != on arrays compares references, so two
                    // equal byte arrays would count as different.
                    if (value1 is ByteArray && value2 is ByteArray) {
                        if (!value1.contentEquals(value2)) {
                            match = false
                            break
                        }
                    } else if (value1 != null && value1 != value2) {
                        match = false
                        break
                    }
                }
                if (match) {
                    handler?.proceed()
                    return
                }
            }
        }
        // Reached when no certificate in the list matched, including when the list is empty, so
        // the load is cancelled.
        handler?.cancel()
        StringBuilder().append("SSL Error ").append(error?.primaryError).toString()
    }

    /**
     * Both overloads leave the choice to the base WebViewClient, which lets the WebView load the
     * URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.toString()
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        val url: Uri? = request?.url
        val host: String? = url?.host
        host?.toString()

        return super.shouldOverrideUrlLoading(view, request)
    }
}
