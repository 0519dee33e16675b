/*
 * Gathers the contract-signing landing's views: the list, the empty note and the loading include,
 * which bind() wraps in its own LoadingBinding.
 */
package android.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The views of fragment_loan_sign_contract_landing: the contracts to sign, the empty note, loading. */
class SignContractLandingBinding(
    val root: View,
    val empty: View,
    val loading: LoadingBinding,
    val recyclerView: RecyclerView
) : mn {
    /**
     * Returns the root view bind() was given.
     */
    override fun a(): View = root

    companion object {
        /**
         * The loading include is bound through LoadingBinding.bind, so its own lookups run while
         * this binding is built.
         */
        fun bind(view: View) = SignContractLandingBinding(
            view,
            view.findViewById(R.id.empty),
            LoadingBinding.bind(view.findViewById(R.id.loading)),
            view.findViewById(R.id.recyclerView)
        )
    }
}
