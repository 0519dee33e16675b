package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.platform.widget.DslTextView

/** A qualification question's row (item_borrower_qualification_question). */
class ItemBorrowerQualificationQuestionBinding(
    val root: ConstraintLayout,
    val llRadio: LinearLayoutCompat,
    val radioAnswerNo: AppCompatRadioButton,
    val radioAnswerYes: AppCompatRadioButton,
    val tvQualification: DslTextView,
    val tvValidateError: AppCompatTextView
)
