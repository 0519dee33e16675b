package android.app

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Consumer

/**
 * Done on the amount field: the typed amount is written back with its commas, the keyboard closes
 * and the amount goes into the request being filled in (when there is one).
 */
class th3(private val binding: fi2, private val fragment: Fragment) : Consumer<TextViewEditorActionEvent> {
    override fun accept(event: TextViewEditorActionEvent) {
        val value = qs1.b(binding.d.text.toString())
        binding.d.setText(qs1.Q(value))
        (binding.d.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.d.windowToken, 0)
        ViewModelProvider(fragment.requireActivity())[LoanDetailViewModel::class.java].c()?.apply {
            newDeductAmount = value
        }
    }
}
