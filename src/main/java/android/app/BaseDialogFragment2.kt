package android.app

/** The ATM payment sheet's base (BaseBottomSheetFragment). */
typealias BaseDialogFragment2 = BaseBottomSheetFragment
