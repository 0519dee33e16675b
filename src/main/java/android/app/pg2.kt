package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar

/** The payment activity's binding (activity_payment); d is the toolbar. */
class pg2(
    val root: LinearLayout,
    val ivStep: ImageView,
    val layoutStep: View,
    val navHostFragment: View,
    val toolbar: Toolbar,
    val viewStepper: View,
) : mn {
    val d: Toolbar get() = toolbar

    override fun a(): View = root
}
