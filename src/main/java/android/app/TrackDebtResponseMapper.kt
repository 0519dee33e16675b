/*
 * Converts the menu-by-product-and-role API response into domain menu data, descending from each
 * menu into its submenus and then their subcategories. The API group value becomes each item's id,
 * and for submenus and subcategories the API id becomes menuId.
 */
package android.app

/**
 * Transform from Api Data model to Domain model
 * @param mapper Menu mapper
 */
class TrackDebtResponseMapper(private val mapper: EmptyHolder4) : Transformer<InternalGetMenuByProductAndRoleResponse, MenuListData> {
    /**
     * A null submenu or subcategory list becomes an empty list, but a null menuList stays null, so
     * a response without menus yields MenuListData whose menuList is null rather than empty.
     */
    override fun apply(apiResponseModel: InternalGetMenuByProductAndRoleResponse): MenuListData {
        return MenuListData(
            menuList = apiResponseModel.menuList?.map { menuItem ->
                MenuItemHolder(
                    MenuItem(
                        id = menuItem.menuItem.group,
                        menuId = menuItem.menuItem.menuId,
                        menuCode = menuItem.menuItem.menuCode,
                        menuName = menuItem.menuItem.menuName,
                        subMenu = menuItem.menuItem.submenu?.map { subMenu ->
                            SubMenu2(
                                id = subMenu.group,
                                menuId = subMenu.id,
                                menuCode = subMenu.menuCode,
                                menuName = subMenu.menuName,
                                subCategory = subMenu.submenu?.map { subCategory ->
                                    ClickData(
                                        id = subCategory.group,
                                        menuId = subCategory.id,
                                        menuCode = subCategory.menuCode,
                                        menuName = subCategory.menuName
                                    )
                                } ?: emptyList()
                            )
                        } ?: emptyList()
                    )
                )
            }
        )
    }

}
