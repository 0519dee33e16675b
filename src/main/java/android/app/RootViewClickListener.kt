package android.app

import android.view.View
import com.valdenia.dsl.core.extension.hideKeyboard

/** A tap on the over-limit step 1's background closes the keyboard. */
class RootViewClickListener(private val binding: LoanDisbursementOverStep1Binding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.rootView.hideKeyboard()
    }
}
