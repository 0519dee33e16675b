package android.app

import com.valdenia.dsl.presentation.request.RequestLandingFragment

/**
 * Every emission calls onPostponeSelected; the emitted value is ignored.
 */
class RequestLandingObserver<T>(private val fragment: RequestLandingFragment) : oj5<Any> {
  override fun accept(t: Any) {
    fragment.onPostponeSelected()
  }
}
