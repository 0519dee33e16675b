package android.app

/** The instalment schedule's state observer under its short name. */
typealias pt3 = InstallmentStateObserver
