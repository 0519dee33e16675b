/*
 * String callback that ignores its argument and reloads the request landing fragment on every
 * call.
 */
package android.app

import com.valdenia.dsl.presentation.request.RequestLandingFragment

class RequestLandingRefreshAction(private val fragment: RequestLandingFragment) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.reload()
    }
}
