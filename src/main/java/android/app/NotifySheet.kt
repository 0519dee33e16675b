package android.app

/** A bottom sheet that can show a notice strip in its view. */
typealias NotifySheet = BaseBottomSheetFragment
