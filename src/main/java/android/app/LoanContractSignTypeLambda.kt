/*
 * Handles a sign-type pick. It stores the item as selectedBank, checks only the entries whose code
 * matches, redraws the list and re-evaluates the confirm button.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class LoanContractSignTypeLambda(val fragment: LoanContractAccountFragment) :
    (MasterDataInfo) -> Unit {
  override fun invoke(item: MasterDataInfo) {
    fragment.selectedBank = item
    fragment.productList.forEach { it.stateChecked = (item.code == it.code) }
    fragment.signTypeAdapter.notifyDataSetChanged()
    fragment.updateConfirmEnabled()
  }
}
