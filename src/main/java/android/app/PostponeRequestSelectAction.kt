/*
 * Applies a picked master-data value to one family member in the postponement form. It sets the
 * member's sub value, clears its error flag, writes the item back at its index, refreshes the list
 * and rechecks the next button.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class PostponeRequestSelectAction(
        val item: FamilyMember,
        private val fragment: PostponeRequestFormFragment,
        private val index: Int
) : (MasterDataInfo) -> Unit {
    override fun invoke(selectedData: MasterDataInfo) {

        item.sub = selectedData
        item.subError = false
        fragment.additionItems[index] = item
        fragment.additionAdapter.notifyDataSetChanged()
        fragment.updateNextButtonState()
    }
}
