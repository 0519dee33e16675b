package android.app

import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment

import th.or.studentloan.app.R

class NavigateToPostponeDetailListener(
    private val fragment: RequestHistoryFragment
) : xg<PostponeHistory> {

    override fun a(result: PostponeHistory) {
        // Stores requestNo in the activity's request state before navigating to the postpone detail.
        fragment.activityViewModel.updateStatus(result.requestNo)
        fragment.navigateTo(R.id.nextToPostponeDetail)
    }
}
