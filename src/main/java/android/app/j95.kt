package android.app

import android.text.InputFilter
import android.text.Spanned
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** The postponement form's other-reason filter: the reason is one line, so line breaks are dropped. */
class j95(private val fragment: PostponeRequestFormFragment) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = source.subSequence(start, end).toString()
        return if (text.contains('\n')) text.replace("\n", "") else null
    }
}
