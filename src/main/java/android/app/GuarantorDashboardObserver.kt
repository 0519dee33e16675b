/*
 * Renders the guarantor dashboard's account section from a loading, success or error state.
 * Loading hides every account layout and stores a new skeleton shimmer in fragment.accountAdapter.
 * Success and error stop that shimmer first. On success, accounts are split into normal and
 * overdue groups, and each group's count is shown only when it is above zero. Accounts with a
 * non-empty number feed a new GuarantorAccountAdapter. Error shows the retry layout and ends the
 * swipe refresh.
 */
package android.app

import com.valdenia.dsl.core.extension.currentDisplayDate
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.dashboard.GuarantorDashboardFragment
import th.or.studentloan.app.R

class GuarantorDashboardObserver(private val fragment: GuarantorDashboardFragment) :
    StateObserver<Resource<List<AccountItem>>> {
    override fun onStateChanged(state: Resource<List<AccountItem>>) {
        val binding = fragment.binding
        when (state) {
            is Resource.Loading -> {
                with(binding) {
                    layoutAccount.toGone()
                    layoutAccountNormal.toGone()
                    layoutAccountOverDue.toGone()
                    listAccount.toGone()
                    emptyAccount.toGone()
                    emptyContract.toGone()
                }

                // The previous shimmer is stopped before it is replaced, so the old one is not
                // left running on the retry view.
                fragment.accountAdapter?.stop()
                fragment.accountAdapter =
                    binding.retryAccount.root.showShimmerView(R.layout.include_dashboard_skeleton)
            }
            is Resource.Success -> {
                with(binding) {
                    fragment.accountAdapter?.stop()
                    retryAccount.toGone()
                    swipeRefresh.isRefreshing = false
                    val accountItems = state.data
                    layoutLastUpdate.toVisible()
                    lastUpdateText.text = currentDisplayDate()
                    // A null daysOverdue counts as 0, so that account is normal; for example, days
                    // [0, null, 5] gives 2 normal and 1 overdue.
                    val normalItems = accountItems.filter { (it.daysOverdue ?: 0) == 0 }

                    if (accountItems.isNotEmpty()) {
                        emptyAccount.toGone()

                        layoutAccount.toVisible()
                        layoutAccount.countText.text = "%d บัญชี".format(accountItems.size)

                        //-- group 1
                        val normalSize = normalItems.size
                        // Overdue is the remainder, so the two group counts always add up to the
                        // total count.
                        val overDueSize = accountItems.size - normalItems.size

                        if (normalSize > 0) {
                            layoutAccountNormal.toVisible()
                            layoutAccountNormal.countText.text = "%d บัญชี".format(normalSize)
                        } else layoutAccountNormal.toGone()

                        //-- group 2
                        if (overDueSize > 0) {
                            layoutAccountOverDue.toVisible()
                            layoutAccountOverDue.countText.text = "%d บัญชี".format(overDueSize)
                        } else layoutAccountOverDue.toGone()

                        // Only accounts with a non-empty accountNumber are listed, although the
                        // counts above include every account; if none qualify, the empty view is
                        // shown instead.
                        val validAccounts = accountItems.filter { item -> item.accountNumber.isNotEmpty() }
                        if (validAccounts.isNotEmpty()) {
                            listAccount.toVisible()
                            // A new adapter is built on each success rather than the existing one
                            // being updated.
                            val accountAdapter = GuarantorAccountAdapter()
                            accountAdapter.setItems(validAccounts)
                            listAccount.recyclerView.apply { adapter = accountAdapter }
                        } else emptyAccount.toVisible()
                    } else {
                        emptyAccount.toVisible()
                    }
                }
            }
            is Resource.Error -> {
                // Only the retry view and the refresh spinner change here; layouts that Loading
                // hid stay hidden.
                fragment.accountAdapter?.stop()
                binding.retryAccount.toVisible()
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
