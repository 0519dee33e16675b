/*
 * Rx consumer that, on each Unit signal, asks the edit-user-info view model to refetch by the
 * SUSPENSION type name and by status ALL.
 */
package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment
import io.reactivex.functions.Consumer

class SuspensionRefreshConsumer<T>(
    private val fragment: SuspensionDetailFragment
): Consumer<Unit> {

    override fun accept(t: Unit) {
        fragment.getEditUserInfoViewModel().fetchByType(RequestType.SUSPENSION.name)
        fragment.getEditUserInfoViewModel().fetchByStatus("ALL")
    }
}
