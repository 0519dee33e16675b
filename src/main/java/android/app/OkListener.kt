package android.app

/** OK on the suspension detail's cancel alert: the PIN sheet, whose result SuspensionActionListener handles. */
typealias OkListener = SuspensionVerifyListener
