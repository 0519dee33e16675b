package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment
import io.reactivex.functions.Consumer

/** Cancel on the e-mail settings screen: the activity's back (which asks first while changed). */
class ww4(private val fragment: ManageEmailFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
