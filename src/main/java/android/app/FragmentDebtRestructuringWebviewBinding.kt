package android.app

import android.view.View
import android.webkit.WebView
import th.or.studentloan.app.R

/** The views of fragment_debt_restructuring_webview: the web view the restructuring page opens in. */
class FragmentDebtRestructuringWebviewBinding(
    private val root: View,
    val wvDebtRestructuring: WebView
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /** Binds the fragment's view; a missing view fails with its resource name. */
        fun bind(view: View): FragmentDebtRestructuringWebviewBinding {
            val webView = view.findViewById<WebView>(R.id.wvDebtRestructuring)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.wvDebtRestructuring))
            return FragmentDebtRestructuringWebviewBinding(view, webView)
        }
    }
}
