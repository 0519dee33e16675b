package android.app

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_set_e_learning: the empty and loading layouts and the web view. */
class bn2(val root: ConstraintLayout, val empty: ao2, val loading: bo2, val webView: WebView) : mn {
    override fun a(): View = root
}
