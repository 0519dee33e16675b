/*
 * Binds the house-register card: only the root and the address block b are kept as fields.
 */
package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The house-register card: b its address. */
class bp2(
    private val rootView: MaterialCardView,
    divider: View,
    val b: xn2,
    tvHouseRegisterAddressTitle: TextView
) : mn {
    override fun a(): View = rootView
}
