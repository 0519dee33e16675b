package android.app

/** The account and the suspension's update, as the document confirm sends them. */
typealias l73 = UpdateSuspensionRequest
