package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView

/** The parents' marital-status card of the parent step (id spouse), shown while both parents live. */
class SpouseInfoBinding(
    val root: MaterialCardView,
    val divider: View,
    val layoutParentSpouse: MaterialCardView,
    val selectSpouse: DslSelect,
    val tvSpouseLabel: DslTextView,
    val tvTitleParentSpouseInfo: TextView
) : mn {
    override fun a(): View = root
}
