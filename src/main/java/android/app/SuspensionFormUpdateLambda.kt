/*
 * Applies a chosen occupation to the suspension request form: it stores the choice, shows its
 * name, shows or hides the dependent fields by occupation code and then revalidates the form.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

class SuspensionFormUpdateLambda(private val fragment: SuspensionRequestFormFragment) : (MasterDataInfo) -> Unit {
    override fun invoke(item: MasterDataInfo) {
        val binding = fragment.binding
        fragment.selectedOccupation = item
        binding.tvOccupation.text = item.name
        // Code 10 shows the free-text field for another occupation; every other code hides it.
        if (item.code == "10") {
            binding.etCurrentOccupationOther.toVisible()
        } else {
            binding.etCurrentOccupationOther.toGone()
        }
        // Codes 11, 12 and 13 hide income, position and organization; every other code shows all
        // three.
        if (item.code != "11" && item.code != "12" && item.code != "13") {
            binding.tvMonthlyIncome.toVisible()
            binding.etMonthlyIncome.toVisible()
            binding.tvPosition.toVisible()
            binding.etPosition.toVisible()
            binding.tvOrganizationWorkingName.toVisible()
            binding.etOrganizationWorkingName.toVisible()
        } else {
            // Any typed income is cleared when the income fields are hidden.
            binding.etMonthlyIncome.text?.clear()
            binding.tvMonthlyIncome.toGone()
            binding.etMonthlyIncome.toGone()
            binding.tvPosition.toGone()
            binding.etPosition.toGone()
            binding.tvOrganizationWorkingName.toGone()
            binding.etOrganizationWorkingName.toGone()
        }
        // This check runs after the block above, so position and organization are also hidden
        // for code 08 and shown again only for codes other than 11, 12 and 13.
        if (item.code == "08") {
            binding.tvPosition.toGone()
            binding.etPosition.toGone()
            binding.tvOrganizationWorkingName.toGone()
            binding.etOrganizationWorkingName.toGone()
        } else if (item.code != "11" && item.code != "12" && item.code != "13") {
            binding.tvPosition.toVisible()
            binding.etPosition.toVisible()
            binding.tvOrganizationWorkingName.toVisible()
            binding.etOrganizationWorkingName.toVisible()
        }
        // Validation runs after every change above, so it sees the new selectedOccupation and the
        // final field visibility.
        fragment.validateForm()
    }
}
