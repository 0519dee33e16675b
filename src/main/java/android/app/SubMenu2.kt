package android.app

/** A duty of the debt-tracking menu (dy2, with its sub-duties) under the name its adapters use. */
typealias SubMenu2 = SubMenu1Response
