package android.app

import android.view.View

/** The loading placeholder that list screens include under R.id.loading. */
class LoadingLayoutBinding(val root: View) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = LoadingLayoutBinding(view)
    }
}
