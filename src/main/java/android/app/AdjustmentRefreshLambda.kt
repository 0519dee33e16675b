/*
 * String-to-Unit function that ignores its argument and finishes the adjustment landing fragment's
 * activity.
 */
package android.app

import com.valdenia.dsl.presentation.adjustment.AdjustmentLandingFragment

class AdjustmentRefreshLambda(val fragment: AdjustmentLandingFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.finishActivity()
    }
}
