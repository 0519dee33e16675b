package android.app

import io.reactivex.functions.Action
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestFormFragment

/** Brings the disaster section into view (run shortly after the reason is chosen). */
class i95(private val fragment: PostponeRequestFormFragment) : Action {
    override fun run() {
        if (fragment.view != null) fragment.scrollToView(fragment.binding.m, fragment.binding.f)
    }
}
