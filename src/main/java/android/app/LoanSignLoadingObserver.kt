/*
 * Observer that shows or hides the loan sign disbursement fragment's loading view from Boolean
 * values.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementAllFragment

class LoanSignLoadingObserver(val fragment: LoanSignDisbursementAllFragment) :
    Observer {
    override fun onChanged(isShowLoading: Any?) {
        // The value is cast to Boolean, so a null or non-Boolean value throws instead of changing
        // visibility.
        if (isShowLoading as Boolean) fragment.binding.loading.toVisible() else fragment.binding.loading.toGone()
    }
}
