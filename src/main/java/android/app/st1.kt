package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.platform.widget.DslUserInfo

/** Trims the spaces around the Thai first name of a DslUserInfo when its field loses focus. */
class st1(private val userInfo: DslUserInfo) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) userInfo.binding.h.editText.setText(userInfo.binding.h.editText.toText().trim())
    }
}
