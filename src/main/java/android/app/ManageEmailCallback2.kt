/*
 * Forwards an email callback to fragment.onEmailResult without passing the email string on.
 */
package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment

internal class ManageEmailCallback2(private val fragment: ManageEmailFragment) : (String) -> Unit {
    override fun invoke(email: String) {
        fragment.onEmailResult()
    }
}
