package android.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of fragment_term_condition: the terms' text. */
class ln2(val root: ConstraintLayout, val tvContent: TextView) : mn {
    override fun a(): View = root
}
