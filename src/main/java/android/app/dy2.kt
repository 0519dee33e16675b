package android.app

/** A duty of the debt-tracking menu (with its sub-duties, if any) under its short name. */
typealias dy2 = SubMenu1Response
