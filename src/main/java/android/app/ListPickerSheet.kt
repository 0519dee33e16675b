package android.app

/** The year picker under the name the account history opens it by. */
typealias ListPickerSheet = YearFilterBottomSheet
