/*
 * Accepts each SubMenu2 passed to it and takes no action.
 */
package android.app

class EmptyItemConsumer(
    val items: ArrayList<SubMenu2>
) : Function1<SubMenu2, Unit> {
    override fun invoke(item: SubMenu2) {
    }
}
