/*
 * On receiving a message, it ignores the text, navigates the fragment back and then hides its
 * loading view.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class HideLoadingLambda(private val fragment: LoanDisbursementOverStep1Fragment) :
    (String) -> Unit {
    override fun invoke(message: String) {
        fragment.goBack()
        fragment.binding.loading.toGone()
    }

}
