/*
 * Reacts to a SuspendHistory entry by passing its requestNo to the fragment's
 * activityViewModel.updateStatus, then navigating by the nextToSuspensionDetail action id.
 */
package android.app

import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment

import th.or.studentloan.app.R

class SuspensionDetailCallback(private val fragment: RequestHistoryFragment) : xg<SuspendHistory> {
    /**
     * The request number is set before navigating.
     */
    override fun a(suspendHistory: SuspendHistory){
        fragment.activityViewModel.updateStatus(suspendHistory.requestNo)
        fragment.navigateTo(R.id.nextToSuspensionDetail)
    }
}
