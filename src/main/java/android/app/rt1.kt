package android.app

import android.widget.RadioGroup
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslUserInfo

/**
 * The foreign card types of a DslUserInfo (group y): a passport ("03") asks the passport number and
 * the names in English; the white ("04") and pink ("05") cards ask the card number and Thai names.
 * Each choice clears the title and offers the foreign titles. A cleared group clears the card type.
 */
class rt1(private val userInfo: DslUserInfo) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val binding = userInfo.binding
        val code = when (checkedId) {
            binding.u.id -> "03"
            binding.v.id -> "04"
            binding.w.id -> "05"
            else -> {
                userInfo.selectedCardTypeCode = ""
                return
            }
        }
        userInfo.selectedCardTypeCode = code
        userInfo.setSelectedTitle(null)
        userInfo.titleOptions = userInfo.foreignTitleOptions
        binding.d.toVisible()
        binding.r.toGone()
        if (code == "03") {
            binding.o.toVisible()
            binding.q.toGone()
        } else {
            binding.q.toVisible()
            binding.o.toGone()
        }
        userInfo.setEnglishNameMode(code == "03")
        userInfo.enableInputs()
        userInfo.onInputChange()
    }
}
