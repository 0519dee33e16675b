/*
 * Shows a loan account's details on InternalAccountInfoFragment by reacting to Resource states
 * passed to a. Loading shows the loading indicator; Success hides it and fills four binding
 * sections from the emitted data plus the fragment's view model; Error hides it and shows an alert
 * built from the throwable. Null or any other value is ignored, because the when has no else
 * branch.
 */
package android.app

import com.valdenia.dsl.core.extension.currentDisplayDate
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toDisplayDateBc
import com.valdenia.dsl.core.extension.toDisplayDateFormat
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalAccountInfoFragment

class AccountInfoStateObserver(
    private val fragment: InternalAccountInfoFragment
) : xg<Any?> {
    override fun a(value: Any?) {
        when (value) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // Success data must be an InternalGetAccountDetail; any other type makes this cast
                // throw ClassCastException.
                with(value.data as InternalGetAccountDetail) {
                    // The late-bill count, late rate and cid come from the view model's
                    // accountDetail, not from the emitted data, so they show whatever that object
                    // holds right now.
                    with(fragment.binding.b) {
                        b.text = personName
                        d.text = accNo
                        f.text = fragment.accountDetailViewModel.accountDetail.noOfLateBill
                        e.text = loanAccStatus
                        c.text = fragment.accountDetailViewModel.accountDetail.lateRatePer
                        g.text = fragment.accountDetailViewModel.accountDetail.cid

                    }
                    /////// Payment Info
                    with (fragment.binding.c) {
                        // The statement date is today's display date, not a value from the account
                        // data.
                        b.text = currentDisplayDate()
                        j.text = totalAmt
                        c.text = firstPaymentDate?.toDisplayDateFormat()
                        f.text = maxDueDate?.toDisplayDateFormat()
                        // Null amounts show "-" instead of empty text.
                        h.text = balanceAmt?.formatAmountWithDecimals() ?: "-"
                        i.text = accumBillPrincipal?.formatAmountWithDecimals() ?: "-"
                        d.text = listOf(accumBillPrincipal, stopAccruedInterest, accruedInterestTdr, stopAccruedInterestTdr)
                            .takeIf { null !in it }
                            ?.sumOf { it!!.toDouble() }
                            ?.let { ("$it").formatAmountWithDecimals() } ?: "-"
                        g.text = lateChargeAmt?.formatAmountWithDecimals() ?: "-"
                        e.text = inPayOff?.formatAmountWithDecimals() ?: "-"
                    }
                    with (fragment.binding.d) {
                        // Payment dates use toDisplayDateFormat, while the calculation and next
                        // bill dates below use toDisplayDateBc.
                        d.text = lastPaymentDate?.toDisplayDateFormat() ?: "-"
                        b.text = lastCalIntDate?.toDisplayDateBc() ?: "-"
                        c.text = lastPaymentAmount?.toDouble()?.formatAmount() ?: "-"
                        e.text = nextBillDate?.toDisplayDateBc() ?: "-"
                    }
                    with (fragment.binding.e) {
                        e.text = beforFirstPaymentTranAmount?.formatAmountWithDecimals() ?: "-"
                        d.text = afterFirstPaymentTranAmount?.formatAmountWithDecimals() ?: "-"
                        b.text = sumTranAmount?.formatAmountWithDecimals() ?: "-"
                        c.text = maxTranDate
                    }
                }
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // toError turns the throwable into the result code and description that the alert
                // shows.
                val errorDescription = value.throwable.toError()
                fragment.showAlert(
                    code = errorDescription.resultCode,
                    message = errorDescription.desc,
                    onConfirm = IgnoreStringLambda5
                )
            }
        }
    }
}
