/*
 * Holds every view of the user-info widget layout as named constructor fields. Below them,
 * one-letter getters alias a chosen subset for the widget's code. a() returns the root
 * ConstraintLayout. Each getter is computed, so every read returns the same view passed to the
 * constructor, with no fresh lookup.
 */
package android.app

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView

/**
 * The views of custom_view_user_info (DslUserInfo), in the order the widget binds them; the short
 * names are the ones the widget reads: the identity fields e..m, the card-type containers n..r, the
 * card-type radios s..w in their groups x and y, the selects z..C and the name labels E..H.
 */
class xh2(
    val a: ConstraintLayout,
    val btnCardExample: MaterialButton,
    val btnPassportExample: MaterialButton,
    val clNameAndSurnameContainer: ConstraintLayout,
    val clPersonalInfoContainer: ConstraintLayout,
    val divider: View,
    val etCitizenId: DslEditText,
    val etEmail: DslEditText,
    val etMobileNo: DslEditText,
    val etName: DslEditText,
    val etNameE: DslEditText,
    val etPassportId: DslEditText,
    val etSurName: DslEditText,
    val etSurNameE: DslEditText,
    val etTelNo: DslEditText,
    val layoutUserInfo: ConstraintLayout,
    val llCardTypeContainer: LinearLayoutCompat,
    val llCardTypeInfo: LinearLayoutCompat,
    val llNationalityContainer: LinearLayoutCompat,
    val llNotThai3Container: LinearLayoutCompat,
    val llSelectCardTypeContainer: LinearLayoutCompat,
    val llThai1Container: LinearLayoutCompat,
    val llThai2Container: LinearLayoutCompat,
    val radioButton11: AppCompatRadioButton,
    val radioButton12: AppCompatRadioButton,
    val radioButton21: AppCompatRadioButton,
    val radioButton22: AppCompatRadioButton,
    val radioButton23: AppCompatRadioButton,
    val radioGroup11: RadioGroup,
    val radioGroup21: RadioGroup,
    val selectEducation: DslSelect,
    val selectNationality: DslSelect,
    val selectThai2: DslSelect,
    val selectTitle: DslSelect,
    val tvCardTypeInfo: TextView,
    val tvCitizenIdLabel: DslTextView,
    val tvEducationLabel: AppCompatTextView,
    val tvEmailLabel: AppCompatTextView,
    val tvMobileNoLabel: DslTextView,
    val tvNameLabel: DslTextView,
    val tvNameLabelE: DslTextView,
    val tvNationalityLabel: DslTextView,
    val tvPassportIdLabel: DslTextView,
    val tvReasonLabel: DslTextView,
    val tvSurNameLabel: DslTextView,
    val tvSurNameLabelE: DslTextView,
    val tvTelNoLabel: AppCompatTextView,
    val tvThai2Label: DslTextView,
    val tvTitleLabel: DslTextView
) : mn {
    override fun a(): View = a

    // The single letters are the names callers read. Repointing a field means changing its getter
    // here, since callers never see the long names.
    val d get() = clPersonalInfoContainer
    // e through m alias the nine edit texts in field order: citizen id, email, mobile, name,
    // English name, passport, surname, English surname and telephone.
    val e get() = etCitizenId
    val f get() = etEmail
    val g get() = etMobileNo
    val h get() = etName
    val i get() = etNameE
    val j get() = etPassportId
    // k is etSurName, whose editText vt1 trims when focus leaves it.
    val k get() = etSurName
    val l get() = etSurNameE
    val m get() = etTelNo
    // n through r alias the card-type info, not-Thai-3, select-card-type, Thai-1 and Thai-2
    // containers. llCardTypeContainer and llNationalityContainer get no letter.
    val n get() = llCardTypeInfo
    val o get() = llNotThai3Container
    val p get() = llSelectCardTypeContainer
    val q get() = llThai1Container
    val r get() = llThai2Container
    // s and t are radioButton11 and 12, and u to w are radioButton21 to 23. x and y are
    // radioGroup11 and radioGroup21.
    val s get() = radioButton11
    val t get() = radioButton12
    val u get() = radioButton21
    val v get() = radioButton22
    val w get() = radioButton23
    val x get() = radioGroup11
    val y get() = radioGroup21
    // z to C are the four selects: education, nationality, Thai-2 and title.
    val z get() = selectEducation
    val A get() = selectNationality
    val B get() = selectThai2
    val C get() = selectTitle
    // E to H are the name, English name, surname and English surname labels. No D getter exists,
    // so the letters jump from C to E.
    val E get() = tvNameLabel
    val F get() = tvNameLabelE
    val G get() = tvSurNameLabel
    val H get() = tvSurNameLabelE
}
