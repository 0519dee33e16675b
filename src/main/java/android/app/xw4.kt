package android.app

/** Submit on the e-mail settings screen (alert, then the save): ManageEmailSubmitAction. */
typealias xw4 = ManageEmailSubmitAction
