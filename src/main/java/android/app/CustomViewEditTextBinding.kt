package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

/** The views of custom_view_edit_text: the input, its unit and its error line. */
class CustomViewEditTextBinding(
    val root: LinearLayout,
    val divider: View,
    val etInput: AppCompatEditText,
    val layoutUnit: LinearLayout,
    val tvError: AppCompatTextView,
    val tvUnit: AppCompatTextView
) : mn {
    override fun a(): View = root
}
