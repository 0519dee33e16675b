package android.app

import android.view.View

/** A disbursement's over-limit card, shown for an over-limit request. */
class OverBinding(val rootView: View) : mn {
    override fun a(): View = rootView

    companion object {
        fun bind(view: View): OverBinding = OverBinding(view)
    }
}
