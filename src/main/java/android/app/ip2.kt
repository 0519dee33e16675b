package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The account information's refund card; b to e its value texts in the order of their ids. */
class ip2(
    val a: MaterialCardView,
    dividerRefund: View,
    val b: TextView, tvLastRefundAmountLabel: View,
    val c: TextView, tvLastRefundDateLabel: View,
    tvRefund: View,
    val d: TextView, tvRefundTotalAmountAfterLabel: View,
    val e: TextView, tvRefundTotalAmountBeforeLabel: View
)
