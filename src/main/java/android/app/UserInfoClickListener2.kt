/*
 * Click listener that passes the fixed code "pink" to the held DslUserInfo's onCodeChanged.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslUserInfo

class UserInfoClickListener2(
    private val userInfo: DslUserInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        userInfo.onCodeChanged("pink")
    }
}
