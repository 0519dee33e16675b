/*
 * Callback that ignores its string argument, calls the fragment's goBack, then hides the binding's
 * loading view.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

class HideLoadingAction(val fragment: LoanDisbursementStep1Fragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.goBack()
        fragment.binding.loading.toGone()
    }
}
