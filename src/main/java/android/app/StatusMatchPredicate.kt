/*
 * Predicate true when a document detail's docId equals the given target string.
 */
package android.app

class StatusMatchPredicate(private val targetValue: String) : (DocumentDetail) -> Boolean {
    override fun invoke(match: DocumentDetail): Boolean = match.docId == targetValue
}
