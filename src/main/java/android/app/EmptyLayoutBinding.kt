package android.app

import android.view.View

/** The views of the empty-list placeholder that list screens include under R.id.empty. */
class EmptyLayoutBinding(val root: View) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = EmptyLayoutBinding(view)

        /** bind() under its short name. */
        fun b(view: View) = bind(view)
    }
}
