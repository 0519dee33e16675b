package android.app

import com.valdenia.dsl.presentation.request.RequestLandingFragment
import io.reactivex.functions.Consumer

/**
 * Every emission opens the suspension form, which restores the running suspension so that its
 * Confirm sends the personal-status report; the emitted value is ignored.
 */
class RequestLandingObserver<T>(private val fragment: RequestLandingFragment) : Consumer<Any> {
  override fun accept(t: Any) {
    RequestLandingFragment.onSuspensionSelected(fragment)
  }
}
