/*
 * Input filter that blocks a leading space in the postpone reason. While the binding's d view is
 * empty, a source of a single space is replaced with nothing; any other input returns null and is
 * kept as typed.
 */
package android.app

import android.text.InputFilter
import android.text.Spanned
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

class PostponeReasonInputFilter(private val fragment: PostponeRequestFormFragment) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // " ".contains(source) is true only for an empty or single-space source, so pasting "  x"
        // into an empty field still goes through.
        return if (source != null && fragment.binding.d.text.toString() == "" && " ".contains(source)) {
            ""
        } else {
            null
        }
    }
}
