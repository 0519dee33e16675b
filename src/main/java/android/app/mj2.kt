package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/**
 * The views of fragment_internal_home: b is the menu (internalHomeMenu), layoutUserInfo the user
 * card (internalUserInfo), d the logout entry (layoutLogout).
 */
class mj2(
    val root: ConstraintLayout,
    val cvLogout: MaterialCardView,
    val empty: ao2,
    val imgLogout: ImageView,
    val internalHomeMenu: jp2,
    val internalUserInfo: lp2,
    val layoutLogout: ConstraintLayout,
    val tvMenuLogout: TextView
) : mn {
    val b: jp2 get() = internalHomeMenu
    val layoutUserInfo: lp2 get() = internalUserInfo
    val d: ConstraintLayout get() = layoutLogout

    override fun a(): View = root
}
