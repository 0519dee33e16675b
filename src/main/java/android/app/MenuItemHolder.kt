/*
 * Wraps one MenuItem, and its toString prints the label MenuItem1.
 */
package android.app

data class MenuItemHolder(val menuItem: MenuItem) {
    override fun toString(): String = "MenuItem1(menuItem=$menuItem)"
}
