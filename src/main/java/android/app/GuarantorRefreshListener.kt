/*
 * On a swipe-to-refresh gesture, reloads the guarantor dashboard's accounts and then its
 * contracts, both through the fragment.
 */
package android.app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.presentation.dashboard.GuarantorDashboardFragment

class GuarantorRefreshListener(val fragment: GuarantorDashboardFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.loadAccounts()
        fragment.loadContracts()
    }
}
