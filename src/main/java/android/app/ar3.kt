package android.app

import android.view.View
import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoMainFragment
import th.or.studentloan.app.R

/** The user card's edit button: opens the name and citizen-data screen. */
class ar3(private val fragment: EditUserInfoMainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigateTo(R.id.nextToEditUserInfo)
    }
}
