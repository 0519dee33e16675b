/*
 * Text-change callback that ignores the new string and only tells the fragment its input changed.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditUserInfoMainFragment

class EditUserInfoCallback2(val fragment: EditUserInfoMainFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.onInputChanged()
    }
}
