package android.app

import com.valdenia.dsl.presentation.loandisbursementdetail.LoanDisbursementDetailFragment
import kotlin.jvm.internal.Lambda

/**
 * Reloads the disbursement detail when the callback fires; the received text is not used.
 */
class LoanDisbursementDetailLambda(private val fragment: LoanDisbursementDetailFragment) :
    Lambda<Unit>(1), kotlin.jvm.functions.Function1<String, Unit> {

    /**
     * Every call starts a full reload, so repeated callbacks reload repeatedly.
     */
    override fun invoke(it: String) {
        fragment.reloadDetail()
    }
}
