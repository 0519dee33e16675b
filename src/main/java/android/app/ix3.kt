package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.internal.internalnews.InternalNewsFragment

/**
 * Shows the staff news state: the list (a tapped item opens its detail) or the empty view; an
 * error shows its code and message, except the connectivity codes, which show the no-internet card.
 */
class ix3(private val fragment: InternalNewsFragment) : xg<zu2<gx2>> {
    override fun a(t: zu2<gx2>) {
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.binding.swipeToRefresh.isRefreshing = false
                if (t.data.feeds.isEmpty()) fragment.binding.empty.root.toVisible()
                else fragment.binding.empty.root.toGone()
                fragment.newsAdapter = vx3(InternalNewsClickLambda(fragment))
                fragment.binding.recyclerView.adapter = fragment.newsAdapter
                fragment.newsAdapter.submitList(t.data.feeds)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                fragment.binding.swipeToRefresh.isRefreshing = false
                val error = t.throwable.toError()
                if (error.resultCode in listOf("UN_KNOWN_HOST", "NO_INTERNET", "CONNECTION_ERROR")) {
                    fragment.binding.cvNoInternet.toVisible()
                } else {
                    fragment.showAlert(error.resultCode, error.desc) { }
                }
            }
        }
    }
}
