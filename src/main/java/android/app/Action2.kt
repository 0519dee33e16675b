package android.app

/** An alert button's action under its other name. */
typealias Action2 = AlertDialogComponent.ActionCallback
