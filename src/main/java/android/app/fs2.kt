package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdenia.dsl.core.platform.widget.DslEditText

/**
 * The family section of the postponement form: b the add button, c the monthly salary, d the
 * family rows.
 */
class fs2(
    val a: LinearLayout,
    val b: View,
    val c: DslEditText,
    val d: RecyclerView,
    tvSalaryPerMonth: TextView,
    tvTitleAddition: TextView
) : mn {
    override fun a(): View = a
}
