package android.app

/** The dialog a bottom-sheet fragment shows, under the name the account picker casts it to. */
typealias BaseBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
