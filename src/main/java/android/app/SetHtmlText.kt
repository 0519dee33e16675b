package android.app

import android.widget.TextView
import androidx.annotation.StringRes

/** Shows a string resource written in HTML (bold, links) in a text view of the screen. */
fun BaseFragment.setHtmlText(view: TextView, @StringRes id: Int) {
    view.text = resources.getHtmlText(id)
}
