package android.app

import com.valdenia.dsl.presentation.adjustment.AdjustmentDetailFragment

/** OK on the detail's error alert: back to the history. */
class AdjustmentDetailStringLambda(private val fragment: AdjustmentDetailFragment) : (String) -> Unit {
    override fun invoke(p1: String) = fragment.goBack()
}
