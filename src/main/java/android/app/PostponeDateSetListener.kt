/*
 * Receives a date picked for one family member on the postpone form, writes it to that form's dob,
 * and refreshes the list and the next button.
 */
package android.app

import android.widget.DatePicker
import com.valdenia.dsl.core.extension.pad
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

internal class PostponeDateSetListener(
    private val form: FamilyForm,
    private val fragment: PostponeRequestFormFragment,
    private val index: Int
) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months start at zero, hence month + 1.
        form.dob = "$year-${(month + 1).pad()}-${day.pad()}"
        fragment.additionItems[index] = form
        fragment.additionAdapter.notifyDataSetChanged()
        fragment.updateNextButtonState()
    }
}
