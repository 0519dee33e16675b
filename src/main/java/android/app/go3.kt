package android.app

/** The account picker, under its short name. */
typealias go3 = AccountBottomSheetFragment
