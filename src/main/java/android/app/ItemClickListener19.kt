/*
 * Forwards each click to the adapter's onItemClick with the contract item bound at construction.
 */
package android.app

import android.view.View

class ItemClickListener19(
    private val owner: LoanSignContractAdapter,
    private val data: ContractContent): View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onItemClick(data)
    }
}
