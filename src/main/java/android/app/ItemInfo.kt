/*
 * Code/display pair usable as a SelectableItem, named by display.
 */
package android.app

data class ItemInfo(
        val code: String,
        val display: String
) : SelectableItem {
    override fun getDisplayName() = display
}
