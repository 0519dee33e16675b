package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** The sign-type explanation sheet (layout bottom_sheet_sign_disbursement), as SignDisbursementBottomSheet binds it. */
class SignDisbursementBottomSheetBinding(
    val root: LinearLayout,
    val imgClose: AppCompatImageView,
    val layoutRoot: LinearLayout,
    val linearLayout3: View,
    val tvDescESign: TextView,
    val tvDescPSign: TextView,
    val tvStep1: AppCompatTextView,
    val tvStep2: AppCompatTextView,
    val tvTitle: TextView,
    val tvTitleESign: TextView,
    val tvTitlePSign: TextView
)
