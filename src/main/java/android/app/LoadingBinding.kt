package android.app

import android.view.View
import th.or.studentloan.app.R

/** The views of the inline loading strip (layout_loading): layoutLoading is shown while a call runs. */
class LoadingBinding(val root: View, val layoutLoading: View) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = LoadingBinding(view, view.findViewById(R.id.layoutLoading) ?: view)
    }
}
