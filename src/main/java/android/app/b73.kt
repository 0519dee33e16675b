package android.app

/** The suspension request the form fills in, under its short name. */
typealias b73 = CreateSuspension
