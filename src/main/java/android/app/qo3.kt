package android.app

/** What the delete-account screen does after the PIN sheet: DeleteAccountNavigator. */
typealias qo3 = DeleteAccountNavigator
