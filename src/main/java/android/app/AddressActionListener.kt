package android.app

/** What a screen does once the PIN sheet has checked the PIN (the sheet's ActionHandler). */
typealias AddressActionListener = ActionHandler
