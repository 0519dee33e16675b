package android.app

/** The institutes look-up under its short name. */
typealias za3 = ListInstituteUseCase
