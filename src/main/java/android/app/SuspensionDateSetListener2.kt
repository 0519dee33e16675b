/*
 * Date picker callback that stores the chosen medical certificate date as a padded year-month-day
 * string, shows it in display form and refreshes the next button.
 */
package android.app

import android.widget.DatePicker

import com.valdenia.dsl.core.extension.pad
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

class SuspensionDateSetListener2(
    private val fragment: SuspensionRequestFormFragment
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based
        fragment.selectedMedicalCertificateDate = "$year-${(month + 1).pad()}-${dayOfMonth.pad()}"
        // The title is formatted from the stored string, so the assignment above must come first.
        fragment.binding.titleText.setText(fragment.selectedMedicalCertificateDate.toDisplayDate())
        fragment.updateNextButton()
    }
}
