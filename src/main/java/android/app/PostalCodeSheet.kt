package android.app

/** The selection sheet under the name its item callback uses. */
typealias PostalCodeSheet = SelectionBottomSheetFragment
