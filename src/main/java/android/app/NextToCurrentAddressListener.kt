/*
 * On any click, has the edit-user-info fragment navigate using the nextToEditCurrentAddress id.
 */
package android.app

import android.view.View

import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoMainFragment

import th.or.studentloan.app.R

class NextToCurrentAddressListener(
    private val fragment: EditUserInfoMainFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateTo(
            R.id.nextToEditCurrentAddress
        )
    }
}
