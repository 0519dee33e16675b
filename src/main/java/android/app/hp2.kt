package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The account information's payment card; b to e its value texts in the order of their ids. */
class hp2(
    val a: MaterialCardView,
    dividerPaymentInfo: View,
    val b: TextView, tvLastInterestDateLabel: View,
    val c: TextView, tvLastPaymentAmountLabel: View,
    val d: TextView, tvLastPaymentDateLabel: View,
    val e: TextView, tvNextPaymentDateLabel: View,
    tvPaymentInfo: View
)
