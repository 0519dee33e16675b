/*
 * Pairs the loading dialog's root layout with its message text; a() returns the root.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The views of dialog_loading. */
class LoadingDialogBinding(val root: LinearLayout, val textLoading: TextView) : mn {
    override fun a(): View = root
}
