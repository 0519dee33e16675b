package android.app

/** The QR refund sheet's base, the refund sheets' base under its other name. */
typealias BaseBottomSheetDialogFragment = HiltFragmentBase2
