package android.app

import com.valdenia.dsl.presentation.requesthistory.RequestHistoryFragment

import th.or.studentloan.app.R

class NavigateToPostponeDetailListener(
    private val fragment: RequestHistoryFragment
) : xg<PostponeHistory> {

    override fun a(result: PostponeHistory) {
        // Stores requestNo in the view model before navigating to the postpone detail.
        fragment.viewModel.setStatus(result.requestNo)
        fragment.navigateTo(R.id.nextToPostponeDetail)
    }
}
