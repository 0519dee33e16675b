/*
 * Stores the picked master-data item on the fragment and shows its display text in the title
 * field.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoFragment

class EditUserInfoSelectAction(
    private val fragment: EditUserInfoFragment
) : (MasterDataInfo) -> Unit {
    override fun invoke(data: MasterDataInfo) = with(fragment) {
        selectedItem = data
        binding.layoutTitle.setText(selectedItem.display)
    }
}
