package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.adjustmenthistory.AdjustmentHistoryFragment

/**
 * The history screen's state: loading shows the progress; the requests fill the list (named by
 * the reasons, which also go to the activity's view model) or the empty view shows; an error
 * shows its code and message, and OK closes the screen.
 */
class fj3(private val fragment: AdjustmentHistoryFragment) : xg<Resource<AdjustmentHistory>> {
    override fun a(t: Resource<AdjustmentHistory>) {
        val binding = fragment.binding
        when (t) {
            is Resource.Loading -> binding.c.b.visibility = View.VISIBLE
            is Resource.Success -> {
                binding.c.b.visibility = View.GONE
                val history = t.data
                if (history.listAdjustment.isNotEmpty()) {
                    fragment.historyAdapter.items = history.adjustmentReason
                    fragment.historyAdapter.submitList(history.listAdjustment)
                    binding.b.root.visibility = View.GONE
                } else {
                    binding.b.root.visibility = View.VISIBLE
                }
            }
            is Resource.Error -> {
                binding.c.b.visibility = View.GONE
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) { fragment.finishActivity() }
            }
        }
    }
}
