/*
 * Rx consumer that ignores each emitted value and calls the fragment's onSuspensionSelected
 * handler.
 */
package android.app

import com.valdenia.dsl.presentation.request.RequestLandingFragment
import io.reactivex.functions.Consumer

class RequestLandingRefresher<T>(val fragment: RequestLandingFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        RequestLandingFragment.onSuspensionSelected(fragment)
    }
}
