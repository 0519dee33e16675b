/*
 * A menu entry with nested ClickData items, where every field is nullable and defaults to null.
 */
package android.app

data class SubMenu1(val group: String?=null, val id: String?=null, val menuCode:String?=null, val menuName:String?=null,val submenu: List<ClickData>?=null )
