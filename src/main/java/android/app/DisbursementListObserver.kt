package android.app

import androidx.lifecycle.Observer

import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementAllFragment

class DisbursementListObserver(
    private val fragment: LoanSignDisbursementAllFragment
) : Observer<BaseViewModel3> {

    /**
     * Each emission passes the whole ui value to the adapter, which replaces its data.
     */
    override fun onChanged(ui: BaseViewModel3) {
        fragment.adapter.setData(ui)
    }
}
