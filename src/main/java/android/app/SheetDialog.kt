package android.app

/** Material's bottom-sheet dialog under the name the QR sheet casts to. */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
