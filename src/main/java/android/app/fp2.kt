package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The account information's borrower card; b to g its value texts in the order of their ids. */
class fp2(
    val a: MaterialCardView,
    divider: View, guideline1: View, textView45: View, textView46: View,
    val b: TextView,
    val c: TextView,
    tvEducationalLabel: View,
    val d: TextView,
    tvLoanAccountLabel: View,
    val e: TextView,
    tvLoanStatusLabel: View,
    val f: TextView,
    tvLoanTypeLabel: View,
    val g: TextView,
    tvRequestLabel: View
)
