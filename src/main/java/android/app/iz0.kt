package android.app

/** Material's bottom-sheet dialog under its other name. */
typealias iz0 = com.google.android.material.bottomsheet.BottomSheetDialog
