package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toVisibleOrGone

/** A tap on the schedule's summary header folds or unfolds the totals and turns the arrow. */
class tt3(private val binding: jj2) : View.OnClickListener {
    override fun onClick(view: View) {
        val open = binding.layoutSummaryContent.visibility != View.VISIBLE
        binding.layoutSummaryContent.toVisibleOrGone(open)
        binding.ivArrow.rotation = if (open) 180f else 0f
    }
}
