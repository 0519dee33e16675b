/*
 * Drives the installment schedule screen from a resource state by writing directly into the
 * fragment's views, year list and adapter field. Loading shows the spinner. Error shows a retry
 * panel with the mapped message. Success with a non-empty schedule builds a new adapter, attaches
 * it to the recycler view and only then gives it the entries. An empty schedule shows an
 * empty-state panel instead, and the amount totals are filled in either case.
 */
package android.app

import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.installment.InstallmentScheduleFragment
import th.or.studentloan.app.R

class InstallmentStateObserver(
    private val fragment: InstallmentScheduleFragment,
) : Observer {
    override fun onStateChanged(state: Any?) {
        when (state) {
            is Resource.Loading<*> -> {
                fragment.binding.loading.toVisible()
            }

            is Resource.Success<*> -> {
                fragment.binding.loading.toGone()
                // The result of this cast is unused, but it smart-casts state.data to Installment
                // for the lines below and throws ClassCastException for any other type.
                state.data as Installment

                if (state.data.schedule.isNotEmpty()) {
                    // A fixed label entry goes first, ahead of the year entries.
                    fragment.installmentItems.add("\u0e41\u0e2a\u0e14\u0e07\u0e17\u0e38\u0e01\u0e1b\u0e35")
                    // Years are shown in the Buddhist calendar
                    fragment.installmentItems.addAll(state.data.schedule.map { (it.year + 543).toString() }.distinct())
                    fragment.installmentAdapter =
                        InstallmentScheduleAdapter(InstallmentScheduleAction(fragment))
                    fragment.installmentAdapter.lastUpdatedDate = state.data.lastUpdate
                    // Collapsed is true only when there are exactly 15 entries, so 14 or 16
                    // entries leave it false.
                    fragment.installmentAdapter.collapsed = state.data.schedule.size == 15
                    fragment.binding.recyclerView.adapter = fragment.installmentAdapter
                    fragment.installmentAdapter.setItems(state.data.schedule)
                    fragment.binding.retry.toGone()
                    fragment.binding.empty.toGone()
                    fragment.binding.layoutSummaryContent.toVisible()
                } else {
                    fragment.binding.empty.toVisible()
                    // The title is the same in both branches, and only the message depends on
                    // whether the user has an account.
                    if (fragment.userAccount.hasAccount) {
                        fragment.binding.empty.title.setText(R.string.installment_schedule_error)
                        fragment.binding.empty.message.setText(R.string.installment_schedule_empty)
                    } else {
                        fragment.binding.empty.title.setText(R.string.installment_schedule_error)
                        fragment.binding.empty.message.setText(R.string.installment_schedule_not_found)
                    }
                    fragment.binding.retry.toGone()
                    fragment.binding.layoutSummaryContent.toGone()
                }

                fragment.binding.principalText.text = AmountFormatter.formatAmount(state.data.principal)
                fragment.binding.interestText.text = AmountFormatter.formatAmount(state.data.interest)
                fragment.binding.totalText.text = AmountFormatter.formatAmount(state.data.total)
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // The throwable is mapped once so that its description can fill the retry message.
                val error = state.throwable.toError()
                fragment.binding.retry.toVisible()
                fragment.binding.retry.messageText.text = error.description
                fragment.binding.empty.toGone()
                fragment.binding.layoutSummaryContent.toGone()
            }
        }
    }
}
