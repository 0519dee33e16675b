/*
 * Passes each SuspendHistory it receives to k on the fragment view model's messageEvents.
 */
package android.app

class RequestHistoryObserver(val fragment : SuspensionHistoryFragment) : Function1<SuspendHistory,Unit> {
    override fun invoke(p1: SuspendHistory) {
        fragment.viewModel.messageEvents.k(p1)
    }

}
