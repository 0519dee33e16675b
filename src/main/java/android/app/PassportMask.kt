package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitRequestDetailFragment

/**
 * Whether the loan detail masks a parent's passport number: LoanSubmitRequestDetailFragment's
 * flag, set once that screen has bound its views.
 */
object PassportMask {
    val maskPassport: Boolean
        get() = LoanSubmitRequestDetailFragment.bindingReady
}
