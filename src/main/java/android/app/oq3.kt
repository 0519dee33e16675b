/*
 * Re-checks the address screen's Next button after every edit of the watched field; the other two
 * callbacks do nothing.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment

/** The house number's watcher: each edit checks Next again. */
class oq3(private val fragment: EditCurrentAddressInfoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * This runs after the text has changed, so the check sees the new value.
     */
    override fun afterTextChanged(s: Editable?) = EditCurrentAddressInfoFragment.updateNextButton(fragment)
}
