/*
 * Opens a bottom sheet of postpone reasons for one family-member row. The row's topic code picks
 * the master-data group: 002 infection, 003 chronic disease, 004 disability. Any other code, or a
 * null topic, gives an empty list. A selection is handled by PostponeRequestSelectAction, which
 * gets the row and its index.
 */
package android.app

import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import th.or.studentloan.app.R

class PostponeReasonSheetAction(val fragment: PostponeRequestFormFragment) : (Int, FamilyMember) -> Unit {
    override fun invoke(index: Int, item: FamilyMember) {
        val mReasonList = when (item.topic?.code) {
            "002" -> fragment.masterDataViewModel.getMasterByGroup("REASON_INFECTION")
            "003" -> fragment.masterDataViewModel.getMasterByGroup("REASON_CHRONIC_DISEASE")
            "004" -> fragment.masterDataViewModel.getMasterByGroup("REASON_DISABILITY")
            else -> emptyList<MasterDataInfo>()
        }

        // Falls back to masterDataViewModel.emptyMaster when no reason is selected yet.
        fragment.showCommonBottomSheet(
            R.string.please_select,
            mReasonList,
            item.sub ?: fragment.masterDataViewModel.emptyMaster,
            onSelected = PostponeRequestSelectAction(item, fragment, index)
        )
    }
}
