package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment
import io.reactivex.functions.Action

class PostponeScrollRunnable2(
    val fragment: PostponeRequestFormFragment,
) : Action {
    /**
     * content.child.top is read when this runs, so it reflects the layout at that moment.
     */
    override fun run() {
        // Scroll the form so that the content section is at the top
        fragment.binding.m.smoothScrollTo(0, fragment.binding.b.a.top)
    }
}
