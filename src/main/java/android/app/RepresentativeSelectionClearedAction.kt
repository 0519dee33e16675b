package android.app

import androidx.appcompat.widget.AppCompatRadioButton
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.platform.widget.DslUserInfo
import th.or.studentloan.app.R

/**
 * The representative's card choices were cleared (another nationality): the second Thai card type,
 * which RepresentativeRadioHandler hides for a Thai representative, is offered again.
 */
class RepresentativeSelectionClearedAction(private val userInfo: DslUserInfo) : () -> Unit {
    override fun invoke() {
        userInfo.findViewById<AppCompatRadioButton>(R.id.radioButton1_2).toVisible()
    }
}
