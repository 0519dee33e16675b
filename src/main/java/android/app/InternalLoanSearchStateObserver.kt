package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep3Fragment

class InternalLoanSearchStateObserver(private val fragment: InternalLoanSearchStep3Fragment) : DataObserver<Resource<*>> {
    override fun onChanged(state: Resource<*>) {
        when (state) {
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The cast throws ClassCastException if Success carries anything other than a
                // MasterDataResult (the statement).
                val result = state.data as MasterDataResult
                // With no rows the amount text stays as it was. Otherwise only the first (newest)
                // row's amount is shown, formatted with decimals.
                if (!result.history.isNullOrEmpty())
                    fragment.binding.tvLastPaymentAmount.text = result.history[0].amount.toString().formatAmountWithDecimals()
            }
            is Resource.Loading -> fragment.showLoading()
            is Resource.Error -> {
                fragment.dismissLoading()
                val dslError = state.throwable.toError()
                fragment.showAlert(dslError.resultCode, dslError.desc) {}
            }
        }
    }
}
