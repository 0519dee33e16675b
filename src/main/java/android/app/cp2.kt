package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView

/** The residence card: b the edit button, c its address, d the row "as the house register". */
class cp2(
    private val rootView: MaterialCardView,
    val b: AppCompatButton,
    divider: View,
    val c: xn2,
    val d: ConstraintLayout,
    tvResidenceAddressTitle: TextView,
    tvResidenceAsHouseRegister: TextView,
    tvResidenceAsHouseRegisterLabel: TextView
) : mn {
    override fun a(): View = rootView
}
