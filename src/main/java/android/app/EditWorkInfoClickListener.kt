/*
 * Handles a click by asking the edit-user-info fragment to navigate by the nextToEditWorkInfo
 * action; the clicked view is ignored.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoMainFragment
import th.or.studentloan.app.R

class EditWorkInfoClickListener(
    private val fragment: EditUserInfoMainFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateTo(R.id.nextToEditWorkInfo)
    }
}
