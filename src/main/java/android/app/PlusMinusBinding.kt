package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of DslEditTextPlusMinus (custom_view_edit_text_plus_minus). */
class PlusMinusBinding(
    val root: ConstraintLayout,
    val btnMinus: LinearLayout,
    val btnPlus: LinearLayout,
    val layout: ConstraintLayout,
    val dividerAmountEnd: View,
    val dividerAmountStart: View,
    val etAmount: AppCompatEditText,
    val imgBtnMinus: AppCompatImageView,
    val imgBtnPlus: AppCompatImageView
)
