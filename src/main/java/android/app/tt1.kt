package android.app

import android.widget.RadioGroup
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslUserInfo

/**
 * The Thai card types of a DslUserInfo (group x): the citizen card ("01") asks the citizen ID and
 * the person's details at once; "02" first asks the non-citizen person type (selectThai2), whose
 * choice shows the details. A cleared group clears the card type.
 */
class tt1(private val userInfo: DslUserInfo) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val binding = userInfo.binding
        when (checkedId) {
            binding.s.id -> {
                userInfo.selectedCardTypeCode = "01"
                binding.q.toVisible()
                binding.r.toGone()
                binding.o.toGone()
                binding.d.toVisible()
                userInfo.setEnglishNameMode(false)
                userInfo.enableInputs()
            }
            binding.t.id -> {
                userInfo.selectedCardTypeCode = "02"
                binding.q.toGone()
                binding.o.toGone()
                binding.r.toVisible()
                binding.d.toGone()
                userInfo.setEnglishNameMode(false)
                userInfo.enableInputs()
            }
            -1 -> userInfo.selectedCardTypeCode = ""
        }
        userInfo.onInputChange()
    }
}
