/*
 * Reacts to a representative type: only for "01" does it check the first radio button in the given
 * user info widget and hide the second radio button in the fragment's representative card. Any
 * other value, null included, changes nothing.
 */
package android.app

import androidx.appcompat.widget.AppCompatRadioButton
import com.valdenia.dsl.core.platform.widget.DslUserInfo
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment
import th.or.studentloan.app.R

class RepresentativeRadioHandler(
    private val binding: DslUserInfo,
    private val fragment: LoanSubmitParentFragment
) : (String?) -> Unit {

    override fun invoke(representativeType: String?) {
        if (representativeType == "01") {
            binding.findViewById<AppCompatRadioButton>(R.id.radioButton1_1).isChecked = true
            fragment.binding.representative.cvUserInfoRepresentative.findViewById<AppCompatRadioButton>(R.id.radioButton1_2).toGone()
        }
    }
}
