/*
 * Renders a resource state for the account info screen. Loading shows e.b. Success fills bindings
 * b, c, d, f and g from one UserAccountInfo and then hides e.b. An error hides e.b and shows an
 * alert whose confirm action is AccountInfoCallback. Missing text values go through
 * fragment.orDash, but nullable payoff and fee amounts hide their views instead. The legal status
 * fields depend on a feature flag that is checked on each success.
 */
package android.app

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.presentation.accountinfo.AccountInfoFragment

import th.or.studentloan.app.R

class AccountInfoObserver(val fragment: AccountInfoFragment) : Observer {

    override fun onStateChanged(t: Any?) {
        when(t) {
            is Resource.Loading<*> -> {
                // Loading shows e.b; it is hidden again once success has filled every
                // section, or when an error arrives.
                fragment.binding.e.b.toVisible()
            }
            is Resource.Success<*> -> {
                // The cast assumes Success carries a UserAccountInfo. Any other payload, or null,
                // throws here before any view changes, so e.b stays visible.
                val info = t.data as UserAccountInfo

                fragment.binding.b.apply {
                    f.text = fragment.orDash(info.accName)
                    l.text = fragment.orDash(info.accNo)
                    n.text = fragment.orDash(info.loanTypeName)
                    m.text = fragment.orDash(info.loanAccStatusName)
                    g.text = fragment.orDash(info.stuName)
                    // Only the exact values "Y" and "N" map to string resources; null, lowercase
                    // or any other value shows a dash.
                    o.text = when (info.graceFlag) {
                        "Y" -> fragment.getString(R.string.account_grace_flag_y)
                        "N" -> fragment.getString(R.string.account_grace_flag_n)
                        else -> "-"
                    }
                    // With LEGAL_STATUS_CARD off, b, d and e are hidden and none of the legal
                    // fields are filled.
                    if (!fragment.isFeatureEnabled("LEGAL_STATUS_CARD")) {
                        b.toGone()
                        d.toGone()
                        e.toGone()
                    } else {
                        // Only grpFlag "1" recolors i; any other value leaves i with whatever
                        // color it already has.
                        if (info.grpFlag == "1") {
                            i.applyColor(R.color.colorGreyDarker)
                        }
                        i.text = fragment.orDash(info.grpFlagDesc)
                        k.text = fragment.orDash(info.legalStatusName)
                        // orDash runs before toDisplayDate, so a null update date reaches
                        // toDisplayDate as the orDash result rather than as null.
                        j.text = fragment.getString(R.string.account_info_last_update, fragment.orDash(
                            info.grpFlagUpdDate).toDisplayDate())

                        // e is shown only when legalStatusName has text; a null or empty name
                        // hides it, although k still gets the orDash value.
                        val hasLegalStatus = !info.legalStatusName.isNullOrEmpty()
                        if (hasLegalStatus) {
                            e.toVisible()
                        } else {
                            e.toGone()
                        }
                    }
                    val hcFlag = info.humanCapitalFlag
                    // Only "Y" shows c. "N", null and any other value all use the _n text and hide
                    // c.
                    when {
                        hcFlag == "Y" -> {
                            h.text = fragment.getString(R.string.account_human_capital_flag_y)
                            c.toVisible()
                        }
                        hcFlag == "N" -> {
                            h.text = fragment.getString(R.string.account_human_capital_flag_n)
                            c.toGone()
                        }
                        else -> {
                            h.text = fragment.getString(R.string.account_human_capital_flag_n)
                            c.toGone()
                        }
                    }
                }

                fragment.binding.c.apply {
                    // Dates are passed through toWrapDate only when present, so a null date
                    // reaches orDash as null.
                    b.text = fragment.orDash(info.summaryDate?.toWrapDate())
                    // totalAmt is formatted without the safe call that the amounts below use.
                    j.text = fragment.orDash(info.totalAmt.formatAmount())
                    c.text = fragment.orDash(info.firstPaymentDate?.toWrapDate())
                    f.text = fragment.orDash(info.lastDueDate?.toWrapDate())
                    h.text = fragment.orDash(info.balanceAmt?.let { it.formatAmount() })
                    i.text = fragment.orDash(info.sumPrincipleRemain?.let { it.formatAmount() })
                    d.text = fragment.orDash(info.sumInterestRemain?.let { it.formatAmount() })
                    g.text = fragment.orDash(info.lateChargeAmt?.let { it.formatAmount() })
                    e.text = fragment.orDash(info.intPayOff?.let { it.formatAmount() })
                    m.text = fragment.orDash(info.accumBillPrinciple?.let { it.formatAmount() })

                    // The let block returns Unit, so run executes only when grandAmtPayoff is
                    // null. It then hides both l and k rather than showing a dash, and nothing in
                    // this observer makes them visible again.
                    info.grandAmtPayoff?.let {
                        k.text = fragment.orDash(it.formatAmount())
                    } ?: run {
                        l.toGone()
                        k.toGone()
                    }
                }

                // Each legal cost follows the same rule: a value fills its text view, and a null
                // hides both that view and its paired view.
                fragment.binding.d.apply {
                    info.courtFee?.let {
                        b.text = fragment.orDash(it.formatAmount())
                    } ?: run {
                        c.toGone()
                        b.toGone()
                    }
                    info.lawyerFee?.let {
                        d.text = fragment.orDash(it.formatAmount())
                    } ?: run {
                        e.toGone()
                        d.toGone()
                    }
                    info.litigationExpense?.let {
                        f.text = fragment.orDash(it.formatAmount())
                    } ?: run {
                        g.toGone()
                        f.toGone()
                    }
                }

                fragment.binding.f.apply {
                    d.text = fragment.orDash(info.lastPaymentDate?.toWrapDate())
                    b.text = fragment.orDash(info.lastCalIntDate?.toWrapDate())
                    c.text = fragment.orDash(info.lastPaymentAmount?.let { it.formatAmount() })
                    e.text = fragment.orDash(info.nextBillDate?.toWrapDate())
                }

                fragment.binding.g.apply {
                    e.text = fragment.orDash(info.beforFirstPaymentTranAmount?.let { it.formatAmount() })
                    d.text = fragment.orDash(info.afterFirstPaymentTranAmount?.let { it.formatAmount() })
                    c.text = fragment.orDash(info.maxTrandate?.toWrapDate())
                    b.text = fragment.orDash(info.sumTranAmount?.let { it.formatAmount() })
                }

                // e.b is hidden only after every section above is filled, so an exception in any
                // of those assignments leaves it showing.
                fragment.binding.e.b.toGone()
            }
            is Resource.Error -> {
                fragment.binding.e.b.toGone()
                // toError turns the throwable into the result code and description that the alert
                // displays.
                val error = t.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = AccountInfoCallback(fragment)
                )
            }
        }
    }
}
