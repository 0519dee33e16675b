package android.app

/** One e-mail setting of the list (template, title, on or off): ManageEmailItem. */
typealias EmailItemState = ManageEmailItem
