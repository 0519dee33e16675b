package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslRadioButton

/**
 * The address step's residence card: b the address form, c its frame, d "another address", e "as
 * the house register".
 */
class qp2(
    val a: MaterialCardView,
    val divider11: View,
    val b: yn2,
    val guideline7: Guideline,
    val c: ConstraintLayout,
    val linearLayout7: LinearLayout,
    val d: DslRadioButton,
    val e: DslRadioButton,
    val textView112: TextView
) : mn {
    override fun a(): View = a

    val address get() = b
    val layoutEditCurrentAddressInfo get() = c
    val radioButtonResidenceOtherAddress get() = d
    val radioButtonResidenceRegisterAddress get() = e
}
