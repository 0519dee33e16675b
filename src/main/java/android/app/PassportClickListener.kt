/*
 * On each tap, reports the fixed code "passport" through the user-info widget's onCodeChanged
 * callback.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.platform.widget.DslUserInfo

class PassportClickListener(val dsl: DslUserInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        dsl.apply {
            onCodeChanged.invoke("passport")
        }
    }
}
