/*
 * Opens the occupation bottom sheet on click, listing the work-info fragment's occupationList with
 * selectedOccupation marked, and passes the choice to an OccupationSelectHandler built for the
 * same fragment.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.edituserinfo.EditWorkInfoFragment
import th.or.studentloan.app.R

class EditOccupationClickListener(private val fragment: EditWorkInfoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            showCommonBottomSheet(
                R.string.edit_work_info_occupation,
                occupationList,
                selectedOccupation,
                onSelected = OccupationSelectHandler(fragment)
            )
        }
    }
}
