package android.app

import com.valdenia.dsl.presentation.adjustmenthistory.AdjustmentHistoryFragment

/** OK on the history's error alert: the history screen closes. */
class AdjustmentHistoryStringLambda(private val fragment: AdjustmentHistoryFragment) : (String) -> Unit {
    override fun invoke(p1: String) = fragment.finishActivity()
}
