package android.app

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** A tap on the form's content outside a field: the keyboard goes and the field loses focus. */
class f95(private val fragment: PostponeRequestFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = fragment.view ?: return
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.findFocus()?.clearFocus()
    }
}
