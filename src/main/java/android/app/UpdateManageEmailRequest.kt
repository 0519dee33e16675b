package android.app

/** The e-mail settings save's body (channel and the settings): ManageEmailRequest. */
typealias UpdateManageEmailRequest = ManageEmailRequest
