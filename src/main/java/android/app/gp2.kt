package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The account information's detail card; b to j its value texts in the order of their ids. */
class gp2(
    val a: MaterialCardView,
    dividerAccountInfo: View, layoutAccountInfoDetail: View, tvAccountInfo: View,
    val b: TextView, tvDetailDayLabel: View,
    val c: TextView, tvFirstDueDateLabel: View,
    val d: TextView,
    val e: TextView, tvInterestClosingLabel: View, tvInterestLabel: View,
    val f: TextView, tvLastDueDateLabel: View,
    val g: TextView, tvPenaltyLabel: View,
    val h: TextView,
    val i: TextView, tvPrincipalAmountLabel: View, tvPrincipalLabel: View,
    val j: TextView, tvTotalAllAmountLabel: View
)
