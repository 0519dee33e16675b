package android.app

/** The e-mail settings list under its short name: EmailSettingsAdapter. */
typealias fx4 = EmailSettingsAdapter
