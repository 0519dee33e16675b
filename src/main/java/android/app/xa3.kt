package android.app

/** The class-year look-up under its short name. */
typealias xa3 = ClassYearUseCase
