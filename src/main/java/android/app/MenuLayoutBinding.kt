package android.app

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of the staff search detail's menu (layout_internal_search_menu): account information and statement. */
class MenuLayoutBinding(
    val root: LinearLayout,
    val imgSelectMenu10: ImageView,
    val imgSelectMenu5: ImageView,
    val layoutAccountInfo: ConstraintLayout,
    val menuLayout: LinearLayout,
    val layoutStatement: ConstraintLayout
) : mn {
    override fun a(): View = root
}
