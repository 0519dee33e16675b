package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.card.MaterialCardView

/**
 * The views of fragment_delete_account: b the delete-account card, c the e-mail settings card, d
 * the e-mail settings title.
 */
class vi2(
    val a: NestedScrollView,
    val b: MaterialCardView,
    val c: MaterialCardView,
    imgSelectMenu1: ImageView,
    imgSelectMenu2: ImageView,
    layoutDeleteAccount: ConstraintLayout,
    layoutManageEmail: ConstraintLayout,
    rootView: NestedScrollView,
    tvMenuDeleteAccount: TextView,
    tvMenuManageEmail: TextView,
    tvTitleMenu1: TextView,
    tvTitleMenu2: TextView
) : ViewBinding {
    val d: View = tvTitleMenu2

    override fun getRoot(): View = a
}
