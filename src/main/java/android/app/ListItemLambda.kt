package android.app

/**
 * Usable wherever a SubMenu2 callback is required; calls have no side effects.
 */
class ListItemLambda(val items: ArrayList<SubMenu2>) : (SubMenu2) -> Unit {
    // The captured list is kept; the item itself is ignored.
    override fun invoke(it: SubMenu2) {}
}
