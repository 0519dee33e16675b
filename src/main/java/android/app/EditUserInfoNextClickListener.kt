/*
 * Handles the Next click on the edit-user-info screen by navigating the fragment along the
 * nextToEditContactInfo action.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoMainFragment
import th.or.studentloan.app.R

class EditUserInfoNextClickListener(
    private val fragment: EditUserInfoMainFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateTo(R.id.nextToEditContactInfo)
    }
}
