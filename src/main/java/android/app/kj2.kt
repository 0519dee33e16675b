package android.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** The account information's binding (fragment_internal_account_info): its four cards b to e. */
class kj2(
    val a: ConstraintLayout,
    val b: fp2,
    val c: gp2,
    val d: hp2,
    val e: ip2,
    val scrollView: View
)
