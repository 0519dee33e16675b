package android.app

/**
 * The in-progress section's download button on the general dashboard: it holds nothing of the
 * screen, so a tap does nothing here (the documents are downloaded from the loan application's
 * screens and the contract button).
 */
class zm3 : oj5<Unit> {
    override fun accept(t: Unit) = Unit
}
