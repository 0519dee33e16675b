package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.platform.widget.DslEditText

/**
 * The income section of the postponement form. Fields: b income, c payment due, d provident fund,
 * e retirement fund, f social security, g withholding tax. Summary: i payment due, j provident
 * fund, k retirement fund, l income, m income left, n social security, o withholding tax.
 */
class is2(
    val a: ConstraintLayout,
    dividerFooter: View,
    val b: DslEditText,
    val c: DslEditText,
    val d: DslEditText,
    val e: DslEditText,
    val f: DslEditText,
    val g: DslEditText,
    layoutIncomeInfo: LinearLayout,
    val layoutTotal: ConstraintLayout,
    val i: TextView,
    tvPaymentDueAmountLabel: TextView,
    val j: TextView,
    tvProvidentFundLabel: TextView,
    val k: TextView,
    tvRetirementFundLabel: TextView,
    val l: TextView,
    tvSalaryLabel: TextView,
    val m: TextView,
    tvSalaryTotalLabel: TextView,
    val n: TextView,
    tvSocialSecurityFundLabel: TextView,
    tvTitleAddition: TextView,
    val o: TextView,
    tvWithholdingTaxLabel: TextView
) : mn {
    override fun a(): View = a
}
