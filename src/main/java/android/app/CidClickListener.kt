/*
 * Click listener that sends "cid" to userInfo.onCodeChanged on every tap.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslUserInfo

class CidClickListener(val userInfo: DslUserInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        userInfo.onCodeChanged.invoke("cid")
    }
}
