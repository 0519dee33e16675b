package android.app

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** The income certificate's date picked: kept as yyyy-MM-dd and shown; the next button follows. */
class g95(private val fragment: PostponeRequestFormFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)
        fragment.requestOtherText = date
        fragment.binding.o.text = date.toWrapDate()
        fragment.updateNextButtonState()
    }
}
