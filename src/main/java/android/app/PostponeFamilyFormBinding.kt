package android.app

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView

/**
 * The views of item_postpone_family_form, one person of the postponement form's family section,
 * in the order `PostponeFamilyAdapter` hands them over.
 */
class PostponeFamilyFormBinding(
    val root: ConstraintLayout,
    val etCitizenId: DslEditText,
    val etLastName: DslEditText,
    val etName: DslEditText,
    val ivClose: ImageView,
    val layoutDateOfBirth: LinearLayout,
    val layoutDay: LinearLayout,
    val layoutMonth: LinearLayout,
    val layoutTopicInfo: LinearLayout,
    val radioButtonDMY: AppCompatRadioButton,
    val radioButtonMY: AppCompatRadioButton,
    val radioButtonY: AppCompatRadioButton,
    val radioGroup: RadioGroup,
    val slDay: DslSelect,
    val slMonth: DslSelect,
    val slRelation: DslSelect,
    val slSub: DslSelect,
    val slTopic: DslSelect,
    val slYear: DslSelect,
    val tvCitizenIdLabel: DslTextView,
    val tvDateofBirthCidLabel: DslTextView,
    val tvDayOfBirthLabel: DslTextView,
    val tvDobError: TextView,
    val tvLabel: TextView,
    val tvLastNameLabel: DslTextView,
    val tvMonthOfBirthLabel: DslTextView,
    val tvNameLabel: DslTextView,
    val tvRelationLabel: DslTextView,
    val tvTopicLabel: DslTextView,
    val tvYearOfBirthLabel: DslTextView
)
