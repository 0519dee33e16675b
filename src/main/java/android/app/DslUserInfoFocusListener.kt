/*
 * When the DslUserInfo input loses focus, its text is replaced with a trimmed copy, so leading or
 * trailing whitespace the user typed is dropped.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.platform.widget.DslUserInfo

class DslUserInfoFocusListener(
    @JvmField val userInfo: DslUserInfo
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            userInfo.binding.edtInput.getEditText().setText(userInfo.binding.edtInput.getEditText().toText().trim())
        }
    }
}
