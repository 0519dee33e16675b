/*
 * Item callback that holds a statement history list but ignores each item passed.
 */
package android.app

class ItemListAction(val items: List<StatementHistory2>) : (StatementHistory2) -> Unit {

    override fun invoke(p1: StatementHistory2) {
        // Noop
    }
}
