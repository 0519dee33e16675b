package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * The study-status report's step 2 (documents): b Next, c the document group (documentGroup), e the
 * loading layout (loading: its progress view).
 */
class ym2(
    val rootView: ConstraintLayout,
    val b: AppCompatButton,
    val c: qt2,
    val d: LinearLayout,
    val e: bo2,
    val f: NestedScrollView,
    val g: TextView,
    val h: TextView,
    val i: TextView
) : mn {
    override fun a(): View = rootView

    val documentGroup: qt2 get() = c

    val loading: View get() = e.b
}
