package android.app

/** The base of the payment sheets (BaseBottomSheetFragment). */
typealias BaseBottomSheet = BaseBottomSheetFragment
