package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestFormFragment

/** The suspension form's field for the medical certificate's details: each change decides Next again. */
class MedicalCertificateTextWatcher(private val fragment: SuspensionRequestFormFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.updateNextButton()
    }
}
