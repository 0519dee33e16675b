/*
 * Rx Action that smooth-scrolls the fragment's binding.m vertically to the top of binding.f, with
 * x kept at 0.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import io.reactivex.functions.Action

class PostponeScrollRunnable(private val fragment: PostponeRequestFormFragment) : Action {
    override fun run() {
        val binding = fragment.binding
        binding.m.smoothScrollTo(0, binding.f.getTop())
    }

}
