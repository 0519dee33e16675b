package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The retry strip that list screens include under R.id.retry; tvRetry is its button. */
class RetryButton(val root: View, val tvRetry: TextView) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = RetryButton(
            view,
            view.findViewById(R.id.tvRetry)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRetry))
        )
    }
}
