/*
 * Shows a registration web page in a WebView and answers the page's file picks. onViewCreated
 * binds the layout and parses each raw certificate resource into an SslCertificate kept in
 * certificates. It then copies session values into fields, configures the WebView and loads the
 * start page. The WebView client and chrome client both receive this fragment. A chosen file comes
 * back through onActivityResult to filePathCallback.
 */
package com.valdenia.dsl.presentation.registrationcovidcampaign

import android.app.Activity
import android.app.RegistrationFragment
import android.app.DebtRestructuringWebChromeClient
import android.app.DebtRestructuringWebViewClient
import android.app.FragmentDebtRestructuringWebviewBinding
import android.app.Session
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.valdenia.dsl.core.extension.requestDate
import java.io.BufferedInputStream
import java.io.IOException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import th.or.studentloan.app.R

class DebtRestructuringWebviewFragment : RegistrationFragment(layoutResId = R.layout.fragment_debt_restructuring_webview) {

    /**
     * Assigned in onViewCreated before enableJavascript reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDebtRestructuringWebviewBinding

    lateinit var mSession: Session
    lateinit var mRefreshToken: String
    /**
     * Holds 0 until onViewCreated copies countDownSession.timeoutMillis into it.
     */
    var countDownTime: Long = 0
    lateinit var mFirstLoginDt: String

    /**
     * Pending answer to a page file input. onActivityResult passes it the parsed Uris once, then
     * clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val startPage = "main"

// Token ---
    val accessTokenKey = "accessToken_mobile"
    val accNoKey = "accNo_mobile"
    val allowanceFieldKey = "allowanceField_mobile"
    val expireInKey = "expireIn_mobile"
    val firstLoginDtKey = "firstLoginDt_mobile"
    val loanTypeKey = "loanType_mobile"
    val platformKey = "platform_mobile"
    val publicKeyKey = "publicKey_mobile"
    val refreshTokenKey = "refreshToken_mobile"

    val moduleNameKey = "moduleName"

    /**
     * onActivityResult forwards a result only when its request code equals this value; all other
     * codes are ignored.
     */
    val fileChooserRequestCode = 1101

    /**
     * One entry per raw certificate resource. onViewCreated parses them in order.
     */
    private val certificateRawIds = intArrayOf(R.raw.dsl_studentloan_or_th)
    val certificates = ArrayList<SslCertificate>()

    /**
     * An instance is exposed to page scripts under the name Android. It declares no members, so
     * scripts get nothing callable from it.
     */
    class JsBridge(mContext: Context) {


    }

    /**
     * Reads binding, so it must run after binding is assigned. Both clients are attached before
     * loadUrl so that they handle the first load. General file and content access stays on, while
     * pages loaded from file URLs may not read other files or other origins.
     */
    private fun enableJavascript() = with(binding.wvDebtRestructuring) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportMultipleWindows(true)
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.defaultTextEncodingName = "utf-8"
        addJavascriptInterface(JsBridge(requireContext()), "Android")
        webViewClient = DebtRestructuringWebViewClient(this@DebtRestructuringWebviewFragment)
        webChromeClient = DebtRestructuringWebChromeClient(this@DebtRestructuringWebviewFragment)

        loadUrl("https://webapp.example/$startPage")
    }

    override fun onViewCreated() {
        binding = FragmentDebtRestructuringWebviewBinding.bind(requireView())

        try {
            // getInstance throws CertificateException when no X.509 provider exists. The outer
            // catch then prints the error and certificates stays empty.
            val certificateFactory = CertificateFactory.getInstance("X.509")
            for (certificateRawId in certificateRawIds) {
                val inputStream = resources.openRawResource(certificateRawId)
                val bufferedInputStream = BufferedInputStream(inputStream)
                try {
                    val certificate = certificateFactory.generateCertificate(bufferedInputStream)
                    // Only X.509 results are wrapped. Any other certificate type is dropped
                    // without error.
                    if (certificate is X509Certificate) {
                        certificates.add(SslCertificate(certificate))
                    }
                } catch (e: CertificateException) {
                    // A raw resource that is not a valid certificate is skipped
                } finally {
                    // Closing the buffered stream also closes the raw one. A close failure is
                    // printed, and the loop goes on to the next resource.
                    try {
                        bufferedInputStream.close()
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: CertificateException) {
            e.printStackTrace()
        }

        // Session, refresh token, timeout and request date are copied into fields after
        // certificate loading.
        mSession = sessionManager().session
        mRefreshToken = tokenStore().refreshToken
        countDownTime = countDownSession.timeoutMillis
        mFirstLoginDt = requestDate()
        val accessToken = mSession.accessToken
        val userAccount = mSession.userAccount
        val firstLoginDt = mFirstLoginDt
        val loanAccount = mSession.userAccount
        val publicKey = mSession.publicKey
        val refreshToken = mRefreshToken

        // Runs last, so the page loads only after binding and the fields above are set.
        enableJavascript()

    }

    override fun setupObservers() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Every result for the file chooser request is passed to the page. A cancelled chooser
        // is answered with null.
        if (requestCode == fileChooserRequestCode) {
            if (filePathCallback != null) {
                filePathCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode, intent
                    )
                )
            }
            // Cleared even when it was already null, so a later result with the same code cannot
            // answer a request twice.
            filePathCallback = null
        }
    }

}
