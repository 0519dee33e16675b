/*
 * Click listener that hides the soft keyboard through the form fragment's binding. The clicked
 * view, which may be null, is ignored.
 */
package android.app

import android.view.View

import com.valdenia.dsl.core.extension.hideKeyboard
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class HideKeyboardClickListener(private val fragment: PostponeRequestFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.k.hideKeyboard()
    }
}
