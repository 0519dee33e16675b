package android.app

import io.reactivex.functions.Consumer

/**
 * The in-progress section's download button on the general dashboard: it holds nothing of the
 * screen, so a tap does nothing here (the documents are downloaded from the loan application's
 * screens and the contract button).
 */
class zm3 : Consumer<Unit> {
    override fun accept(t: Unit) = Unit
}
