package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

/** The views of custom_view_edit_text_english: the English input and its error line. */
class CustomViewEditTextEnglishBinding(
    val root: LinearLayout,
    val etInput: AppCompatEditText,
    val tvError: AppCompatTextView
) : mn {
    override fun a(): View = root
}
