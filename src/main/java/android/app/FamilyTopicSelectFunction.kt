/*
 * Row click handler: opens a bottom sheet of the fragment's family topics, preselecting the item's
 * topic or the empty master entry, and passes the pick, item and position to
 * PostponeSelectionLambda.
 */
package android.app

import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import th.or.studentloan.app.R

class FamilyTopicSelectFunction(
    private val fragment: PostponeRequestFormFragment,
) : Function2<Int, FamilyForm, Unit> {
    override fun invoke(position: Int, item: FamilyForm) {
        fragment.showCommonBottomSheet(
            id = R.string.please_select,
            list = fragment.familyTopics,
            selected = item.topic ?: fragment.masterDataViewModel.emptyMaster,
            onSelected = PostponeSelectionLambda(item, fragment, position)
        )
    }
}
