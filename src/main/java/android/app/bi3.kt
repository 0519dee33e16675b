package android.app

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The amount field's watcher: Next is on only for a positive amount that reaches the minimum
 * deduction the landing screen loaded; otherwise the minimum's error shows under the field.
 */
class bi3(private val fragment: Fragment, private val binding: fi2) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        val minDeductAmount = ViewModelProvider(fragment.requireActivity())[LoanDetailViewModel::class.java]
            .getAdjustment()?.minDeductAmount ?: 0.0
        val amount = qs1.b(text)
        val isValid = text.isNotBlank() && amount > 0.0 && amount >= minDeductAmount
        binding.b.isEnabled = isValid
        binding.j.visibility = if (isValid) View.GONE else View.VISIBLE
    }
}
