/*
 * Holds the staff login form's views, from the user name, password and tax id fields to the duty
 * select and the login and back texts; nothing here looks them up, so the caller builds it with
 * each view in constructor order.
 */
package android.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView

/** The views of fragment_internal_login: user name, password, product (duty), tax id and the buttons. */
class FragmentInternalLoginBinding(
    val root: ConstraintLayout,
    val btnLogin: AppCompatButton,
    val edtDuty: DslSelect,
    val edtInternalLoginTaxId: AppCompatEditText,
    val edtInternalLoginUser: AppCompatEditText,
    val edtPassword: AppCompatEditText,
    val imageView: ImageView,
    val layout1: ConstraintLayout,
    val layoutDuty: ConstraintLayout,
    val tvBackDSL: TextView,
    val tvCitizenIdLabel: TextView,
    val tvDutyLabel: DslTextView,
    val tvPasswordLabel: TextView,
    val tvTaxIdLabel: TextView,
    val tvTitle: TextView
) : mn {
    /**
     * Returns the root ConstraintLayout, not layout1 or layoutDuty.
     */
    override fun a(): View = root
}
