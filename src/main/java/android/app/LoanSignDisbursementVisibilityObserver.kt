/*
 * Shows the fragment's empty view when the observed value is true, and hides it with toGone when
 * it is false.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementAllFragment

class LoanSignDisbursementVisibilityObserver(private val fragment: LoanSignDisbursementAllFragment) : xg<Boolean> {

    override fun a(value: Boolean) {
        if (value) fragment.binding.empty.toVisible() else fragment.binding.empty.toGone()
    }

}
