package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment

/**
 * Opens the verification dialog for the postpone detail screen.
 */
class PostponeDetailVerifyListener(
    @JvmField val detailFragment: PostponeDetailFragment
) : AlertDialogComponent.ActionCallback {

    override fun run() {
        val dialog = VerifyDialog().apply {
            // Result handling is delegated back to the detail screen
            listener = PostponeDetailActionHandler(detailFragment)
        }
        // The listener is set before show, so the dialog never appears without a result handler.
        dialog.show(detailFragment.childFragmentManager, "verify_dialog")
    }
}
