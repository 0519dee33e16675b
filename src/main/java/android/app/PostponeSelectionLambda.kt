/*
 * Topic-selection callback for one added item: sets the topic, clears sub and the error flag,
 * stores the item at its index, and refreshes the list and the next button.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class PostponeSelectionLambda(val item: FamilyMember, val fragment: PostponeRequestFormFragment, val index: Int) :
    Function1<MasterDataInfo, Unit> {
    override fun invoke(it: MasterDataInfo) {
        item.topic = it
        item.sub = null
        item.topicError = false
        fragment.additionItems.set(index, item)
        fragment.additionAdapter.notifyDataSetChanged()
        fragment.updateNextButtonState()
    }
}
