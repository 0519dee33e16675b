/*
 * Ignores the emitted item and shows a VerifyDialog tagged "verify_dialog" in the child fragment
 * manager, with EditAddressActionListener attached as its listener.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment
import io.reactivex.functions.Consumer

class EditAddressVerifyConsumer<T>(
    private val fragment: EditCurrentAddressInfoFragment
) : Consumer<Any> {

    override fun accept(item: Any?) {
        VerifyDialog().apply {
            this.listener = EditAddressActionListener(fragment)
        }.show(fragment.childFragmentManager, "verify_dialog")
    }
}
