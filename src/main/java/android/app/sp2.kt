package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.valdenia.dsl.core.platform.widget.DslProvince
import com.valdenia.dsl.core.platform.widget.DslRadioButton
import com.valdenia.dsl.core.platform.widget.DslTextView

/**
 * The address step's work card: b the card, c the place pickers, d alley, e building, f floor, g
 * moo, h house number, i road, j room, k soi, l village, m the address frame, n "another address",
 * o "as the current address", p "as the house register".
 */
class sp2(
    val a: MaterialCardView,
    val b: MaterialCardView,
    val divider12: View,
    val c: DslProvince,
    val d: TextInputEditText,
    val e: TextInputEditText,
    val f: TextInputEditText,
    val g: TextInputEditText,
    val h: TextInputEditText,
    val i: TextInputEditText,
    val j: TextInputEditText,
    val k: TextInputEditText,
    val l: TextInputEditText,
    val guideline40: Guideline,
    val m: ConstraintLayout,
    val linearLayout77: LinearLayout,
    val n: DslRadioButton,
    val o: DslRadioButton,
    val p: DslRadioButton,
    val textView580: DslTextView,
    val textView600: TextView,
    val textView93: TextView,
    val tvWorkAlleyLabel: TextView,
    val tvWorkFloor: TextView,
    val tvWorkMoo1: TextView,
    val tvWorkRoadLabel: TextView,
    val tvWorkRoomNo: TextView,
    val tvWorkSoi1: TextView,
    val tvWorkVillage: TextView
) : mn {
    override fun a(): View = a

    val cardViewWorkAddress get() = b
    val dslProvince get() = c
    val layoutAddWorkAddressInfo get() = m
    val radioButtonWorkOtherAddress get() = n
    val radioButtonWorkCurrentAddress get() = o
    val radioButtonWorkRegisterAddress get() = p
    val edtNo get() = h
    val edtBuilding get() = e
    val edtFloor get() = f
    val edtRoomNo get() = j
    val edtVillage get() = l
    val edtMoo get() = g
    val edtAlley get() = d
    val edtSoi get() = k
    val edtRoad get() = i
}
