package android.app

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of fragment_postpone_request_form: b the family section, c the next button, d the
 * other reason, e the family footer, f the disaster section, g the income-certificate date row,
 * h the disaster-type row, i the reasons, j the income section, k the content, l the disaster
 * impacts, m the scroll view, n the disaster type, o the income-certificate date.
 */
class nm2(
    val a: NestedScrollView,
    val b: fs2,
    val c: View,
    containerRequestForm: LinearLayout,
    val d: EditText,
    val e: gs2,
    imageView10: View,
    imgDate: View,
    val f: LinearLayout,
    val g: LinearLayout,
    val h: ConstraintLayout,
    val i: RecyclerView,
    val j: is2,
    val k: LinearLayout,
    val l: RecyclerView,
    val m: NestedScrollView,
    val n: TextView,
    val o: TextView,
    tvIncomeCertificationDateLabel: TextView,
    tvTitle: TextView,
    tvTitleAddition: TextView,
    tvTitlePostpone: TextView
) : mn {
    override fun a(): View = a
}
