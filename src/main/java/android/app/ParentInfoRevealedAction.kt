package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslUserInfo

/** A user-info card's details were revealed (a person type chosen): its personal-info fields show. */
class ParentInfoRevealedAction(private val info: DslUserInfo) : () -> Unit {
    override fun invoke() {
        info.binding.d.toVisible()
    }
}
