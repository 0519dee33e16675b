package android.app

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment

class RefreshContractAction(val fragment: LoanSignContractStep1Fragment) : (String) -> Unit {
    /**
     * The string argument is ignored; every call only runs fragment.k1(), which closes the screen.
     */
    override operator fun invoke(it: String) {
        fragment.k1()
    }
}
