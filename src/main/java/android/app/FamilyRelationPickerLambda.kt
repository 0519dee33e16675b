/*
 * Opens a bottom sheet listing the fragment's family relations so the user can pick one for a
 * given family member.
 */
package android.app

import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import th.or.studentloan.app.R

class FamilyRelationPickerLambda(private val fragment: PostponeRequestFormFragment) :
    (Int, FamilyMember) -> Unit {
    override fun invoke(extra: Int, familyMember: FamilyMember) {
        // Preselects the member's current relation, or the empty master value when none is set.
        fragment.showCommonBottomSheet(R.string.please_select,
            fragment.familyRelations,
            familyMember.relation ?: fragment.masterDataViewModel.emptyMaster, false,
            PostponeOptionSelectedAction(familyMember, fragment, extra)
        )
    }
}
