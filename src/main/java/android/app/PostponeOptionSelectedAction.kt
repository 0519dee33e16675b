/*
 * Callback run when a relation is picked for one family entry: it stores the relation, writes the
 * entry back to slot i of additionItems, then refreshes topic visibility and the next button.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class PostponeOptionSelectedAction(
    val currentAddressUserInfo: FamilyForm,
    val fragment: PostponeRequestFormFragment,
    val i: Int
) : (MasterDataInfo) -> Unit {

    override fun invoke(relation: MasterDataInfo) {
        currentAddressUserInfo.relation = relation
        fragment.additionItems[i] = currentAddressUserInfo
        PostponeRequestFormFragment.updateFamilyTopicVisibility(fragment)
        fragment.updateNextButtonState()
    }
}
