package android.app

/** The delivery card's "current address" choice. */
typealias dm4 = EditTogglesClickListener
