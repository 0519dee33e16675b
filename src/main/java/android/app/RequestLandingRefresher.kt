package android.app

import com.valdenia.dsl.presentation.request.RequestLandingFragment

class RequestLandingRefresher<T>(val fragment: RequestLandingFragment) : oj5<Any> {
    /**
     * The Unit carries no data; each emission reruns onSuspensionSelected.
     */
    override fun accept(t: Any) {
        RequestLandingFragment.onSuspensionSelected(fragment)
    }
}
