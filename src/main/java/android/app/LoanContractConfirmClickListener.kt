/*
 * On every click, flips the fragment's legalChecked flag, then has the fragment refresh its legal
 * check state.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment

class LoanContractConfirmClickListener(val fragment: LoanContractConfirmFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.legalChecked = !fragment.legalChecked
        fragment.updateLegalCheckState()
    }
}
