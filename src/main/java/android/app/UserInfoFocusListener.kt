/*
 * Trims surrounding whitespace from the user-info text field once it loses focus.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.platform.widget.DslUserInfo

class UserInfoFocusListener constructor(private val userInfo: DslUserInfo) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // This runs only on focus loss, so the text is never changed while the user is typing.
        if (!hasFocus) userInfo.binding.textInput.editText().setText(userInfo.binding.textInput.editText().toText().trim())
    }
}
