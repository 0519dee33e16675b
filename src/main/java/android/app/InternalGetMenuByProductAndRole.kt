/*
 * Data holder for a single list of MenuItemHolder menu entries.
 */
package android.app

data class InternalGetMenuByProductAndRole(
    val menuList: List<MenuItemHolder>
)
