package android.app

/** The body of the e-mail settings update (channel and the settings) under the name the API uses. */
typealias EmailSettingBody = ManageEmailRequest
