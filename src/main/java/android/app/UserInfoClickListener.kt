/*
 * On click, calls the widget's onCodeChanged with the fixed string "white".
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslUserInfo

class UserInfoClickListener(
    private val userInfo: DslUserInfo,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        userInfo.onCodeChanged.invoke("white")
    }
}
