/*
 * No-argument callback that navigates the suspension detail fragment along
 * R.id.nextToSuspensionRequestForm when invoked.
 */
package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment

import th.or.studentloan.app.R

class NavigateToRequestFormAction(private val fragment: SuspensionDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(R.id.nextToSuspensionRequestForm)
    }
}
