/*
 * Action2 that forwards each run call to the fragment's handleCallback.
 */
package android.app

import com.valdenia.dsl.presentation.manageemail.ManageEmailFragment

internal class ManageEmailCallback(
    private val fragment: ManageEmailFragment
) : Action2 {
    override fun run() {
        fragment.handleCallback()
    }
}
