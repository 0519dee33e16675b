package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.core.platform.widget.DslUserInfo

/** Trims the spaces around the English first name of a DslUserInfo when its field loses focus. */
class qt1(private val userInfo: DslUserInfo) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) userInfo.binding.i.editText.setText(userInfo.binding.i.editText.toText().trim())
    }
}
