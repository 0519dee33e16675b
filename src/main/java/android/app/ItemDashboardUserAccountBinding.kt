package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of item_dashboard_user_account, one account of the account picker. */
class ItemDashboardUserAccountBinding(
    val root: ConstraintLayout,
    val divider: View,
    val imgSelected: ImageView,
    val tvAccountNo: TextView,
    val tvLoneType: TextView
) : mn {
    override fun a(): View = root
}
