package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslRadioButton

/**
 * The current-address edit screen (fragment_edit_current_address): b Next, c the address form,
 * d the "edit the current address" option, e the "same as the house register" option.
 */
class dj2(
    private val rootView: NestedScrollView,
    val b: AppCompatButton,
    cvEditUserInfo: MaterialCardView,
    val c: yn2,
    val d: DslRadioButton,
    val e: DslRadioButton,
    textView29: TextView,
    textView35: TextView,
) : mn {
    override fun a(): View = rootView

    /** The address form and the house-register option under their ids, as the address listeners read them. */
    val layoutEditInfo get() = c
    val sameAddress get() = e
}
