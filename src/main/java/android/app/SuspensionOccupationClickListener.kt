package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment
import th.or.studentloan.app.R

/**
 * The suspension form's occupation card: picks from the OCCUPATION master data, shows the choice
 * and decides Next again.
 */
class SuspensionOccupationClickListener(private val fragment: SuspensionRequestFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showCommonBottomSheet(
            R.string.request_suspension_selection_occupation,
            fragment.occupationList,
            fragment.selectedOccupation
        ) {
            fragment.selectedOccupation = it
            fragment.binding.secondaryAmountText.text = it.display
            fragment.updateNextButton()
        }
    }
}
