package android.app

import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment

import th.or.studentloan.app.R

class SuspensionDetailCallback(private val fragment: RequestHistoryFragment) : Observer {
    /**
     * Item must be a SuspendHistory, or the cast throws. The request number is set before
     * navigating.
     */
    override fun onStateChanged(item: Any?){
        val suspendHistory = item as SuspendHistory
        fragment.activityViewModel.updateStatus(suspendHistory.requestNo)
        fragment.navigateTo(R.id.nextToSuspensionDetail)
    }
}
